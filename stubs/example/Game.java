package example;

import java.nio.file.Path;
import java.util.function.Function;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.zx139.eqbalance.EquivalenceBalance;
import moze_intel.projecte.gameObjs.container.inventory.TransmutationInventory;
import moze_intel.projecte.gameObjs.container.slots.transmutation.SlotConsume;
import moze_intel.projecte.utils.EMCHelper;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

// Stand-in for the game: loads the mod, then burns stacks in a consume slot.
public final class Game
{
    public static void load(Path configDir) throws Exception
    {
        Mixins.add("eqbalance.mixins.json");
        new EquivalenceBalance();
        loadConfigs(configDir, ModConfigEvent.Loading::new);
    }

    public static void loadConfigs(Path configDir, Function<ModConfig, ModConfigEvent> event) throws Exception
    {
        for (ModConfig config : ModLoadingContext.get().configs)
        {
            // Every registered config reads this one file, whereas Forge names each file after its
            // mod and type.
            Path file = configDir.resolve("eqbalance-common.toml");
            // A missing file gives an empty config here, while Forge writes a file holding the
            // defaults.
            config.getSpec().setConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
            FMLJavaModLoadingContext.get().getModEventBus().post(event.apply(config));
        }
    }

    public static void main(String[] args) throws Exception
    {
        load(Path.of("config"));
        TransmutationInventory inv = new TransmutationInventory(new Player(new Level(false)));
        for (String arg : args)
        {
            String[] parts = arg.split("[=*]");
            long before = inv.emc;
            new SlotConsume(inv).m_5852_(new ItemStack(item(parts[0], Long.parseLong(parts[1])), Integer.parseInt(parts[2])));
            System.out.println(arg + ": " + (inv.emc - before) + " EMC credited");
        }
    }

    public static Item item(String name, long emc)
    {
        Item item = new Item();
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        EMCHelper.EMC.put(item, emc);
        return item;
    }
}
