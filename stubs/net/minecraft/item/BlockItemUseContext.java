// Stand-in for the game: Minecraft's BlockItemUseContext, here only where the placing player looks.
package net.minecraft.item;

import net.minecraft.util.Direction;

public class BlockItemUseContext {
	private final Direction horizontalFacing;
	private final Direction nearestLookingDirection;

	public BlockItemUseContext(Direction horizontalFacing, Direction nearestLookingDirection) {
		this.horizontalFacing = horizontalFacing;
		this.nearestLookingDirection = nearestLookingDirection;
	}

	public Direction func_195992_f() {
		return horizontalFacing;
	}

	public Direction func_196010_d() {
		return nearestLookingDirection;
	}
}
