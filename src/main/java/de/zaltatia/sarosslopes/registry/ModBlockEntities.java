/*
 * Declares the slope block entity type in a deferred register under the sarosslopes namespace,
 * building it lazily so it binds SlopeBlockEntity's constructor to the slope block from ModBlocks.
 */
package de.zaltatia.sarosslopes.registry;

import de.zaltatia.sarosslopes.block.SlopeBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.ForgeRegistries;
import net.neoforged.neoforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "sarosslopes");

    /**
     * The supplier calls ModBlocks.SLOPE_BLOCK.get(), so that block must already be registered
     * when this register fires; build(null) passes no data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<SlopeBlockEntity>> SLOPE_BE =
            BLOCK_ENTITIES.register("slope_block_entity",
                    () -> BlockEntityType.Builder.of(SlopeBlockEntity::new, ModBlocks.SLOPE_BLOCK.get()).build(null));
}
