/*
 * Gives each server-side illager a one-time loadout and health upgrade a few ticks after it
 * appears, and drives a boss bar for the strongest variant. On each tick a persistent flag gates a
 * random roll. The roll either swaps the illager for a karambit vindicator, arms it with a pistol
 * and grenade, or ranks it by the weapon already in its main hand. applyRankByWeapon turns a
 * weapon id into armour and max health, and for the karambit also a boss bar. That bar is kept in
 * a shared map that the tick handler refreshes and the leave-level handler clears.
 */
package com.quavovel.illagerised;

import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge bus by this annotation. The handlers are static, so they run
 * without any instance.
 */
@Mod.EventBusSubscriber(modid = Illagerised.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class IllagerRankHandler {

    /**
     * Persistent-data flag; once it is true, that entity is never rolled again.
     */
    private static final String RANK_TAG = "MilitarizedRankAssigned";

    // This map holds a reference to each boss bar, keyed by the entity it belongs to.
    // When an entity leaves its level (killed/unloaded), its entry and bar are removed.
    private static final WeakHashMap<AbstractIllager, ServerBossEvent> BOSS_BARS = new WeakHashMap<>();

    /**
     * Rank assignment happens at most once per entity, while the boss-bar refresh runs every tick
     * for entities that have a bar.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // Client copies stop here, so rolls, loadouts and bars exist only on the server.
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof AbstractIllager illager)) return;

        CompoundTag nbt = illager.getPersistentData();
        
        // --- Rank Assignment Logic ---
        if (!nbt.m_128471_(RANK_TAG)) {
            // Wait a few ticks after spawn
            if (illager.f_19797_ > 5) {
                
                // Karambit 1%, pistol and RGN 7%, else native weapon
                double roll = illager.m_217043_().m_188500_();

                // One roll in [0,1) picks a band: below 0.01 karambit, 0.01 up to 0.08 pistol and
                // grenade, the rest native weapons; a roll of 0.05 fails the first test and passes
                // the second.
                if (roll < 0.01) {
                    // --- 1% CHANCE: REPLACE WITH A KARAMBIT VINDICATOR ---
                    Vindicator vindicator = EntityType.f_20493_.m_20615_(illager.m_9236_());
                    // If creation returns null, no flag is written, so the illager rolls again on
                    // a later tick.
                    if (vindicator != null) {
                        vindicator.m_7678_(illager.m_20185_(), illager.m_20186_(), illager.m_20189_(), illager.m_146908_(), illager.m_146909_());
                        ItemStack karambit = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lrtactical:melee")));
                        // The generic melee item becomes a specific weapon through this id string,
                        // the same key that getWeaponIdentifier reads back.
                        karambit.m_41784_().m_128359_("MeleeWeaponId", "lrtactical:karambit");
                        vindicator.m_21008_(InteractionHand.MAIN_HAND, karambit);
                        applyRankByWeapon(vindicator, "lrtactical:karambit");
                        // The vindicator is flagged before it joins the level, so its own ticks
                        // keep this loadout instead of rolling.
                        vindicator.getPersistentData().m_128379_(RANK_TAG, true);
                        illager.m_9236_().m_7967_(vindicator);
                        // Discard and return so that nothing more, including the boss-bar refresh,
                        // runs for the replaced illager.
                        illager.m_146870_();
                        return;
                    }
                } else if (roll < 0.08) {
                    // --- 7% CHANCE: GIVE PISTOL AND RGN GRENADE ---
                    ItemStack pistol = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("tacz:modern_kinetic_gun")));
                    pistol.m_41784_().m_128359_("GunId", "tacz:m9a4");
                    illager.m_21008_(InteractionHand.MAIN_HAND, pistol);

                    ItemStack rgn = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lrtactical:throwable")));
                    rgn.m_41784_().m_128359_("ThrowableId", "lrtactical:rgn");
                    illager.m_21008_(InteractionHand.OFF_HAND, rgn);
                    
                    // The rank comes from the grenade id, not the pistol, which gives juggernaut
                    // armour and 45 health.
                    applyRankByWeapon(illager, "lrtactical:rgn");
                    illager.getPersistentData().m_128379_(RANK_TAG, true);
                } else {
                     // --- 92% CHANCE: NATIVE WEAPONS ---
                     ItemStack mainHand = illager.m_21205_();
                    if (!mainHand.m_41619_()) {
                        String weaponId = getWeaponIdentifier(mainHand);
                        if (weaponId != null) {
                            applyRankByWeapon(illager, weaponId);
                        }
                    }
                    // The flag is set even when nothing matched, so an illager with an empty or
                    // unranked main hand keeps its vanilla gear and is not rolled again.
                    illager.getPersistentData().m_128379_(RANK_TAG, true);
                }
            }
        }

        // Only the karambit rank adds an entry, so other illagers skip this block.
        if (BOSS_BARS.containsKey(illager)) {
            ServerBossEvent bossBar = BOSS_BARS.get(illager);
            // Bar fill is current health over max health; 50 of 100 shows the bar half full.
            bossBar.m_142711_(illager.m_21223_() / illager.m_21233_());

            // Persistent update of players in range
            for (ServerPlayer player : illager.m_9236_().m_7654_().m_6846_().m_11314_()) {
                // A squared distance under 1600 means within 40 blocks in the same level; every
                // other player is removed each tick, so the bar follows players as they move.
                if (player.m_9236_() == illager.m_9236_() && player.m_20280_(illager) < 1600) {
                    bossBar.m_6543_(player);
                } else {
                    bossBar.m_6539_(player);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
        // Returns null for any entity without a bar, which makes this a no-op for most entities.
        ServerBossEvent bossBar = BOSS_BARS.remove(event.getEntity());
        if (bossBar != null) bossBar.m_7706_();
    }

    /**
     * Checks the gun, melee and throwable id keys in the tag, in that order, then falls back to
     * the registry name. A plain iron axe has none of these keys, so its registry name is returned
     * and no rank case matches it.
     */
    private static String getWeaponIdentifier(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null) {
            if (tag.m_128441_("GunId")) return tag.m_128461_("GunId");
            if (tag.m_128441_("MeleeWeaponId")) return tag.m_128461_("MeleeWeaponId");
            if (tag.m_128441_("ThrowableId")) return tag.m_128461_("ThrowableId");
        }
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
        return key != null ? key.toString() : null;
    }

    /**
     * Ids that share a case get the same rank; an unlisted id returns false and changes nothing.
     */
    private static boolean applyRankByWeapon(AbstractIllager illager, String weaponId) {
        switch (weaponId) {
            case "lrtactical:karambit":
                equipArmor(illager, "lrarmor:dea_helmet", "lrarmor:joker_chestplate", "lrarmor:joker_leggings", "lrarmor:joker_boots");
                setHealth(illager, 100.0f);
                // Storing the bar in BOSS_BARS is what makes onLivingTick update and show it.
                ServerBossEvent bossBar = new ServerBossEvent(Component.m_237113_("Illager Assassin"), BossEvent.BossBarColor.RED, BossEvent.BossBarOverlay.NOTCHED_6);
                BOSS_BARS.put(illager, bossBar);
                return true;

            case "tacz:m320":
            case "tacz:rpk":
                equipArmor(illager, "marbledsarsenal:olive_juggernaut_armor_helmet", "marbledsarsenal:olive_juggernaut_armor_chestplate", "marbledsarsenal:olive_juggernaut_armor_leggings", "marbledsarsenal:olive_juggernaut_armor_boots");
                setHealth(illager, 50.0f);
                return true;

            case "lrtactical:rgn":
                equipArmor(illager, "marbledsarsenal:olive_juggernaut_armor_helmet", "marbledsarsenal:olive_juggernaut_armor_chestplate", "marbledsarsenal:olive_juggernaut_armor_leggings", "marbledsarsenal:olive_juggernaut_armor_boots");
                setHealth(illager, 45.0f);
                return true;

            case "tacz:m107":
                equipArmor(illager, "marbledsarsenal:oak_ghillie_helmet", "marbledsarsenal:oak_ghillie_chestplate", "marbledsarsenal:oak_ghillie_leggings", "marbledsarsenal:oak_ghillie_boots");
                setHealth(illager, 30.0f);
                return true;

            case "tacz:rhino357":
                equipArmor(illager, "marbledsarsenal:red_military_beret", "lrarmor:scout_chestplate", "lrarmor:scout_leggings", "lrarmor:scout_boots");
                setHealth(illager, 40.0f);
                return true;

            case "tacz:m870":
            case "tacz:kar98":
                equipArmor(illager, "marbledsarsenal:olive_combat_helmet", "marbledsarsenal:olive_plate_carrier_light", "marbledsarsenal:riot_armor_leggings", "marbledsarsenal:swat_armor_boots");
                setHealth(illager, 24.0f);
                return true;

            default:
                return false;
        }
    }

    /**
     * Max health is set first because current health is capped at the max; in the other order, a
     * target of 100 would be cut down to a lower old maximum.
     */
    private static void setHealth(AbstractIllager illager, float health) {
        illager.m_21051_(Attributes.f_22276_).m_22100_(health);
        illager.m_21153_(health);
    }

    private static void equipArmor(AbstractIllager illager, String head, String chest, String legs, String feet) {
        illager.m_8061_(EquipmentSlot.HEAD, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(head))));
        illager.m_8061_(EquipmentSlot.CHEST, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(chest))));
        illager.m_8061_(EquipmentSlot.LEGS, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(legs))));
        illager.m_8061_(EquipmentSlot.FEET, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(feet))));
        
        // Each armour piece gets a 0.05 drop chance, which is 5% per piece on death.
        illager.m_21409_(EquipmentSlot.HEAD, 0.05f);
        illager.m_21409_(EquipmentSlot.CHEST, 0.05f);
        illager.m_21409_(EquipmentSlot.LEGS, 0.05f);
        illager.m_21409_(EquipmentSlot.FEET, 0.05f);
    }
}
