package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Player.
public class Player
{
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;

    public Player(Level level) { this.level = level; }

    public CompoundTag getPersistentData() { return persistentData; }

    public Level m_9236_() { return level; }
}
