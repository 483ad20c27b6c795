// NeoForge stand-in: the event is also its registrar.
package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    public static final Map<Object, BiConsumer<CustomPacketPayload, Player>> ROUTES = new HashMap<>();
    public RegisterPayloadHandlersEvent registrar(String version) { return this; }
    public <T extends CustomPacketPayload> void playToServer(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
        ROUTES.put(type, (payload, player) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            codec.encode().accept(buf, (T) payload);
            // Encodes, decodes and runs the handler at once on the caller's thread; NeoForge first
            // sends the bytes across the connection.
            handler.accept(codec.decode().apply(buf), () -> player);
        });
    }
    /**
     * Shares the server route, so each type has one handler.
     */
    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) { playToServer(type, codec, handler); }
    public static void deliver(CustomPacketPayload payload, Player player) { ROUTES.get(payload.type()).accept(payload, player); }
}
