package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

// Stand-in for Forge's ModConfig.
public record ModConfig(Type type, ForgeConfigSpec spec)
{
    /**
     * Only COMMON exists here, while Forge also has CLIENT and SERVER.
     */
    public enum Type { COMMON }

    public ForgeConfigSpec getSpec() { return spec; }
}
