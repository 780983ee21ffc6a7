// Stand-in for Minecraft's TameableEntity.
package net.minecraft;

public class class_1321 {}
