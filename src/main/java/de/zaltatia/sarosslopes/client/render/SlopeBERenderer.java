/*
 * Draws a slope block entity as a box cut down to a height set by the block's STEPS property,
 * using the textures, tint and light of the block state the entity stores as its original. render
 * reads the state and computes the height, then reads each of the six faces from the original
 * state's baked model. For each face it takes the sprite and tint index of the first quad, turns
 * the tint index into a colour through the game's block colours, and looks up a light value.
 * renderCroppedCube then writes one quad per face into the cutout-mipped buffer; the side faces
 * crop their texture so only its lower part shows, and each face scales its colour by its own
 * shading factor.
 */
package de.zaltatia.sarosslopes.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import de.zaltatia.sarosslopes.block.SlopeBlock;
import de.zaltatia.sarosslopes.block.SlopeBlockEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

/**
 * Geometry is written directly in block-local coordinates from 0 to 1, so the block's own model is
 * not used for this shape.
 */
public class SlopeBERenderer implements BlockEntityRenderer<SlopeBlockEntity> {

    /**
     * Taken from the client instance rather than from the provider context; used only to look up
     * the baked model of the original state.
     */
    private final BlockRenderDispatcher dispatcher;

    public SlopeBERenderer(BlockEntityRendererProvider.Context ctx) {
        this.dispatcher = Minecraft.getInstance().getBlockRenderer();
    }

    @Override
    public void render(SlopeBlockEntity be, float partialTicks, PoseStack pose, MultiBufferSource buffer, int packedLight, int overlay) {
        BlockState state = be.getBlockState();
        // Other block states do not carry STEPS, so reading it from them would fail; such entities
        // draw nothing.
        if (!(state.getBlock() instanceof SlopeBlock)) return;

        // Each step removes 1/16 of the block height; never thinner than one pixel
        int steps = state.getValue(SlopeBlock.STEPS);
        // For example, 4 steps gives 12/16 = 0.75, while 16 or more steps would give zero or less
        // and is clamped to 0.0625.
        float height = Math.max(0.0625f, (16 - steps) / 16.0f);

        BlockState original = be.getOriginalState();
        // Without an original state there is no model to take textures from, so nothing is drawn.
        if (original == null) return;

        BakedModel model = dispatcher.getBlockModel(original);
        // Each face uses the sprite of the first quad the model reports for that face, or the
        // model's particle sprite when it reports none.
        TextureAtlasSprite spriteUp = getSprite(model, original, Direction.UP);
        TextureAtlasSprite spriteDown = getSprite(model, original, Direction.DOWN);
        TextureAtlasSprite spriteNorth = getSprite(model, original, Direction.NORTH);
        TextureAtlasSprite spriteSouth = getSprite(model, original, Direction.SOUTH);
        TextureAtlasSprite spriteWest = getSprite(model, original, Direction.WEST);
        TextureAtlasSprite spriteEast = getSprite(model, original, Direction.EAST);

        // A tint index of -1 marks a face that takes no colour from the block colours.
        int tintIndexUp = getTintIndex(model, original, Direction.UP);
        int tintIndexDown = getTintIndex(model, original, Direction.DOWN);
        int tintIndexNorth = getTintIndex(model, original, Direction.NORTH);
        int tintIndexSouth = getTintIndex(model, original, Direction.SOUTH);
        int tintIndexWest = getTintIndex(model, original, Direction.WEST);
        int tintIndexEast = getTintIndex(model, original, Direction.EAST);

        Level level = be.getLevel();
        BlockPos pos = be.getBlockPos();
        BlockColors blockColors = Minecraft.getInstance().getBlockColors();
        
        // A face gets white when there is no level or no tint index, so its colour then comes only
        // from the face shading below.
        int tintUp = getTintColor(blockColors, original, level, pos, tintIndexUp);
        int tintDown = getTintColor(blockColors, original, level, pos, tintIndexDown);
        int tintNorth = getTintColor(blockColors, original, level, pos, tintIndexNorth);
        int tintSouth = getTintColor(blockColors, original, level, pos, tintIndexSouth);
        int tintWest = getTintColor(blockColors, original, level, pos, tintIndexWest);
        int tintEast = getTintColor(blockColors, original, level, pos, tintIndexEast);

        // The light passed in by the caller is kept only when there is no level to sample.
        int lightUp = packedLight;
        int lightDown = packedLight;
        int lightNorth = packedLight;
        int lightSouth = packedLight;
        int lightWest = packedLight;
        int lightEast = packedLight;

        if (level != null) {
            // All six faces get the same value sampled at the block's own position, because
            // getLightLevel does not use the direction.
            lightUp = getLightLevel(level, pos, Direction.UP);
            lightDown = getLightLevel(level, pos, Direction.DOWN);
            lightNorth = getLightLevel(level, pos, Direction.NORTH);
            lightSouth = getLightLevel(level, pos, Direction.SOUTH);
            lightWest = getLightLevel(level, pos, Direction.WEST);
            lightEast = getLightLevel(level, pos, Direction.EAST);
        }

        VertexConsumer vc = buffer.getBuffer(RenderType.cutoutMipped());

        // Push and pop bracket the draw so the pose stack leaves at the same depth it entered
        // with.
        pose.pushPose();
        renderCroppedCube(pose, vc, spriteUp, spriteDown, spriteNorth, spriteSouth, spriteWest, spriteEast, height,
                lightUp, lightDown, lightNorth, lightSouth, lightWest, lightEast, overlay,
                tintUp, tintDown, tintNorth, tintSouth, tintWest, tintEast);
        pose.popPose();
    }

