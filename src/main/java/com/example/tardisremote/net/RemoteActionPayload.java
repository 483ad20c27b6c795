/*
 * Client-to-server request for one action on the remote in a hand; name and coordinates matter
 * only to waypoint and destination actions.
 */
package com.example.tardisremote.net;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record RemoteActionPayload(boolean mainHand, Action action, String name, int x, int y, int z) implements CustomPacketPayload {
    public enum Action { DEMAT, REMAT, TAKEOFF, TOGGLE_DOORS, TOGGLE_HANDBRAKE, WAYPOINT_ADD, SET_DESTINATION }

    public Type<RemoteActionPayload> type() { return RemotePayloads.ACTION; }
}
