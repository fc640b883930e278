/*
 * Enlarges geo-based armour when it is drawn on an illager. Before renderToBuffer runs, the pose
 * stack is pushed, scaled and shifted; after it returns, the same type check pops it. The stack
 * stays balanced only if both checks see the same entity.
 */
package com.quavovel.illagerised.mixin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.AbstractIllager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

@Mixin(GeoArmorRenderer.class)
public class GeoArmorRendererMixin {

    @Inject(method = "renderToBuffer", at = @At("HEAD"))
    private void onRenderToBufferHead(
            PoseStack poseStack,
            VertexConsumer buffer,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha,
            CallbackInfo ci
    ) {
        GeoArmorRenderer<?> renderer = (GeoArmorRenderer<?>) (Object) this;
        Entity entity = renderer.getCurrentEntity();

        if (entity instanceof AbstractIllager) {
            poseStack.m_85836_();
            // Scaling comes first, so the following translate is in scaled units: -0.13 moves the
            // model about 0.153 in the outer frame.
            poseStack.m_85841_(1.18f, 1.18f, 1.18f);
            poseStack.m_252880_(0.0f, -0.13f, 0.0f);
        }
    }

    @Inject(
            method = "renderToBuffer",
            at = @At("RETURN")
    )
    private void onRenderToBufferReturn(
            PoseStack poseStack,
            VertexConsumer buffer,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha,
            CallbackInfo ci
    ) {
        GeoArmorRenderer<?> renderer = (GeoArmorRenderer<?>) (Object) this;
        Entity entity = renderer.getCurrentEntity();

        if (entity instanceof AbstractIllager) {
            // Pops only what the HEAD injection pushed; any other entity gets neither a push nor a
            // pop.
            poseStack.m_85849_();
        }
    }
}
