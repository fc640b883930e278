// Stand-in of Minecraft's item.
package net.minecraft.world.item;

public class Item {
}
