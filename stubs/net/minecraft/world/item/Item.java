// Minecraft stand-in
package net.minecraft.world.item;

import net.minecraft.world.*;

public class Item {
    public Item(Properties properties) {}
    /**
     * Returns null, whereas Minecraft's default gives PASS.
     */
    public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext ctx) { return null; }
    public InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level level, net.minecraft.world.entity.player.Player player, InteractionHand hand) { return null; }
    public void appendHoverText(ItemStack stack, TooltipContext ctx, java.util.List<net.minecraft.network.chat.Component> tooltip, TooltipFlag flag) {}
    public interface TooltipContext {}
    public static class Properties {
        public Properties stacksTo(int size) { return this; }
    }
}
