/*
 * An item stack at a screen position with a click action, plus a mouse hit test.
 */
package com.example.tardisremote.client;

import net.minecraft.world.item.ItemStack;

public class GuiSlotButton {
    public final int x;
    public final int y;
    public final ItemStack stack;
    public final Runnable onClick;

    public GuiSlotButton(int x, int y, ItemStack stack, Runnable onClick) {
        this.x = x;
        this.y = y;
        this.stack = stack;
        this.onClick = onClick;
    }

    /**
     * Half-open square: with x = 10, mouseX 25.9 hits and 26 misses.
     */
    public boolean isHovered(double mouseX, double mouseY) { return mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16; }
}
