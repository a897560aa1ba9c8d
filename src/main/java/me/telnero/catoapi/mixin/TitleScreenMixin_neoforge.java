/*
 * At the head of TitleScreen init, swaps in CatoUpdateRequiredScreen when the redirect flag is
 * clear and CatoClientUpdater finds outdated mods, passing the title screen as parent.
 */
package me.telnero.catoapi.mixin;

import me.telnero.catoapi.updater.CatoClientUpdater;
import me.telnero.catoapi.updater.CatoUpdateRequiredScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public abstract class TitleScreenMixin_neoforge {

    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void catoapi$onInit(CallbackInfo ci) {
        if (!CatoClientUpdater.isRedirected() && CatoClientUpdater.hasOutdatedMods()) {
            CatoClientUpdater.setRedirected(true);
            Minecraft mc = Minecraft.getInstance();
            if (mc != null) {
                mc.setScreenAndShow(new CatoUpdateRequiredScreen((TitleScreen) (Object) this));
                // Skips the rest of init only once the update screen is shown; with no client
                // instance, init runs normally although the flag is already set.
                ci.cancel();
            }
        }
    }
}
