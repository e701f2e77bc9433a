/*
 * Defines the small_music_box block and its BlockItem, and registers both through queued suppliers
 * in the mod's element lists, as the larger music box does. The static block field is filled by
 * Forge after registration, and the item supplier and the client render-layer setup read it. A
 * single horizontal FACING property is set on placement, changed by rotation and mirroring, and
 * used to choose the shape. Drops fall back to the block itself when the loot table gives nothing.
 */
package de.cyrovio.spm.block;

import de.cyrovio.spm.SpmModElements;
import de.cyrovio.spm.itemgroup.SnurfsPartyModTabItemGroup;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@SpmModElements.ModElement.Tag
public class SmallMusicBoxBlock extends SpmModElements.ModElement {
	/**
	 * Stays null until Forge injects the registered spm:small_music_box entry, so readers must run
	 * after block registration.
	 */
	@ObjectHolder("spm:small_music_box")
	public static final Block block = null;
	public SmallMusicBoxBlock(SpmModElements instance) {
		super(instance, 10);
	}

	@Override
	public void initElements() {
		// The block is built only when this supplier is called.
		elements.blocks.add(() -> new SmallMusicBoxBlock.CustomBlock());
		// Reads block, so this supplier must run after the block is registered and injected. The
		// item then takes over the block's registry name.
		elements.items
				.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(SnurfsPartyModTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void clientLoad(FMLClientSetupEvent event) {
		// Client-only, and it relies on the block field already being injected by client setup.
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends Block {
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
		public CustomBlock() {
			// Unlike the larger music box, no harvest tool or harvest level is set here.
			super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_200951_a(0).func_226896_b_());
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			setRegistryName("small_music_box");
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
			// The footprint numbers are symmetric (0.1875 and 0.8125 on each side), so every
			// facing covers the same span and only the order of the values changes. The height
			// values, 0 and 1.0625, never change. SOUTH falls to the default branch.
			switch (state.func_177229_b(FACING)) {
			case NORTH:
				return VoxelShapes.func_197873_a(0.1875, 0, 0.1875, 0.8125, 1.0625, 0.8125);
			case WEST:
				return VoxelShapes.func_197873_a(0.1875, 0, 0.8125, 0.8125, 1.0625, 0.1875);
			case EAST:
				return VoxelShapes.func_197873_a(0.8125, 0, 0.1875, 0.1875, 1.0625, 0.8125);
			default:
				return VoxelShapes.func_197873_a(0.8125, 0, 0.8125, 0.1875, 1.0625, 0.1875);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// With FACING as the only property, turning it turns the whole state.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// The mirror is derived from the current FACING and applied to the whole state.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Every property except FACING keeps its default value on placement.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// If the loot table yields anything, that list is returned unchanged. Only an empty
			// list falls back to a single small music box.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}		
	}
	
}