    private int getTintColor(BlockColors blockColors, BlockState state, Level level, BlockPos pos, int tintIndex) {
        // 0xFFFFFF is exactly the value the side faces treat as untinted.
        if (level == null || tintIndex == -1) return 0xFFFFFF;
        return blockColors.getColor(state, level, pos, tintIndex);
    }

    private int getLightLevel(Level level, BlockPos pos, Direction direction) {
        // Combines the block light and sky light at pos into the packed form that setLight
        // expects.
        return LevelRenderer.getLightColor(level, pos);
    }

    private TextureAtlasSprite getSprite(BakedModel model, BlockState state, Direction face) {
        // Using the origin's seed instead of the real position makes a model with random variants
        // pick the same quads for every slope.
        long rand = state.getSeed(BlockPos.ZERO);
        
        // Asking with a face returns only quads assigned to that face, so a model without such
        // quads falls through to the particle sprite.
        List<BakedQuad> quads = model.getQuads(state, face, RandomSource.create(rand));
        if (!quads.isEmpty()) {
            return quads.get(0).getSprite();
        }

        return model.getParticleIcon();
    }

    private int getTintIndex(BakedModel model, BlockState state, Direction face) {
        // The seed matches getSprite, so the tint index comes from the same first quad whose
        // sprite was used.
        long rand = state.getSeed(BlockPos.ZERO);
        List<BakedQuad> quads = model.getQuads(state, face, RandomSource.create(rand));
        if (!quads.isEmpty()) {
            return quads.get(0).getTintIndex();
        }
        return -1;
    }

    private void renderCroppedCube(PoseStack pose, VertexConsumer vc,
                                   TextureAtlasSprite up, TextureAtlasSprite down,
                                   TextureAtlasSprite north, TextureAtlasSprite south,
                                   TextureAtlasSprite west, TextureAtlasSprite east,
                                   float h, int lightUp, int lightDown, int lightNorth, int lightSouth, int lightWest, int lightEast, int overlay,
                                   int tintUp, int tintDown, int tintNorth, int tintSouth, int tintWest, int tintEast) {

        // Top and sides reach height h; only the bottom is fixed at the floor of the block.
        top(vc, pose, up, h, lightUp, overlay, tintUp);
        north(vc, pose, north, h, lightNorth, overlay, tintNorth);
        south(vc, pose, south, h, lightSouth, overlay, tintSouth);
        west(vc, pose, west, h, lightWest, overlay, tintWest);
        east(vc, pose, east, h, lightEast, overlay, tintEast);
        // y is 0 so the bottom lies on the block floor whatever the height.
        bottom(vc, pose, down, 0.0f, lightDown, overlay, tintDown);
    }

    private void top(VertexConsumer vc, PoseStack pose,
                     TextureAtlasSprite sprite, float y,
                     int light, int overlay, int tint) {
        Matrix4f m = pose.last().pose();

        float u0 = sprite.getU0();
        float v0 = sprite.getV0();
        float u1 = sprite.getU1();
        float v1 = sprite.getV1();

        // The top keeps full brightness; for example, tint 0x80FF40 gives r≈0.502, g=1.0, b≈0.251.
        float r = ((tint >> 16) & 0xFF) / 255.0f * 1.0f;
        float g = ((tint >> 8) & 0xFF) / 255.0f * 1.0f;
        float b = (tint & 0xFF) / 255.0f * 1.0f;

        // The v1 edge of the texture lies on the south side (z = 1) and v0 on the north side.
        vc.addVertex(m, 0, y, 1).setColor(r, g, b, 1.0f).setUv(u0, v1).setLight(light).setOverlay(overlay).setNormal(0, 1, 0);
        vc.addVertex(m, 1, y, 1).setColor(r, g, b, 1.0f).setUv(u1, v1).setLight(light).setOverlay(overlay).setNormal(0, 1, 0);
        vc.addVertex(m, 1, y, 0).setColor(r, g, b, 1.0f).setUv(u1, v0).setLight(light).setOverlay(overlay).setNormal(0, 1, 0);
        vc.addVertex(m, 0, y, 0).setColor(r, g, b, 1.0f).setUv(u0, v0).setLight(light).setOverlay(overlay).setNormal(0, 1, 0);
    }

