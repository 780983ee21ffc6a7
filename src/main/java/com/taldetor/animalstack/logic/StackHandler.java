/*
 * Keeps a group of same-type animals as one entity whose name reads "xN", where N is the group
 * size; parseCount reads that number, updateStack writes it, and the other methods go through
 * these two. tryStack lets the ticking animal absorb one neighbour, unstackOne splits a member off
 * and tags it "just_unstacked" with a 10-second countdown that blocks re-merging, and handleDeath
 * records the survivors as a "pending_respawn_N" tag. updateUnstackTick drives both the countdown
 * and the delayed respawn.
 */
package com.taldetor.animalstack.logic;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1321;
import net.minecraft.class_1422;
import net.minecraft.class_1429;
import net.minecraft.class_1433;
import net.minecraft.class_1472;
import net.minecraft.class_1477;
import net.minecraft.class_1481;
import net.minecraft.class_1496;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4466;
import net.minecraft.class_5762;
import net.minecraft.class_7689;
import net.minecraft.class_7923;

public class StackHandler {

    public static void tryStack(class_1429 animal) {
        if (animal.method_37908().field_9236) return;
        if (animal.method_5752().contains("just_unstacked")) return; // Cooldown/Force separation
        if (!animal.method_5805() || animal.method_31481() || animal.method_6032() <= 0.0f) return; // Prevent dead/dying animals
        if (animal.field_6213 > 0) return; // DeathTime check (Animal is dying)

        Object obj = animal;
        // These types never absorb others; the filter below excludes only four of them as targets,
        // but a target must also match the ticking animal's method_5864 value, so the rest are
        // never merged either.
        if (obj instanceof class_1496 || obj instanceof class_7689 || obj instanceof class_1321 || obj instanceof class_1422 || obj instanceof class_5762 || obj instanceof class_1481 || obj instanceof class_1433 || obj instanceof class_1477) {
            return; // Excluded animal types are never stacked
        }
        if (animal instanceof class_4466 bee && bee.method_21784()) return; // Do not stack bees carrying nectar

        // Find nearby animals of same type and same baby status
        List<class_1429> nearby = animal.method_37908().method_8390(class_1429.class, animal.method_5829().method_1014(2.0),
                entity -> {
                    // Candidates come from the ticking animal's bounding box grown by 2.0 and must
                    // pass the same alive and death-time checks as the ticking animal.
                    if (!entity.method_5805() || entity.method_6032() <= 0.0f || entity.method_31481() || entity.field_6213 > 0) return false; // Prevent dead animals or dying animals
                    // The "just_unstacked" tag is checked on both sides, which keeps a freshly
                    // split member from being absorbed until its countdown clears the tag.
                    if (entity == animal || entity.method_5864() != animal.method_5864() || entity.method_5752().contains("just_unstacked")) return false;
                    if (animal.method_6109() != entity.method_6109()) return false; // Don't stack babies on adults
                    if (entity instanceof class_4466 targetBee && targetBee.method_21784()) return false; // Do not stack bees carrying nectar
                    Object entityObj = entity;
                    if (entityObj instanceof class_1496 || entityObj instanceof class_1321 || entityObj instanceof class_1422 || entityObj instanceof class_5762) return false; // Excluded animal types

                    // Sheep only stack with sheep of the same color
                    if (animal instanceof class_1472 sheepA && entity instanceof class_1472 sheepB) {
                        // spawnNext and unstackOne copy method_6633 onto new sheep, so members
                        // split from a stack can merge back with it.
                        return sheepA.method_6633() == sheepB.method_6633();
                    }
                    return true;
                });

        for (class_1429 entity : nearby) {
            // Merge logic
            // The entity we are currently ticking (animal) consumes/absorbs the other (entity)

            int myCount = parseCount(animal);
            int otherCount = parseCount(entity);

            // Example: a ticking animal at x3 absorbing a neighbour at x2 becomes x5, and the
            // neighbour is removed by method_31472.
            updateStack(animal, myCount + otherCount);

            // Remove the other entity
            entity.method_31472();
            break; // Only merge one at a time
        }
    }

    /**
     * Records the survivors as a "pending_respawn_N" tag with N = count - 1, so x4 leaves
     * "pending_respawn_3". It spawns nothing itself and always returns false; updateUnstackTick
     * performs the respawn later. A count of 1 adds no tag.
     */
    public static boolean handleDeath(class_1429 animal, class_1282 source) {
        int count = parseCount(animal);
        if (count <= 1) return false;

        // Mark a pending respawn of the remaining stack
        animal.method_5780("pending_respawn_" + (count - 1));
        return false;
    }

