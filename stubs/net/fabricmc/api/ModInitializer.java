// Stand-in for the Fabric loader's ModInitializer: the "main" entrypoint a host calls at start-up.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
