// Stand-in of Minecraft's level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.Heightmap;

public class Level {
    public final List<Entity> entities = new ArrayList<>();
    private final MinecraftServer server;
    public boolean day = true;
    public int surface = 64;

    public Level(MinecraftServer server) { this.server = server; }

    public boolean m_5776_() { return server == null; }
    public MinecraftServer m_7654_() { return server; }
    public boolean m_46461_() { return day; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    /**
     * One surface height for every column and heightmap; Minecraft reads the column's heightmap.
     */
    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) { return new BlockPos(pos.x(), surface, pos.z()); }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entities.contains(entity)) entity.m_8119_();
        }
    }
}
