/*
 * During daytime, spawns a four-pillager patrol near one player at random intervals. Each
 * END-phase tick of a server level in daytime advances one static counter. Every 6000 such ticks
 * the counter resets and, with 30% probability, a patrol spawns 30 to 39 blocks from the first
 * player the level lists.
 */
package com.quavovel.illagerised;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = Illagerised.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PatrolManager {

    /**
     * The counter is shared by every server level and only advances while the ticking level is in
     * daytime, so night ticks pause the count without resetting it.
     */
    private static int tickCounter = 0;
    private static final int PATROL_CHECK_INTERVAL = 6000; // 5 minutes (20 ticks/sec * 60 * 5)

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level) {
            if (!level.m_46461_()) return; // Only run during the day

            tickCounter++;
            if (tickCounter >= PATROL_CHECK_INTERVAL) {
                tickCounter = 0;
                if (Math.random() < 0.30) { // 30% chance
                    // Target the first player in the level
                    for (ServerPlayer player : level.m_6907_()) {
                        spawnBonusPatrol(level, player);
                        break; 
                    }
                }
            }
        }
    }

    private static void spawnBonusPatrol(ServerLevel level, ServerPlayer player) {
        // Find a spawn spot 30-39 blocks away from player
        double angle = Math.random() * 2 * Math.PI;
        // Truncation gives a distance of 30 to 39; for example, angle 0 with distance 35 puts the
        // spot 35 blocks along +x.
        int distance = 30 + (int)(Math.random() * 10);
        int x = player.m_146903_() + (int)(Math.cos(angle) * distance);
        int z = player.m_146907_() + (int)(Math.sin(angle) * distance);
        
        // The y of 0 is replaced by the top motion-blocking block of that column, ignoring leaves,
        // so all four pillagers stand on the surface at the same spot.
        BlockPos spawnPos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, 0, z));

        for (int i = 0; i < 4; i++) {
            Pillager pillager = EntityType.f_20513_.m_20615_(level);
            if (pillager != null) {
                pillager.m_6034_(spawnPos.m_123341_(), spawnPos.m_123342_(), spawnPos.m_123343_());
                pillager.m_33070_(player.m_20183_()); // Set patrol target to player
                // The position is set before finalizing, so difficulty and spawn setup use the
                // chosen spot.
                pillager.m_6518_(level, level.m_6436_(spawnPos), MobSpawnType.PATROL, null, null);
                level.m_7967_(pillager);
            }
        }
    }
}
