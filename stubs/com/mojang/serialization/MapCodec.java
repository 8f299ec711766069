// Stand-in for Mojang's DataFixerUpper MapCodec: only the type a block's codec() answers.
package com.mojang.serialization;

public final class MapCodec<A> {
}