    public static void updateUnstackTick(class_1429 animal) {
        // While a pending respawn tag exists, this call does nothing else: no bee release and no
        // countdown.
        if (animal.method_5752().stream().anyMatch(s -> s.startsWith("pending_respawn_"))) {
            // The respawn waits until the animal is removed or its death-time counter reaches 19;
            // before then each tick returns without spawning.
            if (animal.method_31481() || animal.field_6213 >= 19) {
                for (String tag : animal.method_5752()) {
                    if (tag.startsWith("pending_respawn_")) {
                        int nextCount = Integer.parseInt(tag.replace("pending_respawn_", ""));
                        spawnNext(animal, nextCount);
                        // The break right after removing the tag keeps the loop from continuing
                        // over the changed tag collection.
                        animal.method_5752().remove(tag);
                        break;
                    }
                }
            }
            return;
        }

        // Bees carrying nectar release one member of their stack
        if (animal instanceof class_4466 bee && bee.method_21784() && parseCount(bee) > 1) {
            unstackOne(bee);
            return;
        }

        if (animal.method_5752().contains("just_unstacked")) {
            // Example: at field_6012 = 45, 45 / 20 = 2 gives "8s"; the label drops by one every 20
            // counts.
            int timeLeft = 10 - (animal.field_6012 / 20);
            if (timeLeft > 0) {
                animal.method_5665(class_2561.method_30163(timeLeft + "s"));
                animal.method_5880(true);
            } else {
                // Clearing the name also returns parseCount to 1, and removing the tag lets
                // tryStack merge this animal again.
                animal.method_5665(null);
                animal.method_5880(false);
                animal.method_5752().remove("just_unstacked");
            }
        }
    }

    /**
     * Replaces the dying stack with a fresh entity of the same type at the same position and
     * angles, copying method_6109 and the sheep method_6633 value, then stores count as its stack;
     * skipped unless the world is a class_3218.
     */
    private static void spawnNext(class_1429 old, int count) {
        if (old.method_37908() instanceof class_3218 serverWorld) {
            class_1429 next = (class_1429) old.method_5864().method_5883(serverWorld);
            if (next != null) {
                next.method_5808(old.method_23317(), old.method_23318(), old.method_23321(), old.method_36454(), old.method_36455());
                next.method_7217(old.method_6109());
                if (old instanceof class_1472 oldSheep && next instanceof class_1472 newSheep) {
                    newSheep.method_6631(oldSheep.method_6633());
                }
                updateStack(next, count);
                serverWorld.method_8649(next);
            }
        }
    }

    /**
     * Adds count - 1 extra wool drops to the shear; for example, an x3 sheep drops two extra
     * items.
     */
    public static void handleShear(class_1472 sheep) {
        int count = parseCount(sheep);
        if (count > 1 && !sheep.method_37908().field_9236) {
            // Drop (count - 1) * wool
            String woolName = sheep.method_6633().method_7792() + "_wool";
            // The item id is built from the string returned by method_7792 plus "_wool" in the
            // "minecraft" namespace, so the lookup depends on an item with that id being
            // registered.
            class_2960 woolId = new class_2960("minecraft", woolName);
            class_1799 woolStack = new class_1799(class_7923.field_41178.method_10223(woolId));

            for (int i = 0; i < count - 1; i++) {
                // Each drop gets its own copy from method_7972, so the separate drops do not share
                // one stack object.
                sheep.method_5775(woolStack.method_7972());
            }
        }
    }

    /**
     * Lowers the parent's count by one first, then creates a single-member entity of the same type
     * at the parent's position with copied method_6109 and sheep method_6633. The new entity is
     * tagged "just_unstacked" and shows "10s" until updateUnstackTick counts down.
     */
    public static void unstackOne(class_1429 parent) {
        int count = parseCount(parent);
        if (count <= 1) return; // Already base state

        // 1. Reduce current count by 1 (Leaves X-1 behind)
        updateStack(parent, count - 1);

        // 2. Spawn the remaining 1 (The separated individual)
        class_1429 separated = (class_1429) parent.method_5864().method_5883(parent.method_37908());
        if (separated != null) {
            separated.method_5808(parent.method_23317(), parent.method_23318(), parent.method_23321(), parent.method_36454(), parent.method_36455());
            separated.method_7217(parent.method_6109()); // Copy baby status

            if (parent instanceof class_1472 parentSheep && separated instanceof class_1472 separatedSheep) {
                separatedSheep.method_6631(parentSheep.method_6633());
            }

            // Tag the new one to prevent an immediate re-stack and add a 10s countdown
            separated.method_5752().add("just_unstacked");
            separated.method_5665(class_2561.method_30163("10s"));
            separated.method_5880(true);

            // Velocity is set after the entity is added; each horizontal part maps a random value
            // r to r * 0.4 - 0.2, so r = 0.75 gives 0.1, while the vertical part is fixed at 0.4.
            parent.method_37908().method_8649(separated);
            
            // Apply outward randomized velocity, slightly upward to separate them cleanly
            separated.method_18800(
                parent.method_6051().method_43058() * 0.4 - 0.2, 
                0.4,
                parent.method_6051().method_43058() * 0.4 - 0.2
            );
        }
    }

    // Helper to parse "xN" from name
    public static int parseCount(class_1429 animal) {
        // Only an "x" followed by an integer string gives a count; unnamed animals, other names
        // and suffixes that fail to parse, such as "xyz", all give 1.
        if (animal.method_16914()) {
            String name = animal.method_5797().getString();
            if (name.startsWith("x")) {
                try {
                    return Integer.parseInt(name.substring(1));
                } catch (Exception e) {
                    return 1;
                }
            }
        }
        return 1;
    }

    /**
     * Counts of 1 or less clear and hide the name, so a single animal carries no marker; larger
     * counts write "xN" and set method_5880(true).
     */
    public static void updateStack(class_1429 animal, int count) {
        if (count <= 1) {
            animal.method_5665(null);
            animal.method_5880(false);
        } else {
            animal.method_5665(class_2561.method_30163("x" + count));
            animal.method_5880(true);
        }
    }
}
