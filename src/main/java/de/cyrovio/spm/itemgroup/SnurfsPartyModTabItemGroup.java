/*
 * Builds the mod's general creative tab when initElements runs, with the music box block as its
 * icon and no search bar.
 */
package de.cyrovio.spm.itemgroup;

import de.cyrovio.spm.SpmModElements;
import de.cyrovio.spm.block.MusikBoxBlock;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@SpmModElements.ModElement.Tag
public class SnurfsPartyModTabItemGroup extends SpmModElements.ModElement {
    public static ItemGroup tab;

    public SnurfsPartyModTabItemGroup(SpmModElements instance) {
        super(instance, 6);
    }

    @Override
    public void initElements() {
        // Calling initElements again would put a new group in tab, while code that already read
        // the field would keep the old one.
        tab = (new ItemGroup("tabsnurfs_party_mod_tab") {
            @OnlyIn(Dist.CLIENT)
            public ItemStack func_78016_d() {
                return new ItemStack(MusikBoxBlock.block, 1);
            }

            @OnlyIn(Dist.CLIENT)
            public boolean hasSearchBar() {
                return false;
            }
        });
    }
}
