// Stand-in of Minecraft's player.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ServerPlayer extends LivingEntity {
    /**
     * Minecraft's player has no such set; its boss events keep their own players instead.
     */
    public final Set<ServerBossEvent> bossBars = new LinkedHashSet<>();

    public ServerPlayer(Level level) { super(level); }
}
