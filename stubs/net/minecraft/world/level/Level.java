package net.minecraft.world.level;

// Stand-in for Minecraft's Level.
public class Level
{
    public final boolean f_46443_;

    public Level(boolean isClientSide) { f_46443_ = isClientSide; }
}
