package com.example.tardisremote.client;

import com.example.tardisremote.net.RemoteOpenPayload;
import com.example.tardisremote.net.RemotePinOpenPayload;

import net.minecraft.client.Minecraft;

// Only a client loads this class, and with it the screens.
public class ClientPayloads {
    public static void openRemote(RemoteOpenPayload p) { Minecraft.getInstance().setScreen(new RemoteScreen(p.mainHand())); }

    public static void openPin(RemotePinOpenPayload p) { Minecraft.getInstance().setScreen(new PinScreen(p.mainHand(), p.mode(), p.error())); }
}
