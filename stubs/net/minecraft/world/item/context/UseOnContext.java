// Minecraft stand-in
package net.minecraft.world.item.context;

/**
 * Holds no hand or hit result, unlike Minecraft's context.
 */
public record UseOnContext(net.minecraft.world.entity.player.Player getPlayer, net.minecraft.world.level.Level getLevel,
        net.minecraft.world.item.ItemStack getItemInHand, net.minecraft.core.BlockPos getClickedPos) {}
