// Minecraft stand-in
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player {
    private final UUID uuid = UUID.randomUUID();
    public final List<String> messages = new ArrayList<>();
    public Level level;
    public BlockPos pos;
    public boolean sneaking;
    public ItemStack mainHand, offHand;
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public BlockPos blockPosition() { return pos; }
    public boolean isShiftKeyDown() { return sneaking; }
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    /**
     * The actionBar flag is ignored and the text is only stored; Minecraft shows it in chat or the
     * action bar.
     */
    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message.getString()); }
}
