// Stand-in for the game: Minecraft's Material.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151573_f = new Material(MaterialColor.field_151668_h);
	/**
	 * Only the map colour is kept here, while Minecraft's Material also holds flags such as
	 * whether it is solid.
	 */
	private final MaterialColor color;

	private Material(MaterialColor color) {
		this.color = color;
	}

	public MaterialColor func_151565_r() {
		return color;
	}
}
