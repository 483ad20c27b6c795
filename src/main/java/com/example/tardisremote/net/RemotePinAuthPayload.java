/*
 * Payload of a PIN string and a main-hand flag, identified by the PIN_AUTH type.
 */
package com.example.tardisremote.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record RemotePinAuthPayload(boolean mainHand, String pin) implements CustomPacketPayload {
    public Type<RemotePinAuthPayload> type() { return RemotePayloads.PIN_AUTH; }
}
