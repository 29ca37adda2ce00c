package moze_intel.projecte.gameObjs.container.slots.transmutation;

import example.Mixins;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.utils.EMCHelper;
import net.minecraft.world.item.ItemStack;

// Stand-in for ProjectE's SlotConsume.
public class SlotConsume
{
    private final TransmutationInventory inv;

    public SlotConsume(TransmutationInventory inv) { this.inv = inv; }

    public void m_5852_(ItemStack stack) throws Exception
    {
        long value = Mixins.redirect(this, "m_5852_",
                "Lmoze_intel/projecte/utils/EMCHelper;getEmcSellValue(Lnet/minecraft/world/item/ItemStack;)J",
                () -> EMCHelper.getEmcSellValue(stack), stack);
        inv.emc += value * stack.m_41613_();
    }
}
