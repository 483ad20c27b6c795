package com.example.tardisremote.security;

import com.example.tardisremote.item.TardisRemoteItem;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

// Custom data reaches every client, so the PIN is kept only as a one-way hash.
public class RemotePin {

    public static UUID getOwner(ItemStack stack) {
        CompoundTag tag = TardisRemoteItem.getOrCreateTag(stack);
        return tag.contains("Owner") ? UUID.fromString(tag.getString("Owner")) : null;
    }

    public static boolean hasPin(ItemStack stack) { return TardisRemoteItem.getOrCreateTag(stack).contains("PinHash"); }

    // 6000 ticks are the 5 minutes PinScreen names.
    public static boolean needsAuth(ItemStack stack, long gameTime) {
        CompoundTag tag = TardisRemoteItem.getOrCreateTag(stack);
        return !tag.contains("UnlockedAt") || gameTime - tag.getLong("UnlockedAt") >= 6000;
    }

    // Given a new owner, sets the PIN first, so that setting it unlocks too.
    public static boolean unlock(ItemStack stack, UUID newOwner, String pin, long gameTime) {
        CompoundTag tag = TardisRemoteItem.getOrCreateTag(stack);
        String hash = UUID.nameUUIDFromBytes(pin.getBytes()).toString();
        if (newOwner != null) {
            tag.putString("Owner", newOwner.toString());
            tag.putString("PinHash", hash);
        }
        if (!hash.equals(tag.getString("PinHash"))) return false;
        tag.putLong("UnlockedAt", gameTime);
        TardisRemoteItem.setTag(stack, tag);
        return true;
    }
}