    private void bottom(VertexConsumer vc, PoseStack pose,
                        TextureAtlasSprite sprite, float y,
                        int light, int overlay, int tint) {
        Matrix4f m = pose.last().pose();

        float u0 = sprite.getU0();
        float v0 = sprite.getV0();
        float u1 = sprite.getU1();
        float v1 = sprite.getV1();

        // The bottom is drawn at half brightness, so white becomes 0.5 on each channel.
        float r = ((tint >> 16) & 0xFF) / 255.0f * 0.5f;
        float g = ((tint >> 8) & 0xFF) / 255.0f * 0.5f;
        float b = (tint & 0xFF) / 255.0f * 0.5f;

        vc.addVertex(m, 0, y, 0).setColor(r, g, b, 1.0f).setUv(u0, v0).setLight(light).setOverlay(overlay).setNormal(0, -1, 0);
        vc.addVertex(m, 1, y, 0).setColor(r, g, b, 1.0f).setUv(u1, v0).setLight(light).setOverlay(overlay).setNormal(0, -1, 0);
        vc.addVertex(m, 1, y, 1).setColor(r, g, b, 1.0f).setUv(u1, v1).setLight(light).setOverlay(overlay).setNormal(0, -1, 0);
        vc.addVertex(m, 0, y, 1).setColor(r, g, b, 1.0f).setUv(u0, v1).setLight(light).setOverlay(overlay).setNormal(0, -1, 0);
    }

    private void north(VertexConsumer vc, PoseStack pose,
                       TextureAtlasSprite sprite, float h,
                       int light, int overlay, int tint) {
        Matrix4f m = pose.last().pose();

        float u0 = sprite.getU0();
        float v0 = sprite.getV0();
        float u1 = sprite.getU1();
        float v1 = sprite.getV1();

        // Only the lower part of the texture is shown on a cut-down side
        float vCrop = v0 + ((v1 - v0) * (1.0f - h));

        // A tint whose colour bits are 0xFFFFFF counts as untinted, which is also the value
        // getTintColor returns when there is no level or no tint index; the alpha byte is ignored.
        boolean isTinted = ((tint & 0xFFFFFF) != 0xFFFFFF);
        // Tinted north and south faces are darkened more than untinted ones; white gives 0.8 per
        // channel, while tint 0x808080 gives 128/255 × 0.55 ≈ 0.276.
        float multiplier = isTinted ? 0.55f : 0.8f;

        float r = ((tint >> 16) & 0xFF) / 255.0f * multiplier;
        float g = ((tint >> 8) & 0xFF) / 255.0f * multiplier;
        float b = (tint & 0xFF) / 255.0f * multiplier;

        // Seen from outside, x = 0 is on the right, so it takes u1. The floor takes v1 and the cut
        // edge takes vCrop; with h = 0.75, v0 = 0.1 and v1 = 0.2, vCrop is 0.125, so the lower
        // three quarters of the texture show.
        vc.addVertex(m, 0, 0, 0).setColor(r, g, b, 1f).setUv(u1, v1).setLight(light).setOverlay(overlay).setNormal(0, 0, -1);
        vc.addVertex(m, 0, h, 0).setColor(r, g, b, 1f).setUv(u1, vCrop).setLight(light).setOverlay(overlay).setNormal(0, 0, -1);
        vc.addVertex(m, 1, h, 0).setColor(r, g, b, 1f).setUv(u0, vCrop).setLight(light).setOverlay(overlay).setNormal(0, 0, -1);
        vc.addVertex(m, 1, 0, 0).setColor(r, g, b, 1f).setUv(u0, v1).setLight(light).setOverlay(overlay).setNormal(0, 0, -1);
    }

