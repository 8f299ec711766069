// Stand-in for Minecraft's BufferBuilder: keeps each vertex so a run can read what was drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BufferBuilder implements VertexConsumer {
    /**
     * Unlike Minecraft's BufferBuilder, which writes vertex data into a byte buffer, this stub
     * keeps every vertex as an object in this public list.
     */
    public final List<Vertex> vertices = new ArrayList<>();

    public static final class Vertex {
        public float x, y, z, red, green, blue, alpha, u, v, normalX, normalY, normalZ;
        public int light, overlay;
    }

    private Vertex last() {
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public VertexConsumer addVertex(Matrix4f pose, float x, float y, float z) {
        Vector3f p = pose.transformPosition(x, y, z, new Vector3f());
        Vertex vertex = new Vertex();
        vertex.x = p.x;
        vertex.y = p.y;
        vertex.z = p.z;
        vertices.add(vertex);
        return this;
    }

    @Override
    public VertexConsumer setColor(float red, float green, float blue, float alpha) {
        Vertex vertex = last();
        vertex.red = red;
        vertex.green = green;
        vertex.blue = blue;
        vertex.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer setUv(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    @Override
    public VertexConsumer setLight(int packedLight) {
        last().light = packedLight;
        return this;
    }

    @Override
    public VertexConsumer setOverlay(int packedOverlay) {
        last().overlay = packedOverlay;
        return this;
    }

    @Override
    public VertexConsumer setNormal(float x, float y, float z) {
        Vertex vertex = last();
        vertex.normalX = x;
        vertex.normalY = y;
        vertex.normalZ = z;
        return this;
    }
}
