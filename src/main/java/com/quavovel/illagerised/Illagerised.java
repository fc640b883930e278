package com.quavovel.illagerised;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Illagerised.MODID)
public class Illagerised {
    public static final String MODID = "illagerised";

    public Illagerised() {
        FMLJavaModLoadingContext.get().getModEventBus();
        MinecraftForge.EVENT_BUS.register(this);
        // Both classes also carry the bus-subscriber annotation, which covers their static
        // handlers.
        MinecraftForge.EVENT_BUS.register(new IllagerRankHandler());
        MinecraftForge.EVENT_BUS.register(new PatrolManager());
    }
}
