package moze_intel.projecte.gameObjs.container.inventory;

import net.minecraft.world.entity.player.Player;

// Stand-in for ProjectE's TransmutationInventory.
public class TransmutationInventory
{
    public final Player player;
    public long emc;

    public TransmutationInventory(Player player) { this.player = player; }
}
