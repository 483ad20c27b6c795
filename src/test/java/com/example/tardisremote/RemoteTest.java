/*
 * JUnit tests that drive the mod through the RemoteExample harness. Each test uses the item, types
 * into and clicks the client screens, then checks the item tag, console fields, player messages
 * and drawn text. The harness's static levels, console and game time carry over between tests,
 * apart from what newRemote resets.
 */
package com.example.tardisremote;

import static com.example.tardisremote.item.TardisRemoteItem.*;
import static example.RemoteExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.tardisremote.client.RemoteScreen;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class RemoteTest {
    /**
     * JUnit builds a new instance per test, so every test starts with a fresh remote in the main
     * hand and no screen.
     */
    ItemStack remote = newRemote();

    @Test
    void modLoads() {
        assertSame(TardisRemote.REMOTE.get(), net.neoforged.neoforge.registries.DeferredRegister.ITEM_REGISTRY.get("tardisremote:tardis_remote"));
        // One route each for open, pin_open, pin_set, pin_auth and action.
        assertEquals(5, net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent.ROUTES.size());
    }

    @Test
    void bindsOnConsole() {
        assertEquals("PASS", useOn(new BlockPos(0, 64, 1)).name());
        useOn(CONSOLE_POS);
        assertEquals(new BoundInfo("dwm:tardis", CONSOLE_POS), getBoundInfo(remote));
    }

    @Test
    void bindsNearestConsole() {
        // A sneaking use in the overworld finds no console; in the interior it binds the one at
        // CONSOLE_POS.
        PLAYER.level = OVERWORLD;
        use(PLAYER, true);
        assertTrue(lastMessage().startsWith("No nearby TARDIS console"));
        PLAYER.level = INTERIOR;
        use(PLAYER, true);
        assertEquals(CONSOLE_POS, getBoundInfo(remote).pos());
    }

    @Test
    void tooltip() {
        List<Component> tooltip = new ArrayList<>();
        // Both calls append to one list; the test expects entry 2 from the unbound pass and entry
        // 5 from the bound one.
        TardisRemote.REMOTE.get().appendHoverText(remote, null, tooltip, null);
        useOn(CONSOLE_POS);
        TardisRemote.REMOTE.get().appendHoverText(remote, null, tooltip, null);
        assertEquals("screen.tardisremote.not_bound", tooltip.get(2).getString());
        assertEquals("Bound: dwm:tardis @ " + CONSOLE_POS, tooltip.get(5).getString());
    }

    @Test
    void useOpensPanelWhileUnlocked() {
        enterPin("1234");
        // 5999 ticks after the unlock is still inside the window, since needsAuth asks for 6000 or
        // more, so a plain use opens the panel directly.
        INTERIOR.gameTime += 5999;
        CLIENT.setScreen(null);
        use(PLAYER, false);
        assertEquals(List.of("screen.tardisremote.remote"), shownText());
    }

    @Test
    void setPin() {
        // An empty PIN brings the set screen back with an error; 1234 is then typed into that
        // reopened screen.
        enterPin("");
        assertTrue(shownText().contains("PIN must not be empty"));
        type("1234");
        click("Save");
        // A second player holding the same stack is refused, because the remote now records the
        // first player as its owner.
        var other = new net.minecraft.server.level.ServerPlayer(SERVER, INTERIOR);
        other.mainHand = remote;
        use(other, false);
        assertEquals("This remote belongs to someone else.", other.messages.get(0));
        assertTrue(CLIENT.screen instanceof RemoteScreen);
    }

    @Test
    void unlock() {
        enterPin("1234");
        // Exactly 6000 ticks on, the unlock has lapsed, so the next use asks for the PIN again.
        INTERIOR.gameTime += 6000;
        enterPin("0000");
        assertTrue(shownText().contains("Wrong PIN"));
        type("1234");
        click("Unlock");
        assertTrue(CLIENT.screen instanceof RemoteScreen);
    }

    @Test
    void panelActions() {
        enterPin("1234");
        clickCell(3, 1);
        assertEquals("screen.tardisremote.not_bound", lastMessage());
        useOn(CONSOLE_POS);
        INTERIOR.blockEntities.clear();
        clickCell(3, 1);
        assertTrue(lastMessage().startsWith("No TARDIS console found"));
        INTERIOR.blockEntities.put(CONSOLE_POS, CONSOLE);
        // The test expects cell 3, 1 to dematerialize; the next four clicks must leave the console
        // rematerialized, in flight, with doors open and the handbrake off.
        clickCell(3, 1);
        assertFalse(CONSOLE.materialized);
        clickCell(5, 1);
        clickCell(2, 2);
        clickCell(4, 2);
        clickCell(6, 2);
        assertTrue(CONSOLE.materialized && CONSOLE.inFlight && CONSOLE.doorsOpen && !CONSOLE.handbrake);
        clickCell(8, 0);
        assertNull(CLIENT.screen);
    }

    @Test
    void waypoints() {
        enterPin("1234");
        useOn(CONSOLE_POS);
        clickCell(1, 0);
        click("Save here");
        assertTrue(shownText().contains("Name must not be empty"));
        for (String name : List.of("home", "moon")) {
            type(name);
            click("Save here");
            // The tick rebuilds the screen from the changed tag and clears the box; moving the
            // player after the first save puts home and moon at different positions.
            CLIENT.screen.tick();
            PLAYER.pos = new BlockPos(1, 2, 3);
        }
        assertEquals(2, getWaypoints(remote).size());
        assertEquals(PLAYER.pos, BlockPos.of(getWaypoints(remote).getLong("moon")));
        click("moon");
        assertEquals(PLAYER.pos, CONSOLE.destination);
        click("Back");
        assertTrue(CLIENT.screen instanceof RemoteScreen);
    }
}
