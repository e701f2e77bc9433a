// Stand-in for the game: Minecraft's BlockPos; the mod only hands it on.
package net.minecraft.util.math;

public class BlockPos {
}
