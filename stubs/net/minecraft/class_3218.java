// Stand-in for Minecraft's ServerWorld: ticks its entities, prints particles.
package net.minecraft;

import java.util.List;

public class class_3218 extends class_1937 {
    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }

    /**
     * Returns count; Minecraft returns how many players got the particles.
     */
    public <T> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.println(count + " " + particle + " particles at " + x + " " + y + " " + z);
        return count;
    }
}
