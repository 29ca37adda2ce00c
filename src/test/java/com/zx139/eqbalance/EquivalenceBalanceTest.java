/*
 * Loads the mod once into the stubbed game, rewrites its TOML config before each test, and checks
 * cached config values, the loss curve, per-player burn counts and the EMC the consume slot
 * credits. The slot test needs the mod's @Redirect handler, which Game.load registered, because
 * SlotConsume gets its sell value through Mixins.redirect.
 */
package com.zx139.eqbalance;

import java.nio.file.Files;
import java.nio.file.Path;

import com.zx139.eqbalance.config.EBConfig;
import com.zx139.eqbalance.data.PlayerBurnData;
import com.zx139.eqbalance.formula.LossFormula;
import example.Game;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.gameObjs.container.slots.transmutation.SlotConsume;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs each job on the mod as the start loads it.
 */
public class EquivalenceBalanceTest
{
    private static Path dir;

    @BeforeClass
    public static void loadMod() throws Exception
    {
        dir = Files.createTempDirectory("config");
        // This runs before any config file exists, so the Loading events see an empty config.
        Game.load(dir);
    }

    @Before
    public void reloadConfig() throws Exception
    {
        // Rewriting the file with only minLoss keeps an earlier test's values from carrying over.
        reload("minLoss = 0.25");
    }

    @Test
    public void startRegistersConfigAndHandlers()
    {
        Assert.assertEquals(0.25D, EBConfig.cachedMinLoss, 0.0D);
    }

    @Test
    public void configReadsFileElseDefaultsAndIgnoresOtherConfigs() throws Exception
    {
        // Only maxBurns is written here, so minLoss is missing and is expected to fall back to
        // 0.5.
        reload("maxBurns = 640.0");
        Assert.assertEquals(640.0D, EBConfig.cachedMaxBurns, 0.0D);
        Assert.assertEquals(0.5D, EBConfig.cachedMinLoss, 0.0D);
        // The mod never registered this config, so a Reloading event for it must leave the cache
        // alone; the 0.9 set by hand shows any overwrite.
        ModConfig other = new ModConfig(ModConfig.Type.COMMON, new ForgeConfigSpec.Builder().build());
        EBConfig.cachedMinLoss = 0.9D;
        FMLJavaModLoadingContext.get().getModEventBus().post(new ModConfigEvent.Reloading(other));
        Assert.assertEquals(0.9D, EBConfig.cachedMinLoss, 0.0D);
    }

    @Test
    public void lossCurve()
    {
        // With minLoss 0.25 the expected coefficient is 0.25 at no burns, 0.625 at 32000 (halfway
        // to 1.0) and 1.0 at 640000. applyLoss keeps a 1-EMC item at 1.
        Assert.assertEquals(5704.0D, LossFormula.calculateTargetBurns(1000.0D), 1.0D);
        Assert.assertEquals(64000.0D, LossFormula.calculateTargetBurns(0.0D), 0.0D);
        Assert.assertEquals(0.25D, LossFormula.calculateCoefficient(1.0D, 0), 0.0D);
        Assert.assertEquals(0.625D, LossFormula.calculateCoefficient(1.0D, 32000), 1.0E-9D);
        Assert.assertEquals(1.0D, LossFormula.calculateCoefficient(1.0D, 640000), 0.0D);
        Assert.assertEquals(1L, LossFormula.applyLoss(1L, 0));
        Assert.assertEquals(0L, LossFormula.applyLoss(0L, 0));
    }

    @Test
    public void burnCounts()
    {
        Player player = new Player(new Level(false));
        ItemStack stone = new ItemStack(Game.item("minecraft:stone", 1L), 5);
        Assert.assertEquals(0, PlayerBurnData.getBurnCount(player, stone));
        Assert.assertTrue(player.getPersistentData().m_128456_());
        // incrementAndGet is expected to return the count from before it adds the stack size, so 0
        // and then 5.
        Assert.assertEquals(0, PlayerBurnData.incrementAndGet(player, stone));
        Assert.assertEquals(5, PlayerBurnData.incrementAndGet(player, stone));
        // Two different unregistered items are expected to share one count.
        PlayerBurnData.incrementAndGet(player, new ItemStack(new Item(), 2));
        Assert.assertEquals(2, PlayerBurnData.getBurnCount(player, new ItemStack(new Item(), 1)));
    }

    @Test
    public void consumeSlotCreditsLessForFirstBurnsOnServerOnly() throws Exception
    {
        ItemStack iron = new ItemStack(Game.item("minecraft:iron_ingot", 256L), 64);
        TransmutationInventory inv = new TransmutationInventory(new Player(new Level(false)));
        // 64 ingots at 256 EMC come to 16384, and the first burn credits a quarter of that: 4096,
        // or 64 per ingot.
        new SlotConsume(inv).m_5852_(iron);
        Assert.assertEquals(4096L, inv.emc);
        // After 64 earlier burns the credit rises to 65 per ingot, 4160 in all.
        new SlotConsume(inv).m_5852_(iron);
        Assert.assertEquals(4096L + 4160L, inv.emc);
        Player client = new Player(new Level(true));
        // A client-side player and a null player get the full 16384, and the client's data stays
        // empty.
        for (Player player : new Player[] {client, null})
        {
            inv = new TransmutationInventory(player);
            new SlotConsume(inv).m_5852_(iron);
            Assert.assertEquals(16384L, inv.emc);
        }
        Assert.assertTrue(client.getPersistentData().m_128456_());
    }

    private static void reload(String values) throws Exception
    {
        // Replaces the whole file under [covalence_curve], then posts a Reloading event for each
        // registered config.
        Files.writeString(dir.resolve("eqbalance-common.toml"), "[covalence_curve]\n" + values);
        Game.loadConfigs(dir, ModConfigEvent.Reloading::new);
    }
}
