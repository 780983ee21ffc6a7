/*
 * Runs StackHandler.handleShear after class_1472's method_6636 finishes, so shearing a stacked
 * sheep also drops wool for its other members.
 */
package com.taldetor.animalstack.mixin;

import com.taldetor.animalstack.logic.StackHandler;

import net.minecraft.class_1472;
import net.minecraft.class_3419;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1472.class)
public abstract class SheepEntityMixin {

    @Inject(method = "method_6636", at = @At("TAIL")) // shear
    private void onSheared(class_3419 soundCategory, CallbackInfo ci) {
        StackHandler.handleShear((class_1472) (Object) this);
    }
}
