// Stand-in for Minecraft's VertexConsumer: the calls a renderer makes per vertex.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

public interface VertexConsumer {
    VertexConsumer addVertex(Matrix4f pose, float x, float y, float z);

    VertexConsumer setColor(float red, float green, float blue, float alpha);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setLight(int packedLight);

    VertexConsumer setOverlay(int packedOverlay);

    VertexConsumer setNormal(float x, float y, float z);
}
