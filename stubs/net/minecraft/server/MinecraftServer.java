// Minecraft stand-in
package net.minecraft.server;

/**
 * The level list is filled by ServerLevel's constructor, whereas Minecraft's server creates its
 * own levels.
 */
public record MinecraftServer(java.util.List<net.minecraft.server.level.ServerLevel> getAllLevels) {}
