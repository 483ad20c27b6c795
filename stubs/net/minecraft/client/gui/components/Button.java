// Minecraft stand-in
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(Component message, OnPress handler) {
    public static Builder builder(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }
    public void onPress() { handler.onPress(this); }
    public interface OnPress { void onPress(Button button); }
    public record Builder(Button build) {
        /**
         * Ignored here; Minecraft sets position and size.
         */
        public Builder bounds(int... bounds) { return this; }
    }
}
