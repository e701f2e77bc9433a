// Stand-in for the game: Minecraft's Direction.
package net.minecraft.util;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	/** Each direction stands beside its opposite in the order above. */
	public Direction func_176734_d() {
		return values()[ordinal() ^ 1];
	}
}
