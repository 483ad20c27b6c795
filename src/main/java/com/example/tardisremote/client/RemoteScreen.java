/*
 * Draws a chest-style panel of clickable item icons that act as controls for the held TARDIS
 * remote. Each icon is a GuiSlotButton holding a renamed vanilla item and a Runnable. init
 * rebuilds the list, render draws the icons plus the tooltip for the one under the mouse, and
 * mouseClicked runs the action of the first hovered icon. Most actions send a RemoteActionPayload
 * tagged with the hand; Waypoints opens a WaypointScreen with this screen passed in, and the
 * barrier icon closes the screen.
 */
package com.example.tardisremote.client;

import com.example.tardisremote.net.RemoteActionPayload;
import com.example.tardisremote.net.RemotePayloads;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RemoteScreen extends Screen {
    /**
     * Which hand holds the remote; it is forwarded in every payload and to WaypointScreen.
     */
    private final boolean mainHand;

    // Vanilla chest texture.
    private static final ResourceLocation CHEST_TEX =
            ResourceLocation.withDefaultNamespace("textures/gui/container/generic_54.png");

    private final int rows = 3;
    private final int imageWidth = 176;
    private final int imageHeight = 168;

    /**
     * Top-left corner of the 176x168 panel, centred in init and reused by addSlot and render.
     */
    private int leftPos;
    private int topPos;

    private final List<GuiSlotButton> slots = new ArrayList<>();

    public RemoteScreen(boolean mainHand) {
        super(Component.translatable("screen.tardisremote.remote"));
        this.mainHand = mainHand;
    }

    @Override
    protected void init() {
        this.leftPos = (this.width - imageWidth) / 2;
        this.topPos = (this.height - imageHeight) / 2;

        // init runs again when the window is resized, so the list is cleared before the slots are
        // re-added at their new positions.
        slots.clear();

        // Row 1: Waypoints
        addSlot(1, 0, named(new ItemStack(Items.COMPASS), "Waypoints"), () -> {
            this.minecraft.setScreen(new WaypointScreen(this, mainHand));
        });

        // Row 2: Dematerialize / Materialize
        addSlot(3, 1, named(new ItemStack(Items.ENDER_PEARL), "Dematerialize"), () -> sendAction(RemoteActionPayload.Action.DEMAT));
        addSlot(5, 1, named(new ItemStack(Items.ENDER_EYE), "Materialize"), () -> sendAction(RemoteActionPayload.Action.REMAT));

        // Row 3: Takeoff / Toggle Doors / Lever
        addSlot(2, 2, named(new ItemStack(Items.FIREWORK_ROCKET), "Takeoff"), () -> sendAction(RemoteActionPayload.Action.TAKEOFF));
        addSlot(4, 2, named(new ItemStack(Items.OAK_DOOR), "Toggle Doors"), () -> sendAction(RemoteActionPayload.Action.TOGGLE_DOORS));
        addSlot(6, 2, named(new ItemStack(Items.LEVER), "Toggle Handbrake"), () -> sendAction(RemoteActionPayload.Action.TOGGLE_HANDBRAKE));

        // Close button
        addSlot(8, 0, named(new ItemStack(Items.BARRIER), "Close"), this::onClose);
    }

    private void addSlot(int col, int row, ItemStack stack, Runnable onClick) {
        // Maps a grid cell onto the chest's 18-pixel slot grid: col 8, row 0 gives leftPos+152,
        // topPos+18, the top-right slot.
        int x = leftPos + 8 + col * 18;
        int y = topPos + 18 + row * 18;
        slots.add(new GuiSlotButton(x, y, stack, onClick));
    }

    private static ItemStack named(ItemStack stack, String name) {
        // The custom name is what the hover tooltip shows for the icon.
        stack.set(DataComponents.CUSTOM_NAME, Component.literal(name));
        return stack;
    }

    private void sendAction(RemoteActionPayload.Action action) {
        // Plain actions send an empty string and zero coordinates in the remaining payload fields.
        RemotePayloads.sendToServer(new RemoteActionPayload(mainHand, action, "", 0, 0, 0));
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        super.render(gfx, mouseX, mouseY, partialTick); // our own simple dim

        // Draw vanilla container background to match chest visuals
        gfx.blit(CHEST_TEX, leftPos, topPos, 0, 0, imageWidth, rows * 18 + 17);
        // The first blit draws the top 71 texture rows (3*18+17) at topPos; this one starts at
        // texture row 126 and draws the 96-row bottom part directly below it.
        gfx.blit(CHEST_TEX, leftPos, topPos + rows * 18 + 17, 0, 126, imageWidth, 96);

        gfx.drawCenteredString(this.font, this.title, this.width / 2, topPos + 6, 0xFFFFFF);

        // If several slots report hover, only the last one in the list gets the tooltip; the
        // tooltip is drawn after all icons so it lies on top.
        GuiSlotButton hovered = null;
        for (GuiSlotButton s : slots) {
            gfx.renderItem(s.stack, s.x, s.y);
            gfx.renderItemDecorations(this.font, s.stack, s.x, s.y);

            if (s.isHovered(mouseX, mouseY)) hovered = s;
        }

        if (hovered != null) {
            gfx.renderTooltip(this.font, hovered.stack, mouseX, mouseY);
        }
    }

    // Own background dimmer instead of the vanilla one.
    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        gfx.fill(0, 0, this.width, this.height, 0xA0000000);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button (0) triggers slots. The first hovered slot runs and true stops
        // further handling, while other buttons and clicks outside the icons go to the base
        // Screen.
        if (button == 0) {
            for (GuiSlotButton s : slots) {
                if (s.isHovered(mouseX, mouseY)) {
                    s.onClick.run();
                    return true;
                }
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean isPauseScreen() { return false; }
}
