/*
 * Maps an item's EMC and its burn tally to a return coefficient. The coefficient rises linearly
 * from minLoss to 1 as the tally nears a target, and the target shrinks as EMC grows. With the
 * defaults, EMC 1 after 32000 burns gives 0.5 + 0.5 × 0.5 = 0.75.
 */
package com.zx139.eqbalance.formula;

import com.zx139.eqbalance.config.EBConfig;

public final class LossFormula
{
    private LossFormula() {}

    public static double calculateTargetBurns(double emc)
    {
        // Non-positive EMC uses the full target, which avoids a zero or NaN divisor from Math.pow.
        if (emc <= 0.0D) return EBConfig.cachedMaxBurns;

        return EBConfig.cachedMaxBurns / Math.pow(emc, EBConfig.cachedAccelerateExponent);
    }

    public static double calculateCoefficient(double emc, int currentBurns)
    {
        if (currentBurns <= 0) return EBConfig.cachedMinLoss;

        double targetBurns = calculateTargetBurns(emc);
        double progress = Math.min(1.0D, currentBurns / targetBurns);

        return EBConfig.cachedMinLoss + (1.0D - EBConfig.cachedMinLoss) * progress;
    }

    public static long applyLoss(long rawEmc, int currentBurns)
    {
        if (rawEmc <= 0L) return 0L;

        double coefficient = calculateCoefficient(rawEmc, currentBurns);

        // Any positive input yields at least 1. For example, raw 100 at 0.5 gives 50.
        return Math.max(1L, Math.round(rawEmc * coefficient));
    }
}
