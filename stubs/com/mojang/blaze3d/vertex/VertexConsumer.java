// Stand-in of Minecraft's vertex consumer.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void m_5483_(double x, double y, double z);
}
