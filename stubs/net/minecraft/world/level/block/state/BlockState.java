// Stand-in for Minecraft's BlockState: a block with a value per property.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
    public Block getBlock() {
        return block;
    }

    public boolean hasProperty(IntegerProperty property) {
        return values.containsKey(property);
    }

    public Integer getValue(IntegerProperty property) {
        if (!hasProperty(property)) throw new IllegalArgumentException("No property " + property.name() + " in " + this);
        return values.get(property);
    }

    public BlockState setValue(IntegerProperty property, int value) {
        if (!hasProperty(property) || value < property.min() || value > property.max()) {
            throw new IllegalArgumentException("Cannot set " + property.name() + " to " + value + " on " + this);
        }
        Map<IntegerProperty, Integer> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        // Builds a new state each call, so == fails where Minecraft's shared states would match;
        // use equals.
        return new BlockState(block, changed);
    }

    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
        return block.getShape(this, level, pos, CollisionContext.empty()).equals(Shapes.block());
    }

    public SoundType getSoundType(LevelReader level, BlockPos pos, Entity entity) {
        return block.getSoundType(this, level, pos, entity);
    }

    public List<ItemStack> getDrops(LootParams.Builder builder) {
        return block.getDrops(this, builder);
    }

    public long getSeed(BlockPos pos) {
        // Not Minecraft's seed hash: (1,2,3) gives (1*31+2)*31+3 = 1026.
        return ((long) pos.getX() * 31 + pos.getY()) * 31 + pos.getZ();
    }

    @Override
    public String toString() {
        return Registry.byKey(Registries.BLOCK).getKey(block) + values;
    }
}
