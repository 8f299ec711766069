/*
 * Declares the mod's slope block in a deferred register under the sarosslopes namespace; the block
 * is only constructed when the register fires.
 */
package de.zaltatia.sarosslopes.registry;

import de.zaltatia.sarosslopes.block.SlopeBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.ForgeRegistries;
import net.neoforged.neoforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "sarosslopes");

    /**
     * Other registries read this entry through get(), which works only after registration;
     * strength(1f) sets both hardness and blast resistance to 1, and stone sets its map colour.
     */
    public static final RegistryObject<Block> SLOPE_BLOCK =
            BLOCKS.register("slope_block",
                    () -> new SlopeBlock(BlockBehaviour.Properties.of()
                            .mapColor(MapColor.STONE)
                            .strength(1f)));
}
