/*
 * Registers one music disc item that plays the sound stored under spm:revenge. A queued supplier
 * builds the item, and Forge fills the static field once registration has happened.
 */
package de.cyrovio.spm.item;

import de.cyrovio.spm.SpmModElements;
import de.cyrovio.spm.itemgroup.SnurfsPartyModTabMusicDiscsItemGroup;

import net.minecraft.item.Item;
import net.minecraft.item.MusicDiscItem;
import net.minecraft.item.Rarity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ObjectHolder;

@SpmModElements.ModElement.Tag
public class MusicDiscRevengeItem extends SpmModElements.ModElement {
	/**
	 * Holds null until Forge injects the registered spm:music_disc_revenge item.
	 */
	@ObjectHolder("spm:music_disc_revenge")
	public static final Item item = null;
	public MusicDiscRevengeItem(SpmModElements instance) {
		super(instance, 21);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new MusicDiscRevengeItem.MusicDiscItemCustom());
	}

	public static class MusicDiscItemCustom extends MusicDiscItem {
		public MusicDiscItemCustom() {
			// The spm:revenge entry is read from SpmModElements.sounds when this constructor runs,
			// so it must be filled by then. The item is flagged RARE.
			super(0, SpmModElements.sounds.get(new ResourceLocation("spm:revenge")),
					new Item.Properties().func_200916_a(SnurfsPartyModTabMusicDiscsItemGroup.tab).func_200917_a(1).func_208103_a(Rarity.RARE));
			setRegistryName("music_disc_revenge");
		}

	}
	
}
