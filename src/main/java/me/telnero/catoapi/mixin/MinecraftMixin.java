/*
 * Hooks the start of Minecraft's setScreenAndShow so SET_SCREEN listeners see the requested screen
 * first, and the switch is dropped when the combined listener result interrupts further
 * evaluation.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.client.ClientGuiEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftMixin {
    @Inject(method = "setScreenAndShow", at = @At("HEAD"), cancellable = true)
    private void catoapi$onSetScreen(Screen screen, CallbackInfo ci) {
        // Fired before anything changes, so an interrupting listener keeps the current screen
        // as it is.
        if (ClientGuiEvent.SET_SCREEN.invoker().process(screen).interruptsFurtherEvaluation()) {
            // Cancelling at HEAD skips the whole method body.
            ci.cancel();
        }
    }
}
