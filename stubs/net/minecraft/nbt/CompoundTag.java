// Minecraft stand-in
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag extends HashMap<String, Object> {
    public boolean contains(String key) { return containsKey(key); }
    public Set<String> getAllKeys() { return keySet(); }
    public void putString(String key, String value) { put(key, value); }
    /**
     * A value of another type throws here; Minecraft's getters return the default.
     */
    public String getString(String key) { return (String) getOrDefault(key, ""); }
    public void putInt(String key, int value) { put(key, value); }
    public int getInt(String key) { return (Integer) getOrDefault(key, 0); }
    public void putLong(String key, long value) { put(key, value); }
    public long getLong(String key) { return (Long) getOrDefault(key, 0L); }
    public CompoundTag getCompound(String key) { return (CompoundTag) getOrDefault(key, new CompoundTag()); }
    public CompoundTag copy() { CompoundTag copy = new CompoundTag(); forEach((key, value) -> copy.put(key, value instanceof CompoundTag tag ? tag.copy() : value)); return copy; }
}
