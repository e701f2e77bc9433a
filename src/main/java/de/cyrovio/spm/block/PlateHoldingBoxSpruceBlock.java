/*
 * Adds the spruce plate holding box through the mod's element system: SpmModElements constructs it
 * with sort id 16 and calls initElements, which queues a block supplier and an item supplier.
 * SpmMod runs the block supplier in the block registry event and the item supplier in the later
 * item event. The item supplier reads the block field, which the game fills once the block is
 * registered, so the item must not be built before then. On the client, clientLoad sets the
 * block's render layer after registration.
 */
package de.cyrovio.spm.block;

import de.cyrovio.spm.SpmModElements;
import de.cyrovio.spm.itemgroup.SnurfsPartyModTabDecorationItemGroup;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

/**
 * Registers the spruce plate holding box and its item, which is the decoration tab's icon. It has
 * no state properties and keeps the full block shape.
 */
@SpmModElements.ModElement.Tag
public class PlateHoldingBoxSpruceBlock extends SpmModElements.ModElement {
	/**
	 * Null until the game fills it with the registered block, so only code that runs after block
	 * registration reads it.
	 */
	@ObjectHolder("spm:plate_holding_box_spruce")
	public static final Block block = null;

	public PlateHoldingBoxSpruceBlock(SpmModElements instance) {
		// Elements are sorted by this id, lowest first, before any initElements runs.
		super(instance, 16);
	}

	@Override
	public void initElements() {
		// Suppliers rather than instances, because SpmMod calls get() only inside the matching
		// registry event.
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(SnurfsPartyModTabDecorationItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Draws the block in the cutout render layer.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_200951_a(0).func_226896_b_());
			// A name without a namespace takes the namespace of the mod being loaded.
			setRegistryName("plate_holding_box_spruce");
		}

		@Override
		public boolean func_220081_d(BlockState state, IBlockReader worldIn, BlockPos pos) {
			return false;
		}

		@Override
		public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) {
			return true;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			// If the loot table gives nothing, one box is dropped.
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
