/*
 * Changes the part scales of humanoid models at the end of setupAnim, using enlarged values for
 * illagers and 1.0 for any other entity. The reset branch writes back exactly the thirteen fields
 * that the illager branch changes. So if the same model is then animated for another entity, it
 * does not keep an illager's proportions.
 */
package com.quavovel.illagerised.mixin;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractIllager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = HumanoidModel.class)
public class HumanoidModelMixin<T extends LivingEntity> {

    @Inject(
            method = "setupAnim",
            at = @At(value = "TAIL")
    )
    private void onSetupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        HumanoidModel<?> model = (HumanoidModel<?>) (Object) this;

        // The first three parts are scaled on all axes, with y slightly larger than x and z; the
        // remaining four are widened only along x, by 5%.
        if (entity instanceof AbstractIllager) {
            model.f_102808_.f_233553_ = 1.15f; // x
            model.f_102808_.f_233554_ = 1.25f;     // y
            model.f_102808_.f_233555_ = 1.15f; // z
            model.f_102809_.f_233553_ = 1.15f;
            model.f_102809_.f_233554_ = 1.25f;
            model.f_102809_.f_233555_ = 1.15f;
            model.f_102810_.f_233553_ = 1.15f; // x
            model.f_102810_.f_233554_ = 1.05f;     // y
            model.f_102810_.f_233555_ = 1.15f; // z
            model.f_102811_.f_233553_ = 1.05f;
            model.f_102812_.f_233553_ = 1.05f;
            model.f_102813_.f_233553_ = 1.05f;
            model.f_102814_.f_233553_ = 1.05f;
        } else {
            // Every value set above is reset here; a scale added to the illager branch without a
            // matching reset here would carry over to the next non-illager this model animates.
            model.f_102808_.f_233553_ = 1.0f;
            model.f_102808_.f_233554_ = 1.0f;
            model.f_102808_.f_233555_ = 1.0f;
            model.f_102809_.f_233553_ = 1.0f;
            model.f_102809_.f_233554_ = 1.0f;
            model.f_102809_.f_233555_ = 1.0f;
            model.f_102810_.f_233553_ = 1.0f;
            model.f_102810_.f_233554_ = 1.0f;
            model.f_102810_.f_233555_ = 1.0f;
            model.f_102811_.f_233553_ = 1.0f;
            model.f_102812_.f_233553_ = 1.0f;
            model.f_102813_.f_233553_ = 1.0f;
            model.f_102814_.f_233553_ = 1.0f;
        }
    }
}
