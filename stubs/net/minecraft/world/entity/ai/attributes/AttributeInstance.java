// Stand-in of Minecraft's attribute instance, here only of max health.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double base = 20;

    public void m_22100_(double base) { this.base = base; }
    public double m_22135_() { return base; }
}
