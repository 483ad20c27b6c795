// Minecraft stand-in: it keeps the strings drawn.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    public void drawCenteredString(Object font, net.minecraft.network.chat.Component text, int x, int y, int color) { drawn.add(text.getString()); }
    /**
     * Clears the recorded strings; Minecraft's fill draws a coloured rectangle.
     */
    public void fill(int... bounds) { drawn.clear(); }
    public void blit(net.minecraft.resources.ResourceLocation texture, int... bounds) {}
    public void renderItem(ItemStack stack, int... position) {}
    public void renderItemDecorations(Object font, ItemStack stack, int... position) {}
    public void renderTooltip(Object font, ItemStack stack, int... position) {}
}
