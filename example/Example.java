/*
 * Runs a short game session from main. It loads the mods and builds a server level holding one
 * player and three pillagers, each given a different gun id in its main hand, then ticks the level
 * 6000 times. It prints each mob's class, held item, helmet and health, followed by the boss bars
 * the player holds. Last, it sets up a humanoid model and an armour renderer for a fresh pillager
 * and for the player, printing one model value and the armour vertices so the two can be compared.
 */
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

/** Plays the game's part. */
public class Example {
    public static void main(String[] args) throws Exception {
        FMLJavaModLoadingContext.loadMods();
        ServerLevel level = new ServerLevel(new MinecraftServer());
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        for (String gun : List.of("tacz:m107", "tacz:rpk", "tacz:aug")) {
            Pillager pillager = new Pillager(level);
            pillager.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(gun))));
            level.m_7967_(pillager);
        }
        for (int tick = 0; tick < 6000; tick++) level.tick();
        // Only mobs are printed, so the player is skipped here because it is a living entity but
        // not a mob; a mob with a recorded spawn type gets the ", on patrol" suffix.
        for (Entity entity : level.entities) {
            if (entity instanceof Mob mob) {
                System.out.printf("%s with %s: %s, health %.0f%s%n", mob.getClass().getSimpleName(), ForgeRegistries.ITEMS.getKey(mob.m_21205_().m_41720_()),
                        ForgeRegistries.ITEMS.getKey(mob.m_6844_(EquipmentSlot.HEAD).m_41720_()), mob.m_21223_(), mob.spawnType == null ? "" : ", on patrol");
            }
        }
        player.bossBars.forEach(bar -> System.out.printf("the player sees %s at %.2f%n", bar.name.text(), bar.progress));
        for (LivingEntity entity : List.of(new Pillager(level), player)) {
            HumanoidModel<LivingEntity> model = new HumanoidModel<>();
            model.setupAnim(entity, 0, 0, 0, 0, 0);
            GeoArmorRenderer<Object> renderer = new GeoArmorRenderer<>();
            renderer.prepForRender(entity);
            // The line is left open: the vertex callback below ends it, and every further vertex
            // is printed on a line of its own.
            System.out.printf("%s: head %.2f high, armour vertex at", entity.getClass().getSimpleName(), model.f_102808_.f_233554_);
            renderer.renderToBuffer(new PoseStack(), (x, y, z) -> System.out.printf(" %.3f %.3f %.3f%n", x, y, z), 0, 0, 1, 1, 1, 1);
        }
    }
}
