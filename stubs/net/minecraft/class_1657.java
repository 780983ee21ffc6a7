// Stand-in for Minecraft's PlayerEntity: what it holds in its main hand, and its abilities.
package net.minecraft;

public record class_1657(class_1799 mainHand, class_1656 abilities) {
    /**
     * Ignores hand and always gives the main hand, unlike Minecraft.
     */
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
    public class_1656 method_31549() { return abilities; }
}
