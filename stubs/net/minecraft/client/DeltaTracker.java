// Stand-in for Minecraft's DeltaTracker: the frame timing the client hands to the HUD each frame.
// Nothing here reads the timing, so it carries none.
package net.minecraft.client;

public interface DeltaTracker {
}
