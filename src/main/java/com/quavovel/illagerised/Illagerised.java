package com.quavovel.illagerised;

import net.minecraftforge.fml.common.Mod;

@Mod(Illagerised.MODID)
public class Illagerised {
    public static final String MODID = "illagerised";

    public Illagerised() {
        // The handler classes are registered by their bus-subscriber annotation.
    }
}
