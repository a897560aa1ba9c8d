/*
 * Declares two static client GUI event channels: RENDER_HUD, whose listeners get the graphics
 * extractor and delta tracker and return nothing, and SET_SCREEN, whose listeners get the screen
 * and return an EventResult.
 */
package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;
import me.telnero.catoapi.event.EventResult;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public final class ClientGuiEvent {
    private ClientGuiEvent() {}
    public static final Event<RenderHud> RENDER_HUD = EventFactory.createLoop(RenderHud.class);
    public static final Event<SetScreen> SET_SCREEN = EventFactory.createEventResult(SetScreen.class);
    @FunctionalInterface
    public interface RenderHud {
        void process(GuiGraphicsExtractor graphics, DeltaTracker delta);
    }
    @FunctionalInterface
    public interface SetScreen {
        EventResult process(Screen screen);
    }
}
