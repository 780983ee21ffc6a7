/*
 * Drives one fresh server world through the console command interpreter and checks stacking by the
 * text it returns. Ids count up from 1 in each world, so every expected string depends on the
 * order of summons in its test.
 */
package com.taldetor.animalstack;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_3218;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

// The jobs through the console on a new world, the mixins applied by the loader agent
class AnimalStackTest {
    /**
     * JUnit builds a new instance per test method, so each test starts on its own empty world.
     */
    private final class_3218 world = new class_3218();

    private String run(String... commands) {
        String out = "";
        // Only the last command's output is kept and returned.
        for (String command : commands) out = Main.run(world, command);
        return out;
    }

    private void stackOf3(String summon) { // in a new world, the stack's id is 3
        run(summon, summon, summon, "tick");
    }

    @Test
    void stacksNearbyAnimalsOfOneKindAgeAndColour() {
        // The regex cuts each line from the space before its health to the end, so 1 cow x2 10.0hp
        // [] becomes 1 cow x2, while the count line has no hp and stays whole.
        assertEquals("[7 entities, 1 cow x2, 3 cow -, 4 cow x2, 6 sheep -, 7 sheep -, 8 horse -, 9 horse -]",
                run("summon cow 0", "summon cow 1", "summon cow 5", "summon cow 0 baby", "summon cow 1 baby", "summon sheep 0 red",
                        "summon sheep 1 blue", "summon horse 0", "summon horse 1", "tick 21", "list").lines()
                        .map(line -> line.replaceAll(" \\S+hp.*", "")).toList().toString());
    }

    @Test
    void unstacksOneThatRejoinsAfterTenSeconds() {
        stackOf3("summon cow 0");
        assertEquals("SUCCESS", run("use 3"));
        assertTrue(run("list").endsWith("3 cow x2 10.0hp []\n4 cow 10s 10.0hp [just_unstacked]"));
        // After 100 ticks the countdown reads 6s; after 101 more the cow is back, now as a stack
        // of three under id 4.
        assertTrue(run("tick 100", "list").contains("4 cow 6s"));
        assertEquals("1 entities\n4 cow x3 10.0hp []", run("tick 101", "list"));
    }

    @Test
    void breedsAPairForEachTwoFoodOnce() {
        run("summon cow 5", "summon cow 5");
        stackOf3("summon cow 0");
        assertEquals("SUCCESS, in hand 2 minecraft:wheat", run("use 5 wheat 4"));
        assertEquals("PASS, in hand 2 minecraft:wheat", run("use 5 wheat 2"));
        assertEquals("PASS, in hand 1 minecraft:wheat", run("use 1 wheat 1"));
        assertEquals("SUCCESS, in hand 2 minecraft:wheat", run("use 1 wheat 2 creative"));
        assertTrue(run("list").contains("6 cow - 10.0hp baby []\n7 experience_orb "));
    }

    @Test
    void aLethalHitCostsAStackOneMember() {
        stackOf3("summon cow 0");
        assertEquals("damaged: true", run("summon cow 5", "hurt 3 20", "hurt 4 20"));
        assertEquals("2 entities\n3 cow x2 10.0hp []\n4 cow - 0.0hp []", run("list"));
    }

    @Test
    void shearsWoolForEachSheepOfTheStack() {
        stackOf3("summon sheep 0 red");
        // A split limit of -1 keeps trailing empty parts, so the pieces minus one count every drop
        // of one red wool, three here.
        assertEquals(3, run("shear 3", "list").split("1 minecraft:red_wool", -1).length - 1);
    }

    @Test
    void beesWithNectarLeaveTheirStack() {
        stackOf3("summon bee 0");
        assertTrue(run("nectar 3", "tick 3", "list").startsWith("3 entities\n3 bee - 10.0hp nectar []\n4 bee 10s"));
    }

    @Test
    void aStackThatDiesLeavesTheRestAsOneStack() {
        stackOf3("summon sheep 0 red");
        // tick 20 lets the killed entities reach the 20 ticks of death time after which the world
        // removes them.
        assertEquals("1 entities\n5 sheep x2 10.0hp red []", run("summon sheep 5", "kill 3", "kill 4", "tick 20", "list"));
    }
}
