// Stand-in of Minecraft's mob.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    public MobSpawnType spawnType;

    public Mob(Level level) { super(level); }

    public void m_21409_(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    /**
     * Only records the type; Minecraft's also sets handedness and a follow-range bonus.
     */
    public void m_6518_(ServerLevel level, DifficultyInstance difficulty, MobSpawnType type, Object spawnData, CompoundTag tag) { spawnType = type; }
}