    private void south(VertexConsumer vc, PoseStack pose,
                       TextureAtlasSprite sprite, float h,
                       int light, int overlay, int tint) {
        Matrix4f m = pose.last().pose();

        float u0 = sprite.getU0();
        float v0 = sprite.getV0();
        float u1 = sprite.getU1();
        float v1 = sprite.getV1();

        // Cropped the same way as north, so the visible strip is the part of the texture nearest
        // its bottom edge.
        float vCrop = v0 + ((v1 - v0) * (1.0f - h));

        boolean isTinted = ((tint & 0xFFFFFF) != 0xFFFFFF);
        float multiplier = isTinted ? 0.55f : 0.8f;

        float r = ((tint >> 16) & 0xFF) / 255.0f * multiplier;
        float g = ((tint >> 8) & 0xFF) / 255.0f * multiplier;
        float b = (tint & 0xFF) / 255.0f * multiplier;

        // Seen from outside, x = 1 is on the right, so it takes u1.
        vc.addVertex(m, 1, 0, 1).setColor(r, g, b, 1f).setUv(u1, v1).setLight(light).setOverlay(overlay).setNormal(0, 0, 1);
        vc.addVertex(m, 1, h, 1).setColor(r, g, b, 1f).setUv(u1, vCrop).setLight(light).setOverlay(overlay).setNormal(0, 0, 1);
        vc.addVertex(m, 0, h, 1).setColor(r, g, b, 1f).setUv(u0, vCrop).setLight(light).setOverlay(overlay).setNormal(0, 0, 1);
        vc.addVertex(m, 0, 0, 1).setColor(r, g, b, 1f).setUv(u0, v1).setLight(light).setOverlay(overlay).setNormal(0, 0, 1);
    }

    private void west(VertexConsumer vc, PoseStack pose,
                      TextureAtlasSprite sprite, float h,
                      int light, int overlay, int tint) {
        Matrix4f m = pose.last().pose();

        float u0 = sprite.getU0();
        float v0 = sprite.getV0();
        float u1 = sprite.getU1();
        float v1 = sprite.getV1();

        float vCrop = v0 + ((v1 - v0) * (1.0f - h));

        boolean isTinted = ((tint & 0xFFFFFF) != 0xFFFFFF);
        // East and west faces use lower factors (0.45 tinted, 0.6 untinted) than north and south,
        // so the four sides shade differently.
        float multiplier = isTinted ? 0.45f : 0.6f;

        float r = ((tint >> 16) & 0xFF) / 255.0f * multiplier;
        float g = ((tint >> 8) & 0xFF) / 255.0f * multiplier;
        float b = (tint & 0xFF) / 255.0f * multiplier;

        // Seen from outside, z = 1 is on the right, so it takes u1.
        vc.addVertex(m, 0, 0, 1).setColor(r, g, b, 1f).setUv(u1, v1).setLight(light).setOverlay(overlay).setNormal(-1, 0, 0);
        vc.addVertex(m, 0, h, 1).setColor(r, g, b, 1f).setUv(u1, vCrop).setLight(light).setOverlay(overlay).setNormal(-1, 0, 0);
        vc.addVertex(m, 0, h, 0).setColor(r, g, b, 1f).setUv(u0, vCrop).setLight(light).setOverlay(overlay).setNormal(-1, 0, 0);
        vc.addVertex(m, 0, 0, 0).setColor(r, g, b, 1f).setUv(u0, v1).setLight(light).setOverlay(overlay).setNormal(-1, 0, 0);
    }

    private void east(VertexConsumer vc, PoseStack pose,
                      TextureAtlasSprite sprite, float h,
                      int light, int overlay, int tint) {
        Matrix4f m = pose.last().pose();

        float u0 = sprite.getU0();
        float v0 = sprite.getV0();
        float u1 = sprite.getU1();
        float v1 = sprite.getV1();

        float vCrop = v0 + ((v1 - v0) * (1.0f - h));

        boolean isTinted = ((tint & 0xFFFFFF) != 0xFFFFFF);
        // The same factors as west, so the two faces along the x axis match.
        float multiplier = isTinted ? 0.45f : 0.6f;

        float r = ((tint >> 16) & 0xFF) / 255.0f * multiplier;
        float g = ((tint >> 8) & 0xFF) / 255.0f * multiplier;
        float b = (tint & 0xFF) / 255.0f * multiplier;

        // Seen from outside, z = 0 is on the right, so it takes u1.
        vc.addVertex(m, 1, 0, 0).setColor(r, g, b, 1f).setUv(u1, v1).setLight(light).setOverlay(overlay).setNormal(1, 0, 0);
        vc.addVertex(m, 1, h, 0).setColor(r, g, b, 1f).setUv(u1, vCrop).setLight(light).setOverlay(overlay).setNormal(1, 0, 0);
        vc.addVertex(m, 1, h, 1).setColor(r, g, b, 1f).setUv(u0, vCrop).setLight(light).setOverlay(overlay).setNormal(1, 0, 0);
        vc.addVertex(m, 1, 0, 1).setColor(r, g, b, 1f).setUv(u0, v1).setLight(light).setOverlay(overlay).setNormal(1, 0, 0);
    }

    @Override
    public boolean shouldRenderOffScreen(SlopeBlockEntity blockEntity) {
        // Returning true asks the game to keep drawing these block entities rather than culling
        // them along with their chunk section.
        return true;
    }
}
