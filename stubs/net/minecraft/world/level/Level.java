// Minecraft stand-in
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level {
    private static final Block AIR = new Block(ResourceLocation.withDefaultNamespace("air"));
    private final ResourceLocation dimension;
    public boolean isClientSide;
    public final Map<BlockPos, Block> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public long gameTime;
    public Level(ResourceLocation dimension) { this.dimension = dimension; }
    public ResourceLocation dimension() { return dimension; }
    public Block getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, AIR); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * Always true here; Minecraft answers true only for loaded chunks.
     */
    public boolean hasChunkAt(BlockPos pos) { return true; }
    public long getGameTime() { return gameTime; }
}
