// Stand-in of Minecraft's vindicator.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Vindicator extends AbstractIllager {
    public Vindicator(Level level) { super(level); }
}
