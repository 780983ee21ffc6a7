/*
 * Hooks the base entity class so each class_1429 runs the stacking rules while its world's
 * field_9236 is false. Each tick drives the countdown and pending respawns, and every 20th tick
 * tries a merge. A lethal hit on a stack removes one member instead of killing the animal. A
 * main-hand interaction either breeds the stack or, with an empty hand, splits one member off;
 * other entity types pass through unchanged.
 */
package com.taldetor.animalstack.mixin;

import com.taldetor.animalstack.logic.StackBreedingHandler;
import com.taldetor.animalstack.logic.StackHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin {

    @Inject(method = "method_5773", at = @At("HEAD")) // tick
    private void onTick(CallbackInfo ci) {
        if ((Object) this instanceof class_1429 animal) {
            // updateUnstackTick runs before tryStack, so an animal whose "just_unstacked" tag
            // expires this tick can merge in the same tick.
            if (!animal.method_37908().field_9236) {
                // Handle Unstack Cooldown Onscreen Indicator
                StackHandler.updateUnstackTick(animal);

                // 1 second check
                if (animal.field_6012 % 20 == 0) {
                    StackHandler.tryStack(animal);
                }
            }
        }
    }

    @Inject(method = "method_5643", at = @At("HEAD"), cancellable = true) // damage
    private void onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof class_1429 animal) {
            // Only a hit that would take health to zero or below is intercepted; example: at 4.0
            // health, a 5.0 hit on x3 sets x2 and refills health from method_6063.
            if (!animal.method_37908().field_9236 && animal.method_6032() - amount <= 0.0f) {
                int count = StackHandler.parseCount(animal);
                if (count > 1) {
                    // Lethal hit on a stack: lose one member instead of dying and restore full health
                    StackHandler.updateStack(animal, count - 1);
                    animal.method_6033(animal.method_6063());
                    // Setting the return value cancels the rest of the original method with result
                    // true, so this hit never reaches the death logic; a count of 1 falls through
                    // to normal handling.
                    cir.setReturnValue(true);
                }
            }
        }
    }

    @Inject(method = "method_5688", at = @At("HEAD"), cancellable = true) // interact
    private void onInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        if ((Object) this instanceof class_1429 animal) {
            // Only the field_5808 hand is handled, so interactions with the other hand go through
            // unchanged.
            if (!animal.method_37908().field_9236 && hand == class_1268.field_5808) {
                // Breeding is tried first; if it fails and the hand is empty, the click reports
                // success even on a single animal, where unstackOne returns without doing
                // anything.
                if (StackBreedingHandler.tryBreeding(animal, player, hand)) {
                    cir.setReturnValue(class_1269.field_5812);
                } else if (player.method_5998(hand).method_7960()) {
                    // Empty hand right-click: Unstack 1 member
                    StackHandler.unstackOne(animal);
                    cir.setReturnValue(class_1269.field_5812); // Success
                }
            }
        }
    }
}
