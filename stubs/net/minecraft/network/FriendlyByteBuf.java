// Minecraft stand-in
package net.minecraft.network;

public class FriendlyByteBuf extends java.util.ArrayDeque<Object> {
    public void writeBoolean(boolean value) { add(value); }
    public boolean readBoolean() { return (Boolean) remove(); }
    public void writeInt(int value) { add(value); }
    public int readInt() { return (Integer) remove(); }
    public void writeUtf(String value) { add(value); }
    /**
     * No 32767-character limit, unlike Minecraft's readUtf and writeUtf.
     */
    public String readUtf() { return (String) remove(); }
    public void writeEnum(Enum<?> value) { add(value); }
    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.cast(remove()); }
}
