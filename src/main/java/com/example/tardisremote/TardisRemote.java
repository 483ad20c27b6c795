/*
 * Registers the remote item, limited to stacks of one, through a deferred item register bound to
 * the mod event bus, and adds the payload registration listener to that bus.
 */
package com.example.tardisremote;

import com.example.tardisremote.item.TardisRemoteItem;
import com.example.tardisremote.net.RemotePayloads;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(TardisRemote.MOD_ID)
public class TardisRemote {
    public static final String MOD_ID = "tardisremote";
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    public static final Supplier<TardisRemoteItem> REMOTE = ITEMS.register("tardis_remote", () -> new TardisRemoteItem(new Item.Properties().stacksTo(1)));

    public TardisRemote(IEventBus modBus) {
        ITEMS.register(modBus);
        // RemotePayloads.register runs when NeoForge posts RegisterPayloadHandlersEvent on this
        // bus.
        modBus.addListener(RemotePayloads::register);
    }
}
