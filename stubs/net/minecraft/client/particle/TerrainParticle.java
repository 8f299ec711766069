// Stand-in for Minecraft's TerrainParticle: a block-textured particle's position, speed and state.
package net.minecraft.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TerrainParticle {
    public final double x, y, z, xd, yd, zd;
    public final BlockState blockState;
    public TextureAtlasSprite sprite;

    /**
     * Unlike Minecraft's constructor, this one leaves sprite null; only updateSprite sets it.
     */
    public TerrainParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, BlockState state, BlockPos pos) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        this.blockState = state;
    }

    public TerrainParticle updateSprite(BlockState state, BlockPos pos) {
        sprite = Minecraft.getInstance().getBlockRenderer().getBlockModel(state).getParticleIcon();
        return this;
    }
}
