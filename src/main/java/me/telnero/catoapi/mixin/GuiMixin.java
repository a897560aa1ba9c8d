package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.client.ClientGuiEvent;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public abstract class GuiMixin {
    /**
     * TAIL matches only the last return in render, so if render returns early, listeners are not
     * called for that frame.
     */
    @Inject(method = "render", at = @At("TAIL"))
    private void catoapi$onRender(GuiGraphicsExtractor graphics, DeltaTracker delta, CallbackInfo ci) {
        // Fired after the HUD has drawn, so what listeners draw lies on top of it.
        ClientGuiEvent.RENDER_HUD.invoker().process(graphics, delta);
    }
}
