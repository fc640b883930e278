// Stand-in of Minecraft's model part.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float f_233553_ = 1.0F, f_233554_ = 1.0F, f_233555_ = 1.0F;
}
