// Stand-in for Minecraft's TurtleEntity.
package net.minecraft;

public class class_1481 {}
