// Stand-in for Minecraft's EntityType.
package net.minecraft;

import java.util.Map;
import java.util.function.Supplier;

public record class_1299(String id, Supplier<class_1297> factory) {
    public static final class_1299 ITEM = new class_1299("item", class_1542::new);
    public static final class_1299 EXPERIENCE_ORB = new class_1299("experience_orb", class_1303::new);
    public static final Map<String, class_1299> KINDS = Map.of("cow", new class_1299("cow", class_1429::new),
            "sheep", new class_1299("sheep", class_1472::new), "bee", new class_1299("bee", class_4466::new),
            "horse", new class_1299("horse", class_1496::new));

    /**
     * Always builds an entity; Minecraft's create may return null.
     */
    public class_1297 method_5883(class_1937 world) { // create
        class_1297 entity = factory.get();
        entity.type = this;
        entity.world = world;
        return entity;
    }
}
