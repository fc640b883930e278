// Stand-in of Minecraft's pose stack.
package com.mojang.blaze3d.vertex;

import java.util.*;

import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    public void m_85836_() { poses.push(new Matrix4f(poses.peek())); }
    public void m_85849_() { poses.pop(); }
    /**
     * Minecraft's also scales each pose's normal matrix; none exists here.
     */
    public void m_85841_(float x, float y, float z) { poses.peek().scale(x, y, z); }
    public void m_252880_(float x, float y, float z) { poses.peek().translate(x, y, z); }
    public Matrix4f pose() { return poses.peek(); }
    public int depth() { return poses.size(); }
}
