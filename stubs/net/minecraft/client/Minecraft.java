// Minecraft stand-in
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Screen screen;
    public net.minecraft.world.entity.player.Player player;
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * Always 427 x 240, not Minecraft's scaled window size.
     */
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 427, 240); }
}
