/*
 * Registers a lamp block that can face any of six directions, plus its item and client render
 * layer. FACING is set at placement from the use context and rewritten by rotate and mirror. The
 * outline switch reads FACING and picks a box for each facing, and the constructor supplies a
 * default NORTH state. Drops fall back to the block itself when the inherited loot is empty.
 */
package de.cyrovio.spm.block;

import de.cyrovio.spm.SpmModElements;
import de.cyrovio.spm.itemgroup.SnurfsPartyModTabItemGroup;

import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DirectionalBlock;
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
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@SpmModElements.ModElement.Tag
public class LampBlock extends SpmModElements.ModElement {
	@ObjectHolder("spm:lamp")
	public static final Block block = null;

	public LampBlock(SpmModElements instance) {
		super(instance, 22);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new CustomBlock());
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(SnurfsPartyModTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends Block {
		/**
		 * Taken from DirectionalBlock, so unlike the horizontal blocks FACING also allows UP and
		 * DOWN, which the shape switch handles.
		 */
		public static final DirectionProperty FACING = DirectionalBlock.field_176387_N;

		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_200951_a(0).harvestLevel(1).harvestTool(ToolType.PICKAXE).func_226896_b_());
			// FACING already exists in the state container here because the builder override below
			// runs inside the superclass constructor.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			setRegistryName("lamp");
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
			// Corners may be given in either order, since the box is built from the smaller and
			// larger value on each axis. For example, WEST's (0.375, 0, 0.6875) to (0.75, 0.688,
			// 0.3125) covers x 0.375 to 0.75 and z 0.3125 to 0.6875.
			switch (state.func_177229_b(FACING)) {
				case WEST:
				return VoxelShapes.func_197873_a(0.375, 0, 0.6875, 0.75, 0.688, 0.3125);
				case EAST:
				return VoxelShapes.func_197873_a(0.625, 0, 0.3125, 0.25, 0.688, 0.6875);
				case NORTH:
				return VoxelShapes.func_197873_a(0.3125, 0, 0.375, 0.6875, 0.688, 0.75);
				// For UP the box spans y 0.25 to 0.625 and z 0 to 0.688, so the long 0.688 extent
				// lies along z instead of y.
				case UP:
				return VoxelShapes.func_197873_a(0.3125, 0.625, 0, 0.6875, 0.25, 0.688);
				// DOWN spans y 0.375 to 0.75 and z 0.312 to 1, on the opposite side from UP.
				case DOWN:
				return VoxelShapes.func_197873_a(0.3125, 0.375, 1, 0.6875, 0.75, 0.312);
				case SOUTH:
				// SOUTH and any unmatched value share this box: x 0.3125 to 0.6875 and z 0.25 to
				// 0.625.
				default:
				return VoxelShapes.func_197873_a(0.6875, 0, 0.625, 0.3125, 0.688, 0.25);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			// Without this registration every FACING read or write elsewhere in the class would
			// throw, because no state would carry the property.
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Uses a different context call from the horizontal blocks, so FACING can come out as
			// UP or DOWN as well as horizontal.
			return this.func_176223_P().func_206870_a(FACING, context.func_196010_d().func_176734_d());
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Only an empty inherited drop list is replaced, by one lamp item.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
