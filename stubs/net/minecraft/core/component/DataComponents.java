// Minecraft stand-in: a component's key is here the class of its value.
package net.minecraft.core.component;

public class DataComponents {
    public static final Class<net.minecraft.network.chat.Component> CUSTOM_NAME = net.minecraft.network.chat.Component.class;
    public static final Class<net.minecraft.world.item.component.CustomData> CUSTOM_DATA = net.minecraft.world.item.component.CustomData.class;
}
