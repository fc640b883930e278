/*
 * JUnit tests that tick pillagers in a server level and check the helmet, health and rank flag
 * each one ends with, plus patrol spawning, model scales and armour drawing. Mods load once for
 * the class, while the instance fields give every test a new level and player. illager builds a
 * pillager with a fixed roll, an optional tagged gun stack and a place in a level; rank folds the
 * outcome into one string for comparison.
 */
package com.quavovel.illagerised;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

class IllagerisedTest {
    final ServerLevel level = new ServerLevel(new MinecraftServer());
    final ServerPlayer player = new ServerPlayer(level);

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.loadMods();
    }

    /**
     * tag alternates keys and values and must have an even length, since an odd one throws at
     * tag[i + 1].
     */
    static Pillager illager(Level level, double roll, String... tag) {
        Pillager illager = new Pillager(level) {
            // Every draw from this pillager's random source returns roll, so the branch a test
            // reaches depends on roll, not chance.
            public RandomSource m_217043_() {
                return new RandomSource() {
                    public double m_188500_() { return roll; }
                };
            }
        };
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("tacz:modern_kinetic_gun")));
        for (int i = 0; i < tag.length; i += 2) stack.m_41784_().m_128359_(tag[i], tag[i + 1]);
        if (tag.length > 0) illager.m_21008_(InteractionHand.MAIN_HAND, stack);
        level.m_7967_(illager);
        return illager;
    }

    static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tick();
    }

    /**
     * An untouched pillager gives "minecraft:air 20.0/20.0 false": helmet id, health over max
     * health, then the MilitarizedRankAssigned flag.
     */
    static String rank(LivingEntity entity) {
        return ForgeRegistries.ITEMS.getKey(entity.m_6844_(EquipmentSlot.HEAD).m_41720_()) + " " + entity.m_21223_() + "/" + entity.m_21233_() + " "
                + entity.getPersistentData().m_128471_("MilitarizedRankAssigned");
    }

    @Test
    void nativeWeaponGivesItsRankOnceAfterTheFifthTick() {
        Pillager sniper = illager(level, 0.08, "GunId", "tacz:m107");
        // Six ticks leave the pillager as it was; the seventh ranks it, raising health and max
        // health from 20 to 30.
        tick(level, 6);
        assertEquals("minecraft:air 20.0/20.0 false", rank(sniper));
        tick(level, 1);
        assertEquals("marbledsarsenal:oak_ghillie_helmet 30.0/30.0 true", rank(sniper));
        // Each armour slot gets 0.05; EnumMap prints keys in the enum's order, hence FEET first.
        assertEquals("{FEET=0.05, LEGS=0.05, CHEST=0.05, HEAD=0.05}", sniper.dropChances.toString());
        // A new gun id after ranking must not rank again: max health is still 30 a tick later.
        sniper.m_21205_().m_41784_().m_128359_("GunId", "tacz:rpk");
        tick(level, 1);
        assertEquals(30, sniper.m_21233_());
    }

    @Test
    void rollUnderEightPercentGivesPistolAndGrenade() {
        // With 0.01 instead of 0.08, the gun id is swapped, a throwable fills the off hand and max
        // health becomes 45.
        Pillager illager = illager(level, 0.01, "GunId", "tacz:m107");
        tick(level, 7);
        assertEquals("tacz:m9a4", illager.m_21205_().m_41783_().m_128461_("GunId"));
        assertEquals("lrtactical:rgn", illager.m_6844_(EquipmentSlot.OFFHAND).m_41783_().m_128461_("ThrowableId"));
        assertEquals("marbledsarsenal:olive_juggernaut_armor_helmet 45.0/45.0 true", rank(illager));
    }

    @Test
    void rollUnderOnePercentMakesAnAssassinWhoseBossBarFollowsHealthAndPlayersWithinFortyBlocksUntilItLeaves() {
        // The player takes index 0, so the vindicator that takes the pillager's place is read from
        // index 1.
        level.m_7967_(player);
        Pillager illager = illager(level, 0.0099, "GunId", "tacz:m107");
        illager.m_7678_(30, 1, 20, 30, 10);
        tick(level, 7);
        Vindicator vindicator = (Vindicator) level.entities.get(1);
        assertEquals(List.of(30.0, 1.0, 20.0, 30f, 10f), List.of(vindicator.m_20185_(), vindicator.m_20186_(), vindicator.m_20189_(), vindicator.m_146908_(), vindicator.m_146909_()));
        assertEquals("lrtactical:karambit", vindicator.m_21205_().m_41783_().m_128461_("MeleeWeaponId"));
        assertEquals("lrarmor:dea_helmet 100.0/100.0 true", rank(vindicator));
        vindicator.m_21153_(25);
        tick(level, 1);
        ServerBossEvent bar = player.bossBars.iterator().next();
        assertEquals("Illager Assassin 0.25", bar.name.text() + " " + bar.progress);
        // From here the vindicator at (30, 1, 20) is about 92 blocks away (squared 8469), beyond
        // forty, so the bar must go.
        player.m_6034_(0, 64, -40);
        tick(level, 1);
        assertTrue(player.bossBars.isEmpty());
        // Back at the origin the distance is about 36.1 (squared 1301); the discard must then
        // clear the bar with no tick between.
        player.m_6034_(0, 0, 0);
        tick(level, 1);
        vindicator.m_146870_();
        assertTrue(player.bossBars.isEmpty());
    }

    @Test
    void unknownOrEmptyWeaponsAreLeftAsTheyWereClientLevelsUntouchedAndTagIdsWinInOrder() {
        Pillager unknown = illager(level, 0.5, "GunId", "tacz:aug");
        Pillager empty = illager(level, 0.5);
        // With GunId present, the result matches the sniper rank of the first test, whatever other
        // ids come first.
        Pillager gun = illager(level, 0.5, "ThrowableId", "lrtactical:rgn", "MeleeWeaponId", "tacz:kar98", "GunId", "tacz:m107");
        Pillager melee = illager(level, 0.5, "ThrowableId", "lrtactical:rgn", "MeleeWeaponId", "tacz:kar98");
        // A level with a null server counts as client side; its illager must stay unranked and
        // needs its own tick call.
        Pillager client = illager(new Level(null), 0.5, "GunId", "tacz:m107");
        tick(level, 8);
        tick(client.m_9236_(), 8);
        assertEquals(List.of("minecraft:air 20.0/20.0 true", "minecraft:air 20.0/20.0 true", "marbledsarsenal:oak_ghillie_helmet 30.0/30.0 true",
                "marbledsarsenal:olive_combat_helmet 24.0/24.0 true", "minecraft:air 20.0/20.0 false"), List.of(rank(unknown), rank(empty), rank(gun), rank(melee), rank(client)));
    }

    @Test
    void daytimePatrolsBringFourPillagersNearTheFirstPlayerAndNoneAtNight() {
        player.m_6034_(100.5, 64, -20.5);
        level.m_7967_(player);
        level.surface = 71;
        level.day = false;
        tick(level, 120000);
        level.day = true;
        // Day is switched on, then at most 40 steps of 6000 ticks run, stopping once anything
        // besides the player exists.
        for (int checks = 0; checks < 40 && level.entities.size() == 1; checks++) tick(level, 6000);
        assertEquals(5, level.entities.size());
        Pillager first = (Pillager) level.entities.get(1);
        double distance = Math.hypot(first.m_20185_() - 100, first.m_20189_() + 21);
        // hypot measures only horizontal distance from the player's block (100, -21); the first
        // pillager must stand 28 to 40 blocks out, at height 71.
        assertTrue(distance > 28 && distance < 40 && first.m_20186_() == 71);
        for (Entity pillager : level.entities.subList(1, 5)) {
            // All four share one block, target the player's block and record the PATROL spawn
            // type.
            assertEquals(List.of(first.m_20183_(), player.m_20183_(), MobSpawnType.PATROL), List.of(pillager.m_20183_(), ((Pillager) pillager).patrolTarget, ((Mob) pillager).spawnType));
        }
    }

    @Test
    void illagerModelIsEnlargedAndTheNextEntityIsBackToOne() {
        HumanoidModel<LivingEntity> model = new HumanoidModel<>();
        model.setupAnim(new Pillager(level), 0, 0, 0, 0, 0);
        assertEquals(List.of(1.15f, 1.25f, 1.15f, 1.25f, 1.05f, 1.05f, 1.05f), scales(model));
        // The same model is reused, so setting it up for the player must reset every value to 1.
        model.setupAnim(player, 0, 0, 0, 0, 0);
        assertEquals(List.of(1f, 1f, 1f, 1f, 1f, 1f, 1f), scales(model));
    }

    static List<Float> scales(HumanoidModel<?> m) {
        return List.of(m.f_102808_.f_233553_, m.f_102808_.f_233554_, m.f_102808_.f_233555_, m.f_102809_.f_233554_, m.f_102810_.f_233554_, m.f_102812_.f_233553_, m.f_102814_.f_233553_);
    }

    @Test
    void illagerArmourIsDrawnScaledAndLoweredAndThePoseStackEndsAsItBegan() {
        assertEquals("1.180 1.027 1.180", draw(new Pillager(level)));
        assertEquals("1.000 1.000 1.000", draw(player));
    }

    /**
     * Keeps only the last vertex sent; a stack depth of 1 afterwards means each push was matched
     * by a pop.
     */
    static String draw(Entity entity) {
        GeoArmorRenderer<Object> renderer = new GeoArmorRenderer<>();
        renderer.prepForRender(entity);
        PoseStack poseStack = new PoseStack();
        String[] vertex = new String[1];
        renderer.renderToBuffer(poseStack, (x, y, z) -> vertex[0] = String.format("%.3f %.3f %.3f", x, y, z), 0, 0, 1, 1, 1, 1);
        assertEquals(1, poseStack.depth());
        return vertex[0];
    }
}
