/*
 * Declares three range-checked numeric settings under a "covalence_curve" section and copies them
 * into plain static doubles that LossFormula reads on every burn. The static initializer builds
 * the spec once. The load and reload listeners refresh the copies only for events that belong to
 * this spec. cacheValues can also be called directly and falls back to declared defaults while the
 * spec is unloaded.
 */
package com.zx139.eqbalance.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public final class EBConfig
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.DoubleValue MIN_LOSS;
    public static final ForgeConfigSpec.DoubleValue MAX_BURNS;
    public static final ForgeConfigSpec.DoubleValue ACCELERATE_EXPONENT;

    /**
     * These copies stay at 0.0 until cacheValues first runs, so the constructor's call to
     * cacheValues is what makes LossFormula usable from the start.
     */
    public static double cachedMinLoss;
    public static double cachedMaxBurns;
    public static double cachedAccelerateExponent;

    static
    {
        // Every value defined between push and pop lands in this section, and pop has to run
        // before build.
        BUILDER.push("covalence_curve");

        MIN_LOSS = BUILDER.comment(
                "Starting coefficient when item has never been burned. 0.5 = 50% EMC returned on first burn."
        ).defineInRange("minLoss", 0.5D, 0.0D, 1.0D);

        // The lower bound of 1 keeps targetBurns positive, so the progress division in LossFormula
        // never divides by zero.
        MAX_BURNS = BUILDER.comment(
                "How many times an EMC=1 item (cobblestone) must be burned to reach 100% coefficient.\n"
                + "Default 64000 = ~1000 stacks."
        ).defineInRange("maxBurns", 64000.0D, 1.0D, 1.0E7D);

        // With the defaults, EMC 1000 gives 1000^0.35 ≈ 11.2 and a target of about 5700 burns,
        // against 64000 for EMC 1.
        ACCELERATE_EXPONENT = BUILDER.comment(
                "How much faster expensive items converge.\n"
                + "Formula: targetBurns = maxBurns / (EMC ^ thisExponent)\n"
                + "0.35 = Red Matter Block ~5 stacks to full, Iron ~144 stacks to full\n"
                + "Higher values = expensive items converge MUCH faster relative to cheap ones"
        ).defineInRange("accelerateExponent", 0.35D, 0.10D, 1.00D);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }

    public static final ForgeConfigSpec SPEC;

    @SubscribeEvent
    public static void onLoad(final ModConfigEvent event)
    {
        // The same event fires for other configs, so comparing spec identity keeps their loads
        // from re-caching these values.
        if (event.getConfig().getSpec() == SPEC)
        {
            cacheValues();
        }
    }

    @SubscribeEvent
    public static void onReload(final ModConfigEvent.Reloading event)
    {
        if (event.getConfig().getSpec() == SPEC)
        {
            cacheValues();
        }
    }

    /**
     * Copies the current spec values (defaults before the load) into the static fields.
     */
    public static void cacheValues()
    {
        // Each setting comes from the loaded spec when there is one and from its default
        // otherwise, so an early call still yields in-range values.
        cachedMinLoss = SPEC.isLoaded() ? MIN_LOSS.get() : MIN_LOSS.getDefault();
        cachedMaxBurns = SPEC.isLoaded() ? MAX_BURNS.get() : MAX_BURNS.getDefault();
        cachedAccelerateExponent = SPEC.isLoaded() ? ACCELERATE_EXPONENT.get() : ACCELERATE_EXPONENT.getDefault();
    }
}
