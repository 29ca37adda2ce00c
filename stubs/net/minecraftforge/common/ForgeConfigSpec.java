package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;

// Stand-in for Forge's ForgeConfigSpec: values read from a loaded config, else their defaults.
public class ForgeConfigSpec
{
    private Config config;

    public void setConfig(Config config) { this.config = config; }

    public boolean isLoaded() { return config != null; }

    public static class Builder
    {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String section = "";

        public Builder push(String name)
        {
            section += name + ".";
            return this;
        }

        public Builder pop()
        {
            section = section.substring(0, section.lastIndexOf('.', section.length() - 2) + 1);
            return this;
        }

        /**
         * The comment text is dropped.
         */
        public Builder comment(String comment) { return this; }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max)
        {
            return new DoubleValue(spec, section + name, defaultValue, min, max);
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public record DoubleValue(ForgeConfigSpec spec, String path, double defaultValue, double min, double max)
    {
        public double get()
        {
            if (!spec.isLoaded())
            {
                throw new IllegalStateException("Config not loaded");
            }
            Object value = spec.config.get(path);
            // A missing, non-numeric or out-of-range value gives the default on every read,
            // whereas Forge corrects the loaded config to the default.
            return value instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max
                    ? number.doubleValue() : defaultValue;
        }

        public double getDefault() { return defaultValue; }
    }
}
