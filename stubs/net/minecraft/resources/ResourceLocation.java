package net.minecraft.resources;

// Stand-in for Minecraft's ResourceLocation.
public record ResourceLocation(String name)
{
    /**
     * Returns the name as given, unlike Minecraft, which adds the default namespace and checks
     * characters.
     */
    @Override
    public String toString() { return name; }
}
