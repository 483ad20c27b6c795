// Minecraft stand-in: a resource key is its own location.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    /**
     * No character check here; Minecraft throws on invalid ones.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) { return new ResourceLocation(namespace + ":" + path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft:" + path); }
    public ResourceLocation location() { return this; }
    public String toString() { return id; }
}
