// Minecraft stand-in
package net.minecraft.client.gui.components;

public class EditBox {
    private String value = "";
    public EditBox(Object font, int x, int y, int width, int height, net.minecraft.network.chat.Component message) {}
    public void setMaxLength(int maxLength) {}
    public void setResponder(java.util.function.Consumer<String> responder) {}
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    /**
     * No length cap, unlike Minecraft's default of 32.
     */
    public void charTyped(char c) { value += c; }
}
