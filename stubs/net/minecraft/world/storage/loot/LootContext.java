// Stand-in for the game: Minecraft's LootContext; the mod only hands its Builder on.
package net.minecraft.world.storage.loot;

public class LootContext {
	public static class Builder {
	}
}
