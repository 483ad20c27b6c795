// Minecraft stand-in
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<Object> widgets = new ArrayList<>();
    protected final Component title;
    protected Minecraft minecraft;
    protected Object font;
    protected int width, height;
    private EditBox focused;
    protected Screen(Component title) { this.title = title; }
    public void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.width = width; this.height = height; rebuildWidgets(); }
    protected void init() {}
    protected void rebuildWidgets() { widgets.clear(); init(); }
    protected <T> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }
    protected void setInitialFocus(EditBox box) { focused = box; }
    public void tick() {}
    public void onClose() { minecraft.setScreen(null); }
    public void charTyped(char c) { focused.charTyped(c); }
    /**
     * Always false; Minecraft's Screen closes on Escape.
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { return false; }
    /**
     * Always false; Minecraft's Screen passes clicks to its widgets.
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    /**
     * Draws only the background; Minecraft also draws the widgets.
     */
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) { renderBackground(gfx, mouseX, mouseY, partialTick); }
    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {}
    public boolean isPauseScreen() { return true; }
}
