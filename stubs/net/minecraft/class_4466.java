// Stand-in for Minecraft's BeeEntity.
package net.minecraft;

public class class_4466 extends class_1429 {
    public boolean nectar;

    public boolean method_21784() { return nectar; }
}
