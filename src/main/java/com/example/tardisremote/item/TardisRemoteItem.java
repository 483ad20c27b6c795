/*
 * Item that is bound to a TARDIS console by position and opens a PIN prompt or the remote screen
 * when used. Binding stores the dimension id and block coordinates in the stack's custom-data tag.
 * It happens either by sneaking on a console block or by sneaking in the air, which scans the area
 * around the player for the nearest console. A plain use on the server checks the owner and PIN
 * state through RemotePin and sends the client the matching open payload. All tag access goes
 * through getTag, getOrCreateTag and setTag, which read a copy of the custom data and write it
 * back whole.
 */
package com.example.tardisremote.item;

import com.example.tardisremote.net.RemoteOpenPayload;
import com.example.tardisremote.net.RemotePayloads;
import com.example.tardisremote.net.RemotePinOpenPayload;
import com.example.tardisremote.security.RemotePin;

import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public class TardisRemoteItem extends Item {

    /**
     * Keys in the custom-data tag; getBoundInfo treats a stack as bound only when BoundDim is
     * present.
     */
    public static final String NBT_DIM = "BoundDim";
    public static final String NBT_X = "BoundX";
    public static final String NBT_Y = "BoundY";
    public static final String NBT_Z = "BoundZ";
    public static final String NBT_WAYPOINTS = "Waypoints";

    public TardisRemoteItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        Level level = ctx.getLevel();
        var player = ctx.getPlayer();
        if (player == null) return InteractionResult.PASS;
        ItemStack stack = ctx.getItemInHand();

        // Sneaking on a console binds to that exact block; on any other block PASS is returned,
        // which lets the game fall through to use(), where sneaking starts the area scan.
        if (player.isShiftKeyDown()) {
            BlockPos pos = ctx.getClickedPos();
            // A block counts as a console if either its block entity class or its registry id
            // matches, so the id check alone is enough when the block entity is missing or of
            // another class.
            if (isConsoleBlockEntity(level.getBlockEntity(pos)) || isConsoleBlockId(level, pos)) {
                if (level.isClientSide) return InteractionResult.SUCCESS; // stops the air use's rebind
                // Other entries such as waypoints survive, because the existing tag is edited and
                // written back.
                CompoundTag tag = getOrCreateTag(stack);
                tag.putString(NBT_DIM, level.dimension().location().toString());
                tag.putInt(NBT_X, pos.getX());
                tag.putInt(NBT_Y, pos.getY());
                tag.putInt(NBT_Z, pos.getZ());
                setTag(stack, tag);
                player.displayClientMessage(Component.literal("Remote bound to console at " + pos).withStyle(ChatFormatting.AQUA), true);
                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.PASS;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // A sneaking use on the server binds to the nearest console within 96 blocks horizontally;
        // found or not, success is returned, so the menu logic below is skipped.
        if (!level.isClientSide && player.isShiftKeyDown() && level instanceof ServerLevel sl) {
            BlockPos nearestPos = findNearestConsolePos(sl, player.blockPosition(), 96);
            if (nearestPos != null) {
                CompoundTag tag = getOrCreateTag(stack);
                tag.putString(NBT_DIM, sl.dimension().location().toString());
                tag.putInt(NBT_X, nearestPos.getX());
                tag.putInt(NBT_Y, nearestPos.getY());
                tag.putInt(NBT_Z, nearestPos.getZ());
                setTag(stack, tag);
                player.displayClientMessage(Component.literal("Remote bound to nearest TARDIS console at " + nearestPos).withStyle(ChatFormatting.AQUA), true);
                return InteractionResultHolder.success(stack);
            } else {
                player.displayClientMessage(Component.literal("No nearby TARDIS console found (move closer or ensure it's loaded)").withStyle(ChatFormatting.RED), true);
                return InteractionResultHolder.success(stack);
            }
        }

        // On the client only the final return is reached; every screen is opened by a payload from
        // the server.
        if (!level.isClientSide && player instanceof ServerPlayer sp) {
            boolean mainHand = hand == InteractionHand.MAIN_HAND;
            UUID owner = RemotePin.getOwner(stack);
            // A stack with no owner is open to anyone; only a recorded owner who differs from the
            // user is refused.
            if (owner != null && !owner.equals(sp.getUUID())) {
                sp.displayClientMessage(Component.literal("This remote belongs to someone else.").withStyle(ChatFormatting.RED), true);
                return InteractionResultHolder.success(stack);
            }
            // Order matters: a stack without a PIN always gets the SET prompt, one that needs auth
            // at the current game time gets ENTER, and only otherwise is the remote screen opened.
            if (!RemotePin.hasPin(stack)) {
                RemotePayloads.sendToPlayer(sp, new RemotePinOpenPayload(mainHand, RemotePinOpenPayload.Mode.SET, ""));
            } else if (RemotePin.needsAuth(stack, sp.level().getGameTime())) {
                RemotePayloads.sendToPlayer(sp, new RemotePinOpenPayload(mainHand, RemotePinOpenPayload.Mode.ENTER, ""));
            } else {
                RemotePayloads.sendToPlayer(sp, new RemoteOpenPayload(mainHand));
            }
        }

        return InteractionResultHolder.success(stack);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.tardisremote.remote.bind").withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.tardisremote.remote.open").withStyle(ChatFormatting.GRAY));

        BoundInfo info = getBoundInfo(stack);
        if (info != null) {
            tooltip.add(Component.literal("Bound: " + info.dim + " @ " + info.pos).withStyle(ChatFormatting.AQUA));
        } else {
            tooltip.add(Component.translatable("screen.tardisremote.not_bound").withStyle(ChatFormatting.RED));
        }
    }

    public static BoundInfo getBoundInfo(ItemStack stack) {
        CompoundTag tag = getTag(stack);
        // A stack without custom data, or with data but no BoundDim, is unbound; missing
        // coordinates read as 0.
        if (tag == null) return null;
        if (!tag.contains(NBT_DIM)) return null;
        String dim = tag.getString(NBT_DIM);
        BlockPos pos = new BlockPos(tag.getInt(NBT_X), tag.getInt(NBT_Y), tag.getInt(NBT_Z));
        return new BoundInfo(dim, pos);
    }

    // Positions by name, as packed longs.
    public static CompoundTag getWaypoints(ItemStack stack) { return getOrCreateTag(stack).getCompound(NBT_WAYPOINTS); }

    /**
     * The name is the key, so saving a name again replaces its position; the nested tag is put
     * back and the whole tag written, since getOrCreateTag hands out a copy.
     */
    public static void putWaypoint(ItemStack stack, String name, BlockPos pos) {
        CompoundTag tag = getOrCreateTag(stack);
        CompoundTag waypoints = tag.getCompound(NBT_WAYPOINTS);
        waypoints.putLong(name, pos.asLong());
        tag.put(NBT_WAYPOINTS, waypoints);
        setTag(stack, tag);
    }

    /**
     * Matches the console base class by name, either as the exact class or as the direct
     * superclass; a class two or more levels below it does not match. Comparing names needs no
     * import of that class.
     */
    private static boolean isConsoleBlockEntity(Object be) {
        if (be == null) return false;
        String n = be.getClass().getName();
        if (n.equals("net.drgmes.dwm.blocks.tardis.consoleunits.BaseTardisConsoleUnitBlockEntity")) return true;
        Class<?> sup = be.getClass().getSuperclass();
        return sup != null && sup.getName().equals("net.drgmes.dwm.blocks.tardis.consoleunits.BaseTardisConsoleUnitBlockEntity");
    }

    /**
     * Matches any block whose registry id begins with the console prefix, so longer ids that start
     * the same way also pass; any Throwable during the lookup yields false.
     */
    private static boolean isConsoleBlockId(Level level, BlockPos pos) {
        try {
            String id = level.getBlockState(pos).getBlock().builtInRegistryHolder().key().location().toString();
            return id.startsWith("dwm:tardis_console_unit");
        } catch (Throwable ignored) {
            return false;
        }
    }

    /**
     * Looser test used only by the scan: the lowercased class name must contain the tardis package
     * path, or contain "tardis" together with one of two other markers.
     */
    private static boolean isLikelyTardisBe(Object be) {
        if (be == null) return false;
        String n = be.getClass().getName().toLowerCase();
        return n.contains("net.drgmes.dwm.blocks.tardis") || (n.contains("tardis") && (n.contains("dwm") || n.contains("doctorwho")));
    }

    /**
     * Scans a cylinder around center with a horizontal radius of at least 4 and 24 blocks up and
     * down. It returns the closest match by full 3D squared distance, or null. With radius 96 that
     * is about 28,950 columns times 49 layers, roughly 1.4 million positions per call.
     */
    private static BlockPos findNearestConsolePos(ServerLevel level, BlockPos center, int radius) {
        BlockPos best = null;
        double bestDist2 = Double.MAX_VALUE;
        final int r = Math.max(4, radius);
        final int yMin = center.getY() - 24;
        final int yMax = center.getY() + 24;

        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                double hd2 = (double) dx * dx + (double) dz * dz;
                // Skips the corners of the square so the horizontal area stays round: with r=4,
                // dx=3 and dz=3 give 18 > 16 and are skipped.
                if (hd2 > (double) r * r) continue;
                int hx = center.getX() + dx;
                int hz = center.getZ() + dz;
                for (int y = yMin; y <= yMax; y++) {
                    BlockPos p = new BlockPos(hx, y, hz);
                    // Positions in unloaded chunks are skipped, so a console there is not found.
                    if (!level.hasChunkAt(p)) continue;
                    boolean consoleId = isConsoleBlockId(level, p);
                    BlockEntity be = level.getBlockEntity(p);
                    boolean ok = consoleId || isConsoleBlockEntity(be) || isLikelyTardisBe(be);
                    if (!ok) continue;
                    // Matches found only by class name are dropped when that name mentions
                    // exterior.
                    if (!consoleId && be != null) {
                        String n = be.getClass().getName().toLowerCase();
                        if (n.contains("exterior")) continue;
                    }
                    if (!consoleId && be == null) continue;
                    double d2 = p.distSqr(center);
                    // Strict less-than keeps the first of equally distant candidates, in dx, dz,
                    // then y order. Example: with center (0,64,0), a console at (3,64,4) gives 25
                    // and beats one at (0,70,0) with 36.
                    if (d2 < bestDist2) {
                        bestDist2 = d2;
                        best = p;
                    }
                }
            }
        }
        return best;
    }

    private static CompoundTag getTag(ItemStack stack) {
        var data = stack.get(DataComponents.CUSTOM_DATA);
        // Returns a copy of the custom data, or null when the stack has none; changes reach the
        // stack only through setTag.
        return data == null ? null : data.copyTag();
    }

    public static CompoundTag getOrCreateTag(ItemStack stack) {
        CompoundTag tag = getTag(stack);
        // A fresh empty tag is not attached to the stack until it is passed to setTag.
        return (tag == null) ? new CompoundTag() : tag;
    }

    public static void setTag(ItemStack stack, CompoundTag tag) {
        // Replaces the whole custom-data component with the given tag.
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    /**
     * Bound dimension id string and console block position, as read from the tag.
     */
    public record BoundInfo(String dim, BlockPos pos) {}
}
