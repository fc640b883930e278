// Stand-in of Minecraft's entity types.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Pillager> f_20513_ = new EntityType<>(Pillager::new);
    public static final EntityType<Vindicator> f_20493_ = new EntityType<>(Vindicator::new);
    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) { this.factory = factory; }

    public T m_20615_(Level level) { return factory.apply(level); }
}
