// Stand-in for Minecraft's Entity; velocity is only stored.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1297 {
    public int id; // given by the world it is spawned in
    class_1299 type;
    class_1937 world;
    public int field_6012; // age
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity;
    private class_2561 customName;
    private boolean removed;
    private final Set<String> tags = new HashSet<>();

    /**
     * Ticking only advances age; Minecraft's entity tick also handles movement and more.
     */
    public void method_5773() { field_6012++; } // tick

    public boolean method_5643(class_1282 source, float amount) { // damage: a living entity loses health, dies at 0
        if (!(this instanceof class_1309 living) || living.method_6032() <= 0) return false;
        living.method_6033(living.method_6032() - amount);
        if (living.method_6032() <= 0) living.method_6078(source);
        return true;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interact

    public void method_5775(class_1799 stack) { // drop
        class_1542 item = (class_1542) class_1299.ITEM.method_5883(world);
        item.stack = stack;
        item.method_5808(x, y, z, 0, 0);
        world.method_8649(item);
    }

    public class_1937 method_37908() { return world; }
    public class_1299 method_5864() { return type; }
    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; }
    /**
     * The box is 0.9 wide and 0.9 tall for every entity, where Minecraft sizes it from the entity
     * type's dimensions.
     */
    public class_238 method_5829() { return new class_238(x - 0.45, y, z - 0.45, x + 0.45, y + 0.9, z + 0.45); }
    public void method_5665(class_2561 name) { customName = name; }
    public class_2561 method_5797() { return customName; }
    public boolean method_16914() { return customName != null; }
    public void method_5880(boolean visible) {} // name visibility: nothing shows names here
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_243 method_19538() { return new class_243(x, y, z); }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }

    public void method_5808(double x, double y, double z, float yaw, float pitch) { // position and angles
        this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch;
    }
}
