// Stand-in of Minecraft's player list.
package net.minecraft.server.players;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final MinecraftServer server;

    public PlayerList(MinecraftServer server) { this.server = server; }

    /**
     * Built from level entities, not joined players.
     */
    public List<ServerPlayer> m_11314_() { return server.levels.stream().flatMap(level -> level.m_6907_().stream()).toList(); }
}
