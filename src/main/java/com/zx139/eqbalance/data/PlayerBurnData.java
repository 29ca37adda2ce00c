/*
 * Keeps a per-player tally of burned items, keyed by registry name, inside the player's persistent
 * data. The tally sits in an "eqbalance" compound that holds a "burns" compound. incrementAndGet
 * creates both compounds on demand and adds the whole stack count. getBurnCount only reads and
 * returns 0 when m_128456_ reports the root as such.
 */
package com.zx139.eqbalance.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class PlayerBurnData
{
    private static final String ROOT_KEY = "eqbalance";
    private static final String BURNS_KEY = "burns";

    private PlayerBurnData() {}

    /**
     * Returns the tally read before this stack is added, so the first burn of an item reports 0.
     * For example, a tally of 10 and a stack of 64 stores 74 and returns 10.
     */
    public static int incrementAndGet(Player player, ItemStack stack)
    {
        String itemKey = getItemKey(stack);
        CompoundTag root = getOrCreateRoot(player);
        CompoundTag burns = getOrCreateBurns(root);
        int current = burns.m_128451_(itemKey);
        int count = stack.m_41613_();
        burns.m_128405_(itemKey, current + count);
        return current;
    }

    public static int getBurnCount(Player player, ItemStack stack)
    {
        String itemKey = getItemKey(stack);
        // Unlike the create helpers, this path makes no m_128365_ call on the player's data.
        CompoundTag root = player.getPersistentData().m_128469_(ROOT_KEY);
        if (root.m_128456_()) return 0;
        CompoundTag burns = root.m_128469_(BURNS_KEY);
        return burns.m_128451_(itemKey);
    }

    private static CompoundTag getOrCreateRoot(Player player)
    {
        CompoundTag data = player.getPersistentData();

        // Checking with m_128441_ first means an existing compound and its tallies are reused, not
        // replaced.
        if (!data.m_128441_(ROOT_KEY))
        {
            data.m_128365_(ROOT_KEY, new CompoundTag());
        }

        return data.m_128469_(ROOT_KEY);
    }

    private static CompoundTag getOrCreateBurns(CompoundTag root)
    {
        if (!root.m_128441_(BURNS_KEY))
        {
            root.m_128365_(BURNS_KEY, new CompoundTag());
        }

        return root.m_128469_(BURNS_KEY);
    }

    private static String getItemKey(ItemStack stack)
    {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        // Items without a registry key all share the single "unknown" tally.
        return key != null ? key.toString() : "unknown";
    }
}
