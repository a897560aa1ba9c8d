// Stand-in for the Fabric loader's ClientModInitializer: the "client" entrypoint a host calls at
// start-up of a client.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
