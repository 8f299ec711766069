/*
 * Plain data holder extending the block entity render state, carrying a step count, a height, a
 * block state, an overlay value and one moving-block render state.
 */
package de.zaltatia.sarosslopes.client.render;

import net.minecraft.client.renderer.block.MovingBlockRenderState;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.state.BlockState;

public class SlopeRenderState extends BlockEntityRenderState {
    public int steps;
    public float height;
    public BlockState originalState;
    public int overlay;
    /**
     * Final and created with the object, so code must fill this same instance rather than assign a
     * new one.
     */
    public final MovingBlockRenderState movingState = new MovingBlockRenderState();
}
