// Minecraft stand-in
package net.minecraft.world.item;

public class Items {
    /**
     * Unregistered items built with null properties.
     */
    public static final Item COMPASS = new Item(null), ENDER_PEARL = new Item(null), ENDER_EYE = new Item(null), FIREWORK_ROCKET = new Item(null), OAK_DOOR = new Item(null), LEVER = new Item(null), BARRIER = new Item(null);
}
