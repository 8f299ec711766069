// Stand-in for Minecraft's BlockRenderDispatcher: the model the host set per block.
package net.minecraft.client.renderer.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final Map<Block, BakedModel> models = new HashMap<>();
    /**
     * Blocks with no model set get this: no quads, whole-atlas sprite.
     */
    private final BakedModel missing = new BakedModel(new TextureAtlasSprite(0, 1, 0, 1));

    public void setBlockModel(Block block, BakedModel model) {
        models.put(block, model);
    }

    public BakedModel getBlockModel(BlockState state) {
        return models.getOrDefault(state.getBlock(), missing);
    }
}
