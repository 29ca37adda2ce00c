/*
 * Forge constructs this class as the mod for the "eqbalance" id. It attaches the config class to
 * the mod event bus and registers its spec as a common config. It then fills the cached settings
 * and logs them.
 */
package com.zx139.eqbalance;

import com.zx139.eqbalance.config.EBConfig;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod("eqbalance")
public class EquivalenceBalance
{
    public static final String MODID = "eqbalance";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public EquivalenceBalance()
    {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Passing the class rather than an instance registers its static @SubscribeEvent methods.
        modBus.register(EBConfig.class);

        ModLoadingContext.get().registerConfig(
                ModConfig.Type.COMMON,
                EBConfig.SPEC
        );

        EBConfig.cacheValues();

        LOGGER.info("EquivalenceBalance loaded. minLoss={} maxBurns={} exponent={}",
                EBConfig.cachedMinLoss,
                EBConfig.cachedMaxBurns,
                EBConfig.cachedAccelerateExponent
        );
    }
}
