// Example host: loads the mod as NeoForge would, with a TARDIS console, and plays a session.
package example;

import com.example.tardisremote.TardisRemote;
import java.util.*;
import net.drgmes.dwm.blocks.tardis.consoleunits.BaseTardisConsoleUnitBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;

public class RemoteExample {
    public static final MinecraftServer SERVER = new MinecraftServer(new ArrayList<>());
    public static final ServerLevel OVERWORLD = new ServerLevel(SERVER, ResourceLocation.withDefaultNamespace("overworld")),
            INTERIOR = new ServerLevel(SERVER, ResourceLocation.fromNamespaceAndPath("dwm", "tardis"));
    public static final BlockPos CONSOLE_POS = new BlockPos(0, 64, 5);
    public static final BaseTardisConsoleUnitBlockEntity CONSOLE = new BaseTardisConsoleUnitBlockEntity();
    public static final ServerPlayer PLAYER = new ServerPlayer(SERVER, INTERIOR);
    public static final Minecraft CLIENT = Minecraft.getInstance();

    static {
        var modBus = net.neoforged.bus.api.BusBuilder.builder().build();
        new TardisRemote(modBus);
        // The payload event is posted by hand here, whereas NeoForge fires it itself while loading
        // mods.
        modBus.post(new net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent());
        INTERIOR.blocks.put(CONSOLE_POS, new net.minecraft.world.level.block.Block(ResourceLocation.fromNamespaceAndPath("dwm", "tardis_console_unit_toyota")));
        INTERIOR.blockEntities.put(CONSOLE_POS, CONSOLE);
        // The client's player is this ServerPlayer itself, whereas in Minecraft the client holds
        // its own LocalPlayer.
        CLIENT.player = PLAYER;
    }

    public static ItemStack newRemote() { PLAYER.level = INTERIOR; PLAYER.pos = new BlockPos(0, 64, 0); CLIENT.setScreen(null); return PLAYER.mainHand = new ItemStack(TardisRemote.REMOTE.get()); }
    public static void use(ServerPlayer player, boolean sneaking) { player.sneaking = sneaking; TardisRemote.REMOTE.get().use(player.level, player, net.minecraft.world.InteractionHand.MAIN_HAND); }
    public static InteractionResult useOn(BlockPos pos) { PLAYER.sneaking = true; return TardisRemote.REMOTE.get().useOn(new net.minecraft.world.item.context.UseOnContext(PLAYER, PLAYER.level, PLAYER.mainHand, pos)); }
    public static String lastMessage() { return PLAYER.messages.get(PLAYER.messages.size() - 1); }
    public static void type(String text) { text.chars().forEach(c -> CLIENT.screen.charTyped((char) c)); }
    public static void enterPin(String pin) { use(PLAYER, false); type(pin); CLIENT.screen.keyPressed(257, 0, 0); }
    public static void click(String label) { for (Object w : CLIENT.screen.widgets) if (w instanceof Button b && b.message().getString().equals(label)) b.onPress(); }
    // The centre of the panel's cell at col, row, at the 427 x 240 GUI size.
    public static void clickCell(int col, int row) { CLIENT.screen.mouseClicked(141 + col * 18, 62 + row * 18, 0); }
    public static List<String> shownText() { var gfx = new net.minecraft.client.gui.GuiGraphics(); CLIENT.screen.render(gfx, 0, 0, 0); return gfx.drawn; }

    public static void main(String[] args) {
        newRemote();
        useOn(CONSOLE_POS);
        enterPin("1234");
        clickCell(3, 1);
        System.out.println(PLAYER.messages + "\n" + shownText() + "\nconsole materialized: " + CONSOLE.materialized);
    }
}
