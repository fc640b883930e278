// Stand-in of Minecraft's entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;

public class Entity {
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private final RandomSource random = new RandomSource();
    private double x, y, z;
    private float yRot, xRot;
    public int f_19797_;

    public Entity(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public void m_146870_() { level.entities.remove(this); MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(this)); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public int m_146903_() { return (int) Math.floor(x); }
    public int m_146907_() { return (int) Math.floor(z); }
    public BlockPos m_20183_() { return new BlockPos(m_146903_(), (int) Math.floor(y), m_146907_()); }
    public double m_20280_(Entity other) { return Math.pow(x - other.x, 2) + Math.pow(y - other.y, 2) + Math.pow(z - other.z, 2); }
    public RandomSource m_217043_() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Here the count rises after the living-tick event; Minecraft's server level raises it before
     * calling tick, so Forge handlers there see the new count.
     */
    public void m_8119_() { f_19797_++; }
}
