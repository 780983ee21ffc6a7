// Stand-in for Minecraft's dedicated server: a console on one world, a command a line.
package net.minecraft.server;

import java.util.Scanner;
import net.minecraft.*;

public class Main {
    /**
     * Runs the console on a new world instead of parsing options and starting a dedicated server
     * as Minecraft's Main does.
     */
    public static void main(String[] args) {
        console(new class_3218());
    }

    public static void console(class_3218 world) {
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            try {
                System.out.println(run(world, line));
            } catch (RuntimeException e) {
                System.out.println("cannot " + line + " (" + e.getClass().getSimpleName() + ")");
            }
        }
    }

    /**
     * Minecraft's Main has no such method; here the line is split on whitespace, the first word
     * picks the command, and entity commands find their target by id, throwing
     * NoSuchElementException when none matches.
     */
    public static String run(class_3218 world, String line) {
        String[] a = line.split("\\s+");
        class_1297 entity = a[0].matches("use|hurt|kill|shear|nectar")
                ? world.entities.stream().filter(e -> a[1].equals("" + e.id)).findFirst().orElseThrow() : null;
        switch (a[0]) {
            case "summon" -> {
                entity = class_1299.KINDS.get(a[1]).method_5883(world);
                entity.method_5808(Double.parseDouble(a[2]), 0, 0, 0, 0);
                for (int i = 3; i < a.length; i++) {
                    if (a[i].equals("baby")) ((class_1429) entity).method_7217(true);
                    else ((class_1472) entity).method_6631(class_1767.valueOf(a[i].toUpperCase()));
                }
                world.method_8649(entity);
            }
            case "tick" -> {
                for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) world.tick();
            }
            case "use" -> {
                boolean item = a.length > 2 && !a[2].equals("creative");
                var hand = new class_1799(item ? class_7923.field_41178.method_10223(new class_2960("minecraft", a[2])) : null, item ? Integer.parseInt(a[3]) : 0);
                var player = new class_1657(hand, new class_1656());
                player.method_31549().field_7477 = a[a.length - 1].equals("creative");
                return entity.method_5688(player, class_1268.field_5808) + (item ? ", in hand " + hand : "");
            }
            case "hurt" -> {
                return "damaged: " + entity.method_5643(new class_1282(), Float.parseFloat(a[2]));
            }
            case "kill" -> {
                ((class_1309) entity).method_6033(0);
                ((class_1309) entity).method_6078(new class_1282());
            }
            case "shear" -> ((class_1472) entity).method_6636(class_3419.field_15248);
            case "nectar" -> ((class_4466) entity).nectar = true;
            case "list" -> {
                String out = world.entities.size() + " entities";
                for (class_1297 e : world.entities) out += "\n" + describe(e);
                return out;
            }
            default -> throw new IllegalArgumentException("unknown command");
        }
        return entity == null ? "done" : describe(entity);
    }

    static String describe(class_1297 entity) {
        String line = entity.id + " " + entity.method_5864().id();
        if (entity instanceof class_1542 item) return line + " " + item.stack;
        if (entity instanceof class_1303 orb) return line + " " + orb.amount + " xp";
        class_1429 animal = (class_1429) entity;
        line += " " + (animal.method_16914() ? animal.method_5797().getString() : "-") + " " + animal.method_6032() + "hp";
        if (animal.method_6109()) line += " baby";
        if (animal instanceof class_1472 sheep) line += " " + sheep.method_6633().method_7792();
        if (animal instanceof class_4466 bee && bee.method_21784()) line += " nectar";
        return line + " " + animal.method_5752();
    }
}
