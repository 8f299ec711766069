// Stand-in for Minecraft's HolderLookup: finds a registry by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    interface Provider {
        /**
         * Never throws in this stub; Minecraft throws for a registry it lacks.
         */
        default <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
            return Registry.byKey(key);
        }
    }
}
