// Minecraft stand-in: a block is also its own state and registry holder.
package net.minecraft.world.level.block;

public record Block(net.minecraft.resources.ResourceLocation key) {
    public Block getBlock() { return this; }
    public Block builtInRegistryHolder() { return this; }
}
