// Stand-in for Minecraft's LootParams: the parameters a loot roll reads.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class LootParams {
    private LootParams() {
    }

    public static class Builder {
        private final Map<LootContextParams.Param<?>, Object> params = new HashMap<>();

        public <T> Builder withParameter(LootContextParams.Param<T> param, T value) {
            params.put(param, value);
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T> T getParameter(LootContextParams.Param<T> param) {
            // A parameter that was never set gives null here, while Minecraft's builder throws.
            return (T) params.get(param);
        }
    }
}
