// Stand-in of Forge's registry, of items, as a class: it has every id of the pack.
package net.minecraftforge.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class IForgeRegistry {
    private final Map<ResourceLocation, Item> items = new HashMap<>();

    public Item getValue(ResourceLocation id) { return items.computeIfAbsent(id, Item::new); }
    public ResourceLocation getKey(Item item) { return item.id(); }
}
