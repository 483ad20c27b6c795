// Minecraft stand-in
package net.minecraft.world.item;

import java.util.*;

public class ItemStack {
    private final Item item;
    private final Map<Class<?>, Object> components = new HashMap<>();
    /**
     * Has no count, unlike Minecraft's stack, which starts at one.
     */
    public ItemStack(Item item) { this.item = item; }
    public Item getItem() { return item; }
    public <T> T get(Class<T> type) { return type.cast(components.get(type)); }
    public <T> void set(Class<T> type, T value) { components.put(type, value); }
}
