// Stand-in for Minecraft's ExperienceOrbEntity.
package net.minecraft;

public class class_1303 extends class_1297 {
    public int amount;

    /**
     * Spawns one orb; Minecraft splits the amount among several.
     */
    public static void method_31493(class_3218 world, class_243 pos, int amount) { // spawn
        class_1303 orb = (class_1303) class_1299.EXPERIENCE_ORB.method_5883(world);
        orb.amount = amount;
        orb.method_5808(pos.x(), pos.y(), pos.z(), 0, 0);
        world.method_8649(orb);
    }
}
