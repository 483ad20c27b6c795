// Minecraft stand-in
package net.minecraft.server.level;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final net.minecraft.server.MinecraftServer server;
    public ServerPlayer(net.minecraft.server.MinecraftServer server, ServerLevel level) { this.server = server; this.level = level; }
}
