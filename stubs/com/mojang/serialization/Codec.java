// Stand-in for Mojang's DataFixerUpper Codec: turns a value into its stored form and back.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * Returns plain values, unlike the game's Codec, which encodes through DynamicOps into a
     * DataResult.
     */
    Object encode(A value);

    A decode(Object stored);
}
