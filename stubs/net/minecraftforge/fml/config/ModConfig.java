package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

// Stand-in for Forge's ModConfig.
public class ModConfig
{
    public enum Type { COMMON }

    private final ForgeConfigSpec spec;

    public ModConfig(Type type, ForgeConfigSpec spec) { this.spec = spec; }

    public ForgeConfigSpec getSpec() { return spec; }
}
