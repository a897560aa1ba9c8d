package me.telnero.catoapi.mixin;

import me.telnero.catoapi.event.types.client.ClientPlayerEvent;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applied to Minecraft, so the cast through Object in the handler turns this into the running
 * client instance.
 */
@Mixin(Minecraft.class)
public abstract class ClientPlayerQuitMixin {
    @Inject(method = "disconnect", at = @At("HEAD"))
    private void catoapi$onDisconnect(CallbackInfo ci) {
        // At HEAD the player is still set, so listeners get the player who is leaving. With no
        // player there is no world to leave.
        Minecraft mc = (Minecraft) (Object) this;
        if (mc.player != null) {
            // The listener runs inline, before any of disconnect's own work.
            ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().process(mc.player);
        }
    }
}
