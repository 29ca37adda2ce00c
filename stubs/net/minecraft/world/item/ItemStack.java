package net.minecraft.world.item;

import net.minecraftforge.registries.ForgeRegistries;

// Stand-in for Minecraft's ItemStack.
public record ItemStack(Item item, int count)
{
    public Item m_41720_() { return item; }

    public int m_41613_() { return count; }

    /**
     * Gives the registry name, or the text null when the item is unregistered, not Minecraft's
     * item translation key.
     */
    public String m_41778_() { return String.valueOf(ForgeRegistries.ITEMS.getKey(item)); }
}
