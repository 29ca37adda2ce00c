package net.minecraftforge.fml.common;

// Stand-in for Forge's Mod.
public @interface Mod
{
    /**
     * Has no runtime retention, unlike Forge's Mod.
     */
    String value();
}
