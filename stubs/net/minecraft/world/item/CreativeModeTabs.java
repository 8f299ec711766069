// Stand-in for Minecraft's CreativeModeTabs: the keys of the creative tabs.
package net.minecraft.world.item;

import java.util.List;

public final class CreativeModeTabs {
    public static final String BUILDING_BLOCKS = "minecraft:building_blocks";
    public static final String TOOLS_AND_UTILITIES = "minecraft:tools_and_utilities";
    public static final List<String> ALL = List.of(BUILDING_BLOCKS, TOOLS_AND_UTILITIES);

    private CreativeModeTabs() {
    }
}
