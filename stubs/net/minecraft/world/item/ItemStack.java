// Stand-in of Minecraft's item stack.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:air")));
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }

    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public CompoundTag m_41783_() { return tag; }
    /**
     * Ignores count; in Minecraft a zero count also makes a stack empty.
     */
    public boolean m_41619_() { return item == EMPTY.item; }
    public Item m_41720_() { return item; }
}
