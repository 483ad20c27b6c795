/*
 * Lists the waypoints stored on the remote in one hand as buttons that ask the server to set the
 * TARDIS destination there, next to a name box and a Save here button that ask it to store the
 * player's current block position under that name. The screen never writes the tag itself. Every
 * change goes to the server as a RemoteActionPayload, and tick rebuilds the widgets once the
 * synced waypoint tag differs from the one last drawn.
 */
package com.example.tardisremote.client;

import com.example.tardisremote.item.TardisRemoteItem;
import com.example.tardisremote.net.RemoteActionPayload;
import com.example.tardisremote.net.RemotePayloads;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;

public class WaypointScreen extends Screen {
    private final Screen parent;
    private final boolean mainHand;

    private EditBox nameBox;
    private String error = "";
    /**
     * The tag the current buttons were built from; init resets it on every rebuild, and tick
     * compares against it.
     */
    private CompoundTag shown;

    public WaypointScreen(Screen parent, boolean mainHand) {
        super(Component.translatable("screen.tardisremote.waypoints"));
        this.parent = parent;
        this.mainHand = mainHand;
    }

    /**
     * Reads the stack from the player on each call, so it sees changes the server syncs.
     */
    private CompoundTag waypoints() {
        return TardisRemoteItem.getWaypoints(this.minecraft.player.getItemInHand(mainHand ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND));
    }

    @Override
    protected void init() {
        int x = this.width / 2 - 80;
        int y = 40;
        this.nameBox = this.addRenderableWidget(new EditBox(this.font, x, y, 100, 20, Component.literal("Name")));
        this.setInitialFocus(nameBox);
        this.addRenderableWidget(Button.builder(Component.literal("Save here"), b -> onSave()).bounds(x + 103, y, 57, 20).build());
        this.shown = waypoints();
        for (String name : shown.getAllKeys()) {
            BlockPos pos = BlockPos.of(shown.getLong(name));
            // y += 22 stacks the rows below the name box at 40: two waypoints sit at 62 and 84,
            // which puts Back at 110.
            this.addRenderableWidget(Button.builder(Component.literal(name), b -> send(RemoteActionPayload.Action.SET_DESTINATION, name, pos))
                    .bounds(x, y += 22, 160, 20).build());
        }
        this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> this.minecraft.setScreen(parent)).bounds(x, y + 26, 160, 20).build());
    }

    private void onSave() {
        String name = nameBox.getValue();
        // Only an empty name is rejected; a name of only spaces passes.
        error = name.isEmpty() ? "Name must not be empty" : "";
        if (error.isEmpty()) send(RemoteActionPayload.Action.WAYPOINT_ADD, name, this.minecraft.player.blockPosition());
    }

    private void send(RemoteActionPayload.Action action, String name, BlockPos pos) {
        // The server reads name only for WAYPOINT_ADD; SET_DESTINATION uses just the coordinates.
        RemotePayloads.sendToServer(new RemoteActionPayload(mainHand, action, name, pos.getX(), pos.getY(), pos.getZ()));
    }

    /**
     * Rebuilding re-runs init, so the name box comes back empty after a save arrives.
     */
    @Override
    public void tick() {
        // The server's change reaches the client's stack a moment after the payload.
        if (!waypoints().equals(shown)) this.rebuildWidgets();
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        super.render(gfx, mouseX, mouseY, partialTick);
        gfx.drawCenteredString(this.font, this.title, this.width / 2, 15, 0xFFFFFF);
        gfx.drawCenteredString(this.font, Component.literal(error), this.width / 2, 27, 0xFF5555);
    }

    // Own background dimmer instead of the vanilla one.
    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) { gfx.fill(0, 0, this.width, this.height, 0xA0000000); }

    @Override
    public boolean isPauseScreen() { return false; }
}
