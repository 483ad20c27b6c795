// TARDIS mod stand-in
package net.drgmes.dwm.blocks.tardis.consoleunits;

import net.minecraft.core.BlockPos;

public class BaseTardisConsoleUnitBlockEntity extends net.minecraft.world.level.block.entity.BlockEntity {
    public boolean materialized = true, inFlight, doorsOpen, handbrake = true;
    public BlockPos destination;
    public void demat() { materialized = false; }
    public void remat() { materialized = true; }
    public void takeoff() { inFlight = true; }
    public void toggleDoors() { doorsOpen = !doorsOpen; }
    public void toggleHandbrake() { handbrake = !handbrake; }
    public void setDestination(BlockPos pos) { destination = pos; }
}
