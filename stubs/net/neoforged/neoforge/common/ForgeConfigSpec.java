// Stand-in for NeoForge's config spec (not the real loader): built from a builder, holding no entries here.
package net.neoforged.neoforge.common;

import net.neoforged.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec {
    public static class Builder {
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
