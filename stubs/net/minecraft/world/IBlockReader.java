// Stand-in for the game: Minecraft's IBlockReader; the mod only hands it on.
package net.minecraft.world;

public interface IBlockReader {
}
