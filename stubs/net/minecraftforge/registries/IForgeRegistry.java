package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

// Stand-in for Forge's IForgeRegistry.
public class IForgeRegistry<V>
{
    private final Map<V, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation key, V value) { keys.put(value, key); }

    public ResourceLocation getKey(V value) { return keys.get(value); }
}
