// Stand-in for Minecraft's LivingEntity: health, death and its random.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = method_6063();
    public int field_6213; // death time
    private final class_5819 random = new class_5819();

    @Override
    public void method_5773() {
        super.method_5773();
        if (health <= 0 && ++field_6213 >= 20) method_31472(); // the dead are removed after 20 ticks
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    /**
     * Fixed at 10 for every kind, unlike Minecraft.
     */
    public float method_6063() { return 10; }
    public class_5819 method_6051() { return random; }

    public void method_6078(class_1282 source) { // onDeath: this stand-in drops no loot
    }
}
