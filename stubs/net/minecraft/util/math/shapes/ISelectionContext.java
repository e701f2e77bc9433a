// Stand-in for the game: Minecraft's ISelectionContext; the mod only hands it on.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
}
