package moze_intel.projecte.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Stand-in for ProjectE's EMCHelper.
public final class EMCHelper
{
    public static final Map<Item, Long> EMC = new HashMap<>();

    public static long getEmcValue(ItemStack stack) { return EMC.getOrDefault(stack.m_41720_(), 0L); }

    /**
     * The sell value equals the full value here, with no covalence loss applied as ProjectE does.
     */
    public static long getEmcSellValue(ItemStack stack) { return getEmcValue(stack); }
}
