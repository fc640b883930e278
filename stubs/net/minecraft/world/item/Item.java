// Stand-in of Minecraft's item: its id in the registry.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public record Item(ResourceLocation id) {
}
