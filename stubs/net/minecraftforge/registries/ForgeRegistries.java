// Stand-in for the game: Forge's ForgeRegistries, the game's registries in the order it fills them.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new Registry<>(Block.class);
	public static final IForgeRegistry<Item> ITEMS = new Registry<>(Item.class);
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>(SoundEvent.class);

	private static class Registry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
		private final Class<V> type;
		private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

		Registry(Class<V> type) {
			this.type = type;
		}

		@Override
		public void register(V value) {
			entries.put(value.getRegistryName(), value);
		}

		@Override
		public V getValue(ResourceLocation name) {
			// A name not registered gives null, where Forge's block and item registries give their
			// default, air.
			return entries.get(name);
		}

		@Override
		public Collection<V> getValues() {
			return entries.values();
		}

		@Override
		public Class<V> getRegistrySuperType() {
			return type;
		}
	}
}
