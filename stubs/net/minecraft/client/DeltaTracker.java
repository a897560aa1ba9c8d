// Stand-in for Minecraft's DeltaTracker: the frame timing the client hands to the HUD each frame.
// Nothing here reads the timing, so it carries none; ZERO is the tracker of a frame on a tick.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
