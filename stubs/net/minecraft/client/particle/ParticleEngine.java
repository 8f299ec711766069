// Stand-in for Minecraft's ParticleEngine: keeps the particles added.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

public class ParticleEngine {
    public final List<TerrainParticle> particles = new ArrayList<>();

    public void add(TerrainParticle particle) {
        particles.add(particle);
    }
}
