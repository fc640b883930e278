// Stand-in of Minecraft's living entity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private final AttributeInstance maxHealth = new AttributeInstance();
    private float health = m_21233_();

    public LivingEntity(Level level) { super(level); }

    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }
    /**
     * Whatever attribute is asked for, this gives the one max-health instance; Minecraft gives
     * that attribute's own instance, or null if the entity lacks it.
     */
    public AttributeInstance m_21051_(Attribute attribute) { return maxHealth; }
    public float m_21223_() { return health; }
    public float m_21233_() { return (float) maxHealth.m_22135_(); }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this));
        super.m_8119_();
    }
}
