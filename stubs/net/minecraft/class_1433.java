// Stand-in for Minecraft's DolphinEntity.
package net.minecraft;

public class class_1433 {}
