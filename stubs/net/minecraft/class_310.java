// Stand-in for Minecraft's MinecraftClient: its run loop is the console on its own world.
package net.minecraft;

public class class_310 {
    public static void main(String[] args) {
        new class_310().method_1514();
    }

    public void method_1514() { // run
        net.minecraft.server.Main.console(new class_3218());
    }
}
