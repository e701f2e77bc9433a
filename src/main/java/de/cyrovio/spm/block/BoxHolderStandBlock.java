/*
 * Registers a thin pillar block with its item and a client render layer through the mod's element
 * lists. The block has no state properties, so its outline and map colour are the same wherever it
 * sits, and its drop list is never empty.
 */
package de.cyrovio.spm.block;

import de.cyrovio.spm.SpmModElements;
import de.cyrovio.spm.itemgroup.SnurfsPartyModTabItemGroup;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@SpmModElements.ModElement.Tag
public class BoxHolderStandBlock extends SpmModElements.ModElement {
	/**
	 * Injected by Forge from the "spm:box_holder_stand" entry and null until registration, which
	 * the item supplier below relies on having happened.
	 */
	@ObjectHolder("spm:box_holder_stand")
	public static final Block block = null;

	public BoxHolderStandBlock(SpmModElements instance) {
		super(instance, 3);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		// Deferred in a lambda so that block is read only after the registry has filled it.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(SnurfsPartyModTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends Block {
		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_200951_a(0).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_226896_b_());
			// Has to equal the holder's path so the injected field refers to this instance.
			setRegistryName("box_holder_stand");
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
		public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
			// A centred post a quarter block wide (0.625 - 0.375 = 0.25 on x and z) and full
			// height from 0 to 1. The same box is returned for every state and context.
			return VoxelShapes.func_197873_a(0.375, 0, 0.375, 0.625, 1, 0.625);
		}

		@Override
		public MaterialColor func_180659_g(BlockState state, IBlockReader blockAccess, BlockPos pos) {
			// A fixed colour constant, independent of state and position.
			return MaterialColor.field_151668_h;
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Keeps whatever the inherited loot produced; only an empty result is replaced by one
			// of this block.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
