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
        for (String gun : List.of("tacz:m107", "tacz:rpk", "tacz:aug", "")) {
            ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(gun.isEmpty() ? "minecraft:air" : "tacz:modern_kinetic_gun")));
            stack.m_41784_().m_128359_("GunId", gun);
            Pillager pillager = new Pillager(level);
            pillager.m_21008_(InteractionHand.MAIN_HAND, stack);
            level.m_7967_(pillager);
        }
        for (int tick = 0; tick < 6000; tick++) level.tick();
        for (Entity entity : level.entities) {
            if (!(entity instanceof Mob mob)) continue;
            ItemStack weapon = mob.m_21205_();
            System.out.printf("%s %s: %s, health %.0f of %.0f%s%n", mob.getClass().getSimpleName(), weapon.m_41619_() ? "empty-handed" : weapon.m_41783_().m_128461_("GunId") + weapon.m_41783_().m_128461_("MeleeWeaponId"),
                    ForgeRegistries.ITEMS.getKey(mob.m_6844_(EquipmentSlot.HEAD).m_41720_()), mob.m_21223_(), mob.m_21233_(), mob.spawnType == null ? "" : ", on patrol");
        }
        player.bossBars.forEach(bar -> System.out.printf("the player sees %s at %.2f%n", bar.name.text(), bar.progress));
        for (LivingEntity entity : List.of(new Pillager(level), player)) {
            HumanoidModel<LivingEntity> model = new HumanoidModel<>();
            model.setupAnim(entity, 0, 0, 0, 0, 0);
            System.out.printf("%s: head %.2f %.2f %.2f", entity.getClass().getSimpleName(), model.f_102808_.f_233553_, model.f_102808_.f_233554_, model.f_102808_.f_233555_);
            GeoArmorRenderer<Object> renderer = new GeoArmorRenderer<>();
            renderer.prepForRender(entity);
            PoseStack poseStack = new PoseStack();
            renderer.renderToBuffer(poseStack, (x, y, z) -> System.out.printf(", armour vertex at %.3f %.3f %.3f", x, y, z), 0, 0, 1, 1, 1, 1);
            System.out.println(", pose depth " + poseStack.depth());
        }
    }
}
