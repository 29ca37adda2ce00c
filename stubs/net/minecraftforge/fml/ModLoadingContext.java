package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

// Stand-in for Forge's ModLoadingContext.
public class ModLoadingContext
{
    private static final ModLoadingContext CONTEXT = new ModLoadingContext();

    public final List<ModConfig> configs = new ArrayList<>();

    public static ModLoadingContext get() { return CONTEXT; }

    /**
     * Keeps no mod id or file name, unlike Forge's ModConfig.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec)); }
}
