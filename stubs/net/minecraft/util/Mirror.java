// Stand-in for the game: Minecraft's Mirror.
package net.minecraft.util;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	/** LEFT_RIGHT turns north and south half round, FRONT_BACK west and east; the rest stay. */
	public Rotation func_185800_a(Direction facing) {
		boolean across = this == LEFT_RIGHT ? facing == Direction.NORTH || facing == Direction.SOUTH
				: this == FRONT_BACK && (facing == Direction.WEST || facing == Direction.EAST);
		return across ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}
}
