/*
 * Registers one music disc item that plays the sound stored under spm:gamingmusic. The item is
 * built by a queued supplier, and Forge injects the registered entry into the static field
 * afterwards.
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
public class MusicDiscGamingItem extends SpmModElements.ModElement {
	/**
	 * Null until Forge injects the registered spm:music_disc_gaming item.
	 */
	@ObjectHolder("spm:music_disc_gaming")
	public static final Item item = null;
	public MusicDiscGamingItem(SpmModElements instance) {
		super(instance, 5);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new MusicDiscGamingItem.MusicDiscItemCustom());
	}

	public static class MusicDiscItemCustom extends MusicDiscItem {
		public MusicDiscItemCustom() {
			// The sound is looked up in SpmModElements.sounds at the moment the supplier runs, so
			// spm:gamingmusic must already be present. The item is marked RARE.
			super(0, SpmModElements.sounds.get(new ResourceLocation("spm:gamingmusic")),
					new Item.Properties().func_200916_a(SnurfsPartyModTabMusicDiscsItemGroup.tab).func_200917_a(1).func_208103_a(Rarity.RARE));
			setRegistryName("music_disc_gaming");
		}
	}
	
}
