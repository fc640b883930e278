// Stand-in of Minecraft's server boss bar.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.world.BossEvent;

public class ServerBossEvent extends BossEvent {
    public final Component name;
    public float progress = 1.0F;
    private final Set<ServerPlayer> players = new HashSet<>();

    /**
     * Color and overlay are dropped; Minecraft's boss event keeps both.
     */
    public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) { this.name = name; }

    public void m_142711_(float progress) { this.progress = progress; }
    public void m_6543_(ServerPlayer player) { players.add(player); player.bossBars.add(this); }
    public void m_6539_(ServerPlayer player) { players.remove(player); player.bossBars.remove(this); }
    public void m_7706_() { List.copyOf(players).forEach(this::m_6539_); }
}
