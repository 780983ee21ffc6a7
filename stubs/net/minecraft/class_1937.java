// Stand-in for Minecraft's World: the entities in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236 = !(this instanceof class_3218); // client side
    public final List<class_1297> entities = new ArrayList<>();
    private int lastId;

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.intersects(e.method_5829()) && predicate.test(e)).toList();
    }

    /**
     * Ids count per world at spawn; Minecraft numbers entities globally when constructed.
     */
    public boolean method_8649(class_1297 entity) { // spawn
        entity.id = ++lastId;
        return entities.add(entity);
    }
}
