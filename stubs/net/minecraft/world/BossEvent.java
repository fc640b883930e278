// Stand-in of Minecraft's boss bar kinds.
package net.minecraft.world;

public class BossEvent {
    public enum BossBarColor { RED }

    public enum BossBarOverlay { NOTCHED_6 }
}
