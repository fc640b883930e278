// Stand-in of GeckoLib's armour renderer.
package software.bernie.geckolib.renderer;

import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.*;

import net.minecraft.world.entity.Entity;

public class GeoArmorRenderer<T> {
    private Entity currentEntity;

    public void prepForRender(Entity entity) { currentEntity = entity; }
    public Entity getCurrentEntity() { return currentEntity; }

    /**
     * Emits one transformed vertex and ignores light, overlay and colour, unlike GeckoLib, which
     * renders the whole model.
     */
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        Vector3f vertex = poseStack.pose().transformPosition(new Vector3f(1.0F, 1.0F, 1.0F));
        buffer.m_5483_(vertex.x, vertex.y, vertex.z);
    }
}
