/*
 * Payload that ClientPayloads.openPin turns into a PinScreen, passing on the hand flag, the SET or
 * ENTER mode and the error text.
 */
package com.example.tardisremote.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record RemotePinOpenPayload(boolean mainHand, Mode mode, String error) implements CustomPacketPayload {
    public enum Mode { SET, ENTER }

    public Type<RemotePinOpenPayload> type() { return RemotePayloads.PIN_OPEN; }
}
