// Stand-in for Minecraft's StateDefinition: the properties a block's states have.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public final class StateDefinition<O, S> {
    private final S any;

    public StateDefinition(S any) {
        this.any = any;
    }

    public S any() {
        return any;
    }

    public static final class Builder<O, S> {
        public final List<IntegerProperty> properties = new ArrayList<>();

        public Builder<O, S> add(IntegerProperty... added) {
            // Repeated properties are kept here, while Minecraft's builder throws on a duplicate
            // name.
            properties.addAll(List.of(added));
            return this;
        }
    }
}
