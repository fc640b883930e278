// Stand-in of Minecraft's illagers.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Here it is concrete and extends Mob directly; Minecraft's is abstract and extends Raider.
 */
public class AbstractIllager extends Mob {
    public AbstractIllager(Level level) { super(level); }
}
