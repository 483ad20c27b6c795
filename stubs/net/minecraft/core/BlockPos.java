// Minecraft stand-in
package net.minecraft.core;

/**
 * Its toString differs from Minecraft's BlockPos{x=, y=, z=} text.
 */
public record BlockPos(int getX, int getY, int getZ) {
    public double distSqr(BlockPos o) { double x = getX - o.getX, y = getY - o.getY, z = getZ - o.getZ; return x * x + y * y + z * z; }
    public long asLong() { return ((long) getX & 0x3FFFFFF) << 38 | ((long) getZ & 0x3FFFFFF) << 12 | (getY & 0xFFF); }
    public static BlockPos of(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }
}
