/*
 * Replaces the sell-value lookup inside SlotConsume's m_5852_ with a value scaled by the player's
 * burn history. Each consumed stack then returns less EMC until that item has been burned often.
 * The method reads the raw EMC, raises the per-player tally and hands the pre-raise tally to
 * LossFormula. With no player, with the f_46443_ flag set, or when anything throws, it returns the
 * unmodified sell value.
 */
package com.zx139.eqbalance.mixin;

import com.zx139.eqbalance.EquivalenceBalance;
import com.zx139.eqbalance.data.PlayerBurnData;
import com.zx139.eqbalance.formula.LossFormula;

import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.gameObjs.container.slots.transmutation.SlotConsume;
import moze_intel.projecte.utils.EMCHelper;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = SlotConsume.class, remap = false)
public abstract class SlotConsumeMixin
{
    private static final Logger LOGGER = LoggerFactory.getLogger(EquivalenceBalance.MODID);

    @Shadow
    @Final
    private TransmutationInventory inv;

    /**
     * Each matching getEmcSellValue call inside m_5852_ is routed here with the same stack
     * argument, and this method's result takes its place.
     */
    @Redirect(
            method = "m_5852_",
            at = @At(value = "INVOKE",
                     target = "Lmoze_intel/projecte/utils/EMCHelper;getEmcSellValue(Lnet/minecraft/world/item/ItemStack;)J"))
    private long applyDynamicCovalenceLoss(ItemStack stack)
    {
        Player player = inv.player;
        // On this branch nothing is counted and the original sell value is returned.
        if (player == null || player.m_9236_().f_46443_)
        {
            return EMCHelper.getEmcSellValue(stack);
        }

        try
        {
            // The loss is applied to getEmcValue, not to the sell value the replaced call would
            // have returned.
            long rawEmc = EMCHelper.getEmcValue(stack);
            // This has to run before applyLoss because the tally it returns, taken before the
            // stack is added, is what the coefficient uses.
            int currentBurns = PlayerBurnData.incrementAndGet(player, stack);
            long adjusted = LossFormula.applyLoss(rawEmc, currentBurns);

            // This is recomputed only for the log line and matches the coefficient applyLoss used.
            double coeff = LossFormula.calculateCoefficient(rawEmc, currentBurns);
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("[redirect] item={} rawEmc={} burns={} coeff={} adjusted={}",
                        stack.m_41778_(), rawEmc, currentBurns,
                        String.format("%.4f", coeff), adjusted);
            }

            return adjusted;
        }
        catch (Exception e)
        {
            // Any exception reverts to the unmodified sell value, so the slot still gets a value.
            LOGGER.error("[redirect] Exception caught, falling through to original", e);
            return EMCHelper.getEmcSellValue(stack);
        }
    }
}
