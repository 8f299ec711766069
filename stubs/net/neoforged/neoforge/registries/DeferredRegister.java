// Stand-in for NeoForge's DeferredRegister: fills its registry when the host posts RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<Registry<T>> registryKey;
    private final String namespace;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Repeated names and calls made after filling don't throw here, while NeoForge's
        // DeferredRegister throws on both.
        RegistryObject<I> holder = new RegistryObject<>(namespace + ":" + name);
        entries.put((RegistryObject<T>) holder, supplier);
        return holder;
    }

    public void register(IEventBus bus) {
        // Binding to a second bus doesn't throw here, as it does in NeoForge.
        bus.addListener(RegisterEvent.class, this::addEntries);
    }

    private void addEntries(RegisterEvent event) {
        if (!registryKey.equals(event.getRegistryKey())) return;
        Registry<T> registry = Registry.byKey(registryKey);
        entries.forEach((holder, supplier) -> {
            holder.value = supplier.get();
            registry.register(holder.getId(), holder.value);
        });
    }
}
