// Stand-in for Minecraft's SquidEntity.
package net.minecraft;

public class class_1477 {}
