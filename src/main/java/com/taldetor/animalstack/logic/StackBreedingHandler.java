/*
 * Breeds a whole stack in one interaction by turning the stack count and the held food into a
 * number of pairs. It consumes two items per pair unless the player's method_31549().field_7477
 * flag is set, then spawns one young entity whose stack count equals the number of pairs. Counts
 * are read and written through StackHandler, so a stack is only a number stored in the entity's
 * name. A false return lets the caller continue with the normal interaction.
 */
package com.taldetor.animalstack.logic;

import net.minecraft.class_1268;
import net.minecraft.class_1303;
import net.minecraft.class_1429;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

public class StackBreedingHandler {

    public static boolean tryBreeding(class_1429 parent, class_1657 player, class_1268 hand) {
        // Refuses on worlds with field_9236 set, when method_6109 is true (the flag tryStack uses
        // to separate young from adults), or when method_5618 is nonzero; the value 6000 is
        // written through method_5614 at the end of this method.
        if (parent.method_37908().field_9236) return false;
        if (parent.method_6109() || parent.method_5618() != 0) return false;

        class_1799 itemInHand = player.method_5998(hand);
        if (!parent.method_6481(itemInHand)) return false;

        int totalAnimals = StackHandler.parseCount(parent);
        if (totalAnimals < 2) return false; // Need at least 2 to breed

        // Calculate how many pairs we *can* breed: limited by the stack size and by the food (2 per pair)
        int maxPairs = totalAnimals / 2;
        int foodAvailable = itemInHand.method_7947();
        // Example: a stack of 7 holding 5 food gives maxPairs 3 and 5 / 2 = 2, so 2 pairs are bred
        // and 4 items consumed; the odd animal and the odd item are left over.
        int pairsToBreed = Math.min(maxPairs, foodAvailable / 2);

        // With one food item the integer division gives 0 pairs, so nothing is consumed or
        // spawned.
        if (pairsToBreed <= 0) return false;

        // Consume Food
        if (!player.method_31549().field_7477) {
            itemInHand.method_7934(pairsToBreed * 2);
        }

        // Spawn a baby stack with 'pairsToBreed' count
        spawnBabyStack(parent, pairsToBreed);

        if (parent.method_37908() instanceof class_3218 serverWorld) {
            // A single roll is multiplied by the pair count rather than rolled again for each
            // pair, so 3 pairs give 3, 6, ... or 21 xp.
            int xpAmount = parent.method_6051().method_43048(7) + 1; // 1-7 xp
            class_1303.method_31493(serverWorld, parent.method_19538(), xpAmount * pairsToBreed);
            serverWorld.method_14199(class_2398.field_11201, parent.method_23317(), parent.method_23318() + 0.5,
                    parent.method_23321(), 5 * pairsToBreed, 0.5, 0.5, 0.5, 0.1);
        }

        // The cooldown is set on the single entity that stands for the whole stack, so all its
        // members wait together.
        parent.method_5614(6000); // Set breeding cooldown

        return true;
    }

    /**
     * Creates one entity of the parent's type at the parent's position and angles, marks it young,
     * and stores count as its stack before adding it to the world; nothing happens if the world is
     * not a class_3218 or creation returns null.
     */
    private static void spawnBabyStack(class_1429 parent, int count) {
        if (parent.method_37908() instanceof class_3218 serverWorld) {
            class_1429 baby = (class_1429) parent.method_5864().method_5883(serverWorld);
            if (baby != null) {
                baby.method_7217(true); // Young
                baby.method_5808(parent.method_23317(), parent.method_23318(), parent.method_23321(), parent.method_36454(), parent.method_36455());

                // Assign Stack to Baby
                StackHandler.updateStack(baby, count);

                serverWorld.method_8649(baby);
            }
        }
    }
}
