// NeoForge stand-in: client and server share one JVM and one player.
package net.neoforged.neoforge.network;

import static net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.deliver;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) { deliver(payload, net.minecraft.client.Minecraft.getInstance().player); }
    public static void sendToPlayer(net.minecraft.server.level.ServerPlayer player, CustomPacketPayload payload) { deliver(payload, player); }
}
