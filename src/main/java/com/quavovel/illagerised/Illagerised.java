package com.quavovel.illagerised;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(Illagerised.MODID)
public class Illagerised {
    public static final String MODID = "illagerised";

    public Illagerised() {
        FMLJavaModLoadingContext.get().getModEventBus();
        // The handler classes are registered by their bus-subscriber annotation.
    }
}
