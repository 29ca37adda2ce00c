package net.minecraft.resources;

// Stand-in for Minecraft's ResourceLocation.
public class ResourceLocation
{
    private final String name;

    public ResourceLocation(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
