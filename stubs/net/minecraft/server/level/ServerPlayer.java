// Minecraft stand-in
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer server;
    /**
     * Takes no game profile, unlike Minecraft's ServerPlayer constructor.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level) { this.server = server; this.level = level; }
}
