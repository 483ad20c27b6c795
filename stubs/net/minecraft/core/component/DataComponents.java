// Minecraft stand-in: a component's key is its value's class.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.CustomData;

public class DataComponents {
    public static final Class<Component> CUSTOM_NAME = Component.class;
    public static final Class<CustomData> CUSTOM_DATA = CustomData.class;
}
