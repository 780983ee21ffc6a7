// Stand-in for Minecraft's Registries: its item registry gives the item of an id.
package net.minecraft;

public class class_7923 {
    public static final class_7923 field_41178 = new class_7923(); // items

    /**
     * Any id gives a new item, where Minecraft gives air for an unknown id.
     */
    public class_1792 method_10223(class_2960 id) { return new class_1792(id); }
}
