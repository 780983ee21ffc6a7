// Stand-in for Minecraft's AnimalEntity: breeding age (below 0 while a baby) and food.
package net.minecraft;

public class class_1429 extends class_1309 {
    private int breedingAge;

    public int method_5618() { return breedingAge; }
    public void method_5614(int age) { breedingAge = age; }
    public boolean method_6109() { return breedingAge < 0; }
    public void method_7217(boolean baby) { breedingAge = baby ? -24000 : 0; }
    public boolean method_6481(class_1799 stack) { return new class_1792(new class_2960("minecraft", "wheat")).equals(stack.item); }
}
