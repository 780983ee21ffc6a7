// Stand-in for Minecraft's HorseEntity: an animal that is never stacked.
package net.minecraft;

public class class_1496 extends class_1429 {}
