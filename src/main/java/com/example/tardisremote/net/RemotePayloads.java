/*
 * Declares the five payload types with their codecs and routes each one. The two server-to-client
 * payloads open the remote panel or the PIN screen through ClientPayloads; the three
 * client-to-server payloads carry PIN set and unlock attempts and panel actions. Server handlers
 * first fetch the remote from the named hand with ownRemote, and drop without reply any request
 * that fails the ownership or PIN-state checks. Actions run on the TARDIS console at the remote's
 * bound position and report back in the action bar.
 */
package com.example.tardisremote.net;

import com.example.tardisremote.TardisRemote;
import com.example.tardisremote.client.ClientPayloads;
import com.example.tardisremote.item.TardisRemoteItem;
import com.example.tardisremote.security.RemotePin;

import net.drgmes.dwm.blocks.tardis.consoleunits.BaseTardisConsoleUnitBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class RemotePayloads {

    static final Type<RemoteOpenPayload> OPEN = type("open");
    static final Type<RemotePinOpenPayload> PIN_OPEN = type("pin_open");
    static final Type<RemotePinSetPayload> PIN_SET = type("pin_set");
    static final Type<RemotePinAuthPayload> PIN_AUTH = type("pin_auth");
    static final Type<RemoteActionPayload> ACTION = type("action");

    /**
     * Each id sits in the mod namespace: type("open") gives tardisremote:open.
     */
    private static <T extends CustomPacketPayload> Type<T> type(String path) { return new Type<>(ResourceLocation.fromNamespaceAndPath(TardisRemote.MOD_ID, path)); }

    public static void register(RegisterPayloadHandlersEvent event) {
        // Payload protocol version; client and server must register the same one.
        var registrar = event.registrar("1");
        // Each decoder reads fields in the order its encoder wrote them, so change both sides
        // together or decoding breaks.
        registrar.playToClient(OPEN, StreamCodec.of((buf, p) -> buf.writeBoolean(p.mainHand()),
                buf -> new RemoteOpenPayload(buf.readBoolean())), (p, ctx) -> ClientPayloads.openRemote(p));
        registrar.playToClient(PIN_OPEN, StreamCodec.of((buf, p) -> { buf.writeBoolean(p.mainHand()); buf.writeEnum(p.mode()); buf.writeUtf(p.error()); },
                buf -> new RemotePinOpenPayload(buf.readBoolean(), buf.readEnum(RemotePinOpenPayload.Mode.class), buf.readUtf())), (p, ctx) -> ClientPayloads.openPin(p));
        // The set and auth payloads share one wire layout; the last argument to handlePin picks
        // the mode.
        registrar.playToServer(PIN_SET, StreamCodec.of((buf, p) -> { buf.writeBoolean(p.mainHand()); buf.writeUtf(p.pin()); },
                buf -> new RemotePinSetPayload(buf.readBoolean(), buf.readUtf())), (p, ctx) -> handlePin(ctx, p.mainHand(), p.pin(), true));
        registrar.playToServer(PIN_AUTH, StreamCodec.of((buf, p) -> { buf.writeBoolean(p.mainHand()); buf.writeUtf(p.pin()); },
                buf -> new RemotePinAuthPayload(buf.readBoolean(), buf.readUtf())), (p, ctx) -> handlePin(ctx, p.mainHand(), p.pin(), false));
        registrar.playToServer(ACTION, StreamCodec.of((buf, p) -> {
            buf.writeBoolean(p.mainHand());
            buf.writeEnum(p.action());
            buf.writeUtf(p.name());
            buf.writeInt(p.x());
            buf.writeInt(p.y());
            buf.writeInt(p.z());
        }, buf -> new RemoteActionPayload(buf.readBoolean(), buf.readEnum(RemoteActionPayload.Action.class), buf.readUtf(),
                buf.readInt(), buf.readInt(), buf.readInt())), RemotePayloads::handleAction);
    }

    public static void sendToServer(CustomPacketPayload payload) { PacketDistributor.sendToServer(payload); }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { PacketDistributor.sendToPlayer(player, payload); }

    /**
     * Returns the stack only if that hand holds a TardisRemoteItem whose owner is unset or is the
     * sender, and null otherwise; a remote with no owner passes for anyone.
     */
    private static ItemStack ownRemote(ServerPlayer player, boolean mainHand) {
        ItemStack stack = player.getItemInHand(mainHand ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
        if (!(stack.getItem() instanceof TardisRemoteItem)) return null;
        var owner = RemotePin.getOwner(stack);
        return owner == null || owner.equals(player.getUUID()) ? stack : null;
    }

    // Setting needs a remote with no PIN yet, unlocking one with a PIN.
    private static void handlePin(IPayloadContext ctx, boolean mainHand, String pin, boolean set) {
        ServerPlayer sp = (ServerPlayer) ctx.player();
        ItemStack stack = ownRemote(sp, mainHand);
        // hasPin(stack) == set drops, without reply, a set on a remote that already has a PIN and
        // an unlock on one that has none.
        if (stack == null || RemotePin.hasPin(stack) == set) return;
        // Only setting rejects an empty PIN; an empty unlock attempt is hashed and compared like
        // any other.
        if (set && pin.isEmpty()) {
            sendToPlayer(sp, new RemotePinOpenPayload(mainHand, RemotePinOpenPayload.Mode.SET, "PIN must not be empty"));
        } else if (RemotePin.unlock(stack, set ? sp.getUUID() : null, pin, sp.level().getGameTime())) {
            sendToPlayer(sp, new RemoteOpenPayload(mainHand));
        } else {
            // Only failed unlocks reach here, since a set always matches the hash it just stored.
            sendToPlayer(sp, new RemotePinOpenPayload(mainHand, RemotePinOpenPayload.Mode.ENTER, "Wrong PIN"));
        }
    }

    private static void handleAction(RemoteActionPayload p, IPayloadContext ctx) {
        ServerPlayer sp = (ServerPlayer) ctx.player();
        ItemStack stack = ownRemote(sp, p.mainHand());
        // Only where TardisRemoteItem.use would open the panel.
        if (stack == null || !RemotePin.hasPin(stack) || RemotePin.needsAuth(stack, sp.level().getGameTime())) return;
        // Overlay true shows the result in the action bar rather than in chat.
        sp.displayClientMessage(act(sp, stack, p), true);
    }

    private static Component act(ServerPlayer sp, ItemStack stack, RemoteActionPayload p) {
        BlockPos pos = new BlockPos(p.x(), p.y(), p.z());
        if (p.action() == RemoteActionPayload.Action.WAYPOINT_ADD) {
            // Runs before the binding check, so an unbound remote can still save waypoints.
            TardisRemoteItem.putWaypoint(stack, p.name(), pos);
            return Component.literal("Waypoint saved: " + p.name());
        }
        var info = TardisRemoteItem.getBoundInfo(stack);
        if (info == null) return Component.translatable("screen.tardisremote.not_bound");
        // Finds the loaded level whose id text equals the stored dimension, such as dwm:tardis,
        // with a console block entity at the bound position. If none matches, the loop falls
        // through to the not-found message.
        for (var level : sp.server.getAllLevels()) {
            if (level.dimension().location().toString().equals(info.dim())
                    && level.getBlockEntity(info.pos()) instanceof BaseTardisConsoleUnitBlockEntity console) {
                switch (p.action()) {
                    case DEMAT -> console.demat();
                    case REMAT -> console.remat();
                    case TAKEOFF -> console.takeoff();
                    case TOGGLE_DOORS -> console.toggleDoors();
                    case TOGGLE_HANDBRAKE -> console.toggleHandbrake();
                    // Only SET_DESTINATION reaches default, since WAYPOINT_ADD returned earlier.
                    default -> console.setDestination(pos);
                }
                // TOGGLE_DOORS, for example, reports "TARDIS: toggle doors".
                return Component.literal("TARDIS: " + p.action().name().toLowerCase().replace('_', ' '));
            }
        }
        return Component.literal("No TARDIS console found at " + info.pos());
    }
}
