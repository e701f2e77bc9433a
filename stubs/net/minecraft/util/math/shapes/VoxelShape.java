// Stand-in for the game: Minecraft's VoxelShape, here a single box.
package net.minecraft.util.math.shapes;

import java.util.Arrays;

public class VoxelShape {
	private final double[] box;

	VoxelShape(double... box) {
		this.box = box;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof VoxelShape && Arrays.equals(box, ((VoxelShape) other).box);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(box);
	}

	@Override
	public String toString() {
		return "box" + Arrays.toString(box);
	}
}
