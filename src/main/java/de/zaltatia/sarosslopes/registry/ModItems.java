/*
 * Declares the slopes tool item in a deferred register under the sarosslopes namespace.
 */
package de.zaltatia.sarosslopes.registry;

import de.zaltatia.sarosslopes.SlopesToolItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.ForgeRegistries;
import net.neoforged.neoforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "sarosslopes");

    /**
     * The supplier creates the SlopesToolItem only when the register fires; stacksTo(1) limits
     * each stack to a single tool.
     */
    public static final RegistryObject<Item> SLOPES_TOOL =
            ITEMS.register("slopes_tool",
                    () -> new SlopesToolItem(new Item.Properties().stacksTo(1)));
}
