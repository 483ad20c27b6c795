/*
 * Server-to-client signal to open the remote panel for the given hand.
 */
package com.example.tardisremote.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record RemoteOpenPayload(boolean mainHand) implements CustomPacketPayload {
    public Type<RemoteOpenPayload> type() { return RemotePayloads.OPEN; }
}
