/*
 * Mod entry point whose initializer only prints a startup message.
 */
package com.taldetor.animalstack;

import net.fabricmc.api.ModInitializer;

public class AnimalStack implements ModInitializer {
    @Override
    public void onInitialize() {
        System.out.println("Animal Stack Mod has been Initialized!");
    }
}
