// Stand-in of Forge's event for an entity leaving its level.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class EntityLeaveLevelEvent extends Event {
    private final Entity entity;

    public EntityLeaveLevelEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
