// Stand-in of Forge's registries.
package net.minecraftforge.registries;

public class ForgeRegistries {
    public static final IForgeRegistry ITEMS = new IForgeRegistry();
}
