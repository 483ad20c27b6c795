// NeoForge stand-in
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.item.Item;

public class DeferredRegister {
    public static final Map<String, Item> ITEM_REGISTRY = new HashMap<>();
    public static Items createItems(String namespace) { return new Items(namespace + ":", new HashMap<>()); }
    public record Items(String prefix, Map<String, Supplier<? extends Item>> entries) {
        public <T extends Item> Supplier<T> register(String name, Supplier<T> factory) { entries.put(prefix + name, factory); return () -> (T) ITEM_REGISTRY.get(prefix + name); }
        /**
         * The bus is ignored and items are built at once; NeoForge registers them during its
         * registry event.
         */
        public void register(net.neoforged.bus.api.IEventBus modBus) { entries.forEach((id, factory) -> ITEM_REGISTRY.put(id, factory.get())); }
    }
}
