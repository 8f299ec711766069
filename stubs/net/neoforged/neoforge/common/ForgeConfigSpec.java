// Stand-in for NeoForge's config spec: built from a builder, holding no entries here.
package net.neoforged.neoforge.common;

public class ForgeConfigSpec {
    public static class Builder {
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
