package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

// Stand-in for Minecraft's ItemStack.
public class ItemStack
{
    private final Item item;
    private final int count;

    public ItemStack(Item item, int count)
    {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; }

    public int m_41613_() { return count; }

    public String m_41778_() { return "item." + String.valueOf(ForgeRegistries.ITEMS.getKey(item)).replace(':', '.'); }
}
