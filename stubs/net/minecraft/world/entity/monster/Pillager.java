// Stand-in of Minecraft's pillager.
package net.minecraft.world.entity.monster;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Pillager extends AbstractIllager {
    /**
     * Public here, while Minecraft keeps the patrol target private in PatrollingMonster behind a
     * getter.
     */
    public BlockPos patrolTarget;

    public Pillager(Level level) { super(level); }

    public void m_33070_(BlockPos target) { patrolTarget = target; }
}
