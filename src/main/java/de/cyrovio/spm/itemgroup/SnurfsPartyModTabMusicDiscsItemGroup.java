/*
 * Builds the creative tab for music discs when initElements runs, with the gaming disc item as its
 * icon, and publishes it through the static tab field.
 */
package de.cyrovio.spm.itemgroup;

import de.cyrovio.spm.SpmModElements;
import de.cyrovio.spm.item.MusicDiscGamingItem;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@SpmModElements.ModElement.Tag
public class SnurfsPartyModTabMusicDiscsItemGroup extends SpmModElements.ModElement {
    public static ItemGroup tab;

    public SnurfsPartyModTabMusicDiscsItemGroup(SpmModElements instance) {
        super(instance, 20);
    }

    @Override
    public void initElements() {
        tab = (new ItemGroup("tabsnurfs_party_mod_tab_music_discs") {
            @OnlyIn(Dist.CLIENT)
            public ItemStack func_78016_d() {
                // Builds the stack from MusicDiscGamingItem.item on each call, so that field must
                // be set before the client asks for the icon.
                return new ItemStack(MusicDiscGamingItem.item, 1);
            }

            @OnlyIn(Dist.CLIENT)
            public boolean hasSearchBar() {
                return false;
            }
        });
    }
}
