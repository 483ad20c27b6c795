/*
 * Shows a PIN prompt for the remote held in one hand and sends the typed PIN to the server. The
 * mode sets the labels and picks the packet: SET sends a set-PIN payload and any other mode sends
 * an auth payload. Both payloads carry the hand flag so the server can find the right stack.
 * onSubmit itself does not close the screen.
 */
package com.example.tardisremote.client;

import com.example.tardisremote.net.RemotePayloads;
import com.example.tardisremote.net.RemotePinAuthPayload;
import com.example.tardisremote.net.RemotePinOpenPayload;
import com.example.tardisremote.net.RemotePinSetPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.lwjgl.glfw.GLFW;

public class PinScreen extends Screen {

    private final boolean mainHand;
    private final RemotePinOpenPayload.Mode mode;
    /**
     * Message from the server, drawn in red under the header; null is stored as "" so render can
     * test isEmpty without a null check.
     */
    private final String error;

    private EditBox pinBox;

    public PinScreen(boolean mainHand, RemotePinOpenPayload.Mode mode, String error) {
        super(Component.translatable("screen.tardisremote.pin"));
        this.mainHand = mainHand;
        this.mode = mode;
        this.error = (error == null) ? "" : error;
    }

    @Override
    protected void init() {
        int cx = this.width / 2;
        int cy = this.height / 2;

        this.pinBox = new EditBox(this.font, cx - 80, cy - 10, 160, 20, Component.literal(mode == RemotePinOpenPayload.Mode.SET ? "Set PIN" : "Enter PIN"));
        // The PIN is capped at 16 characters, and whatever is typed, including an empty string, is
        // sent unchanged.
        this.pinBox.setMaxLength(16);
        this.pinBox.setValue("");
        this.pinBox.setResponder(s -> {});
        this.addRenderableWidget(pinBox);
        this.setInitialFocus(pinBox);

        // Two 77-wide buttons with a 6-pixel gap span cx-80 to cx+80, the same width as the
        // 160-wide box above them.
        String okLabel = (mode == RemotePinOpenPayload.Mode.SET) ? "Save" : "Unlock";
        this.addRenderableWidget(Button.builder(Component.literal(okLabel), b -> onSubmit())
                .bounds(cx - 80, cy + 20, 77, 20).build());

        this.addRenderableWidget(Button.builder(Component.literal("Cancel"), b -> onClose())
                .bounds(cx + 3, cy + 20, 77, 20).build());
    }

    private void onSubmit() {
        String pin = pinBox.getValue();
        if (mode == RemotePinOpenPayload.Mode.SET) {
            RemotePayloads.sendToServer(new RemotePinSetPayload(mainHand, pin));
        } else {
            RemotePayloads.sendToServer(new RemotePinAuthPayload(mainHand, pin));
        }
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Both Enter keys submit and return true so the key is consumed; every other key, Escape
        // included, goes to the base Screen handling.
        if (keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) {
            onSubmit();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void render(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        super.render(gfx, mouseX, mouseY, partialTick);

        int cx = this.width / 2;
        // Text sits above the box: the header at cy-50, the hint at cy-38 and the error at cy-22,
        // all clear of the box, which starts at cy-10.
        int top = this.height / 2 - 50;

        Component header = Component.literal(mode == RemotePinOpenPayload.Mode.SET ? "Set a PIN for this remote" : "Enter PIN");
        gfx.drawCenteredString(this.font, header, cx, top, 0xFFFFFF);

        gfx.drawCenteredString(this.font, Component.literal("You will be asked again every 5 minutes."), cx, top + 12, 0xAAAAAA);

        if (!error.isEmpty()) {
            gfx.drawCenteredString(this.font, Component.literal(error), cx, top + 28, 0xFF5555);
        }
    }

    // Own background dimmer instead of the vanilla one.
    public void renderBackground(GuiGraphics gfx, int mouseX, int mouseY, float partialTick) {
        gfx.fill(0, 0, this.width, this.height, 0xA0000000);
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps a singleplayer world running while the prompt is open.
        return false;
    }
}
