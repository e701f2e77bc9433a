// Stand-in for the game: Minecraft's DirectionalBlock, for its FACING property.
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.util.Direction;

public class DirectionalBlock {
	public static final DirectionProperty field_176387_N = new DirectionProperty("facing", Direction.values());
}
