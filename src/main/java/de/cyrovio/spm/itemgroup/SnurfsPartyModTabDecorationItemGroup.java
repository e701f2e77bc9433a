/*
 * Builds the creative inventory tab for decoration items and stores it in the static tab field
 * when initElements runs. Until then tab is null, so any code that reads it must run afterwards.
 */
package de.cyrovio.spm.itemgroup;

import de.cyrovio.spm.SpmModElements;
import de.cyrovio.spm.block.PlateHoldingBoxSpruceBlock;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@SpmModElements.ModElement.Tag
public class SnurfsPartyModTabDecorationItemGroup extends SpmModElements.ModElement {
    public static ItemGroup tab;

    public SnurfsPartyModTabDecorationItemGroup(SpmModElements instance) {
        super(instance, 17);
    }

    @Override
    public void initElements() {
        tab = (new ItemGroup("tabsnurfs_party_mod_tab_decoration") {
            @OnlyIn(Dist.CLIENT)
            public ItemStack func_78016_d() {
                return new ItemStack(PlateHoldingBoxSpruceBlock.block, 1);
            }

            @OnlyIn(Dist.CLIENT)
            public boolean hasSearchBar() {
                return false;
            }
        });
    }
}
