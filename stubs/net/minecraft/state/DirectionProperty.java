// Stand-in for the game: Minecraft's DirectionProperty.
package net.minecraft.state;

import java.util.Arrays;
import java.util.Collection;

import net.minecraft.util.Direction;

/**
 * No equals is defined, so two properties with the same name and values are different keys here,
 * while Minecraft compares properties by name and values.
 */
public class DirectionProperty implements IProperty<Direction> {
	private final String name;
	private final Collection<Direction> values;

	public DirectionProperty(String name, Direction... values) {
		this.name = name;
		this.values = Arrays.asList(values);
	}

	@Override
	public String func_177701_a() {
		return name;
	}

	@Override
	public Collection<Direction> func_177700_c() {
		return values;
	}

	@Override
	public String toString() {
		return name;
	}
}
