/*
 * Hooks the start of every living entity's death handler: when the entity is an animal and
 * StackHandler.handleDeath returns true, the rest of that handler is cancelled and never runs.
 */
package com.taldetor.animalstack.mixin;

import com.taldetor.animalstack.logic.StackHandler;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1429;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "method_6078", at = @At("HEAD"), cancellable = true) // onDeath
    private void onDeath(class_1282 source, CallbackInfo ci) {
        // Casting through Object lets the check see the target's runtime type, and handleDeath is
        // only asked about animals.
        if ((Object) this instanceof class_1429 animal && StackHandler.handleDeath(animal, source)) {
            ci.cancel();
        }
    }
}
