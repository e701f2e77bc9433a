// Stand-in for the game: Forge's FMLClientSetupEvent, fired once the registries are filled on the client.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
}
