// Stand-in for Minecraft's SheepEntity.
package net.minecraft;

public class class_1472 extends class_1429 {
    private class_1767 color = class_1767.WHITE;

    public class_1767 method_6633() { return color; }
    public void method_6631(class_1767 color) { this.color = color; }

    /**
     * Minecraft drops one to three instead.
     */
    public void method_6636(class_3419 category) { // sheared: drops one wool of its colour
        method_5775(new class_1799(class_7923.field_41178.method_10223(new class_2960("minecraft", color.method_7792() + "_wool"))));
    }
}
