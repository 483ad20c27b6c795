/*
 * Payload of a new PIN string and a main-hand flag, identified by the PIN_SET type.
 */
package com.example.tardisremote.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record RemotePinSetPayload(boolean mainHand, String pin) implements CustomPacketPayload {
    public Type<RemotePinSetPayload> type() { return RemotePayloads.PIN_SET; }
}
