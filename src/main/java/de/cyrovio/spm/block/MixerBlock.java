/*
 * Registers a flat mixer block with a horizontal FACING property, plus its item and a client
 * render layer. Placement sets FACING from the use context, rotation and mirroring rewrite it, and
 * the outline switch reads it. Drops are never empty, because the block falls back to one of
 * itself.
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
public class MixerBlock extends SpmModElements.ModElement {
	/**
	 * Forge injects the "spm:mixer" registry entry here. Until then it is null, so the item
	 * supplier must not run first.
	 */
	@ObjectHolder("spm:mixer")
	public static final Block block = null;

	public MixerBlock(SpmModElements instance) {
		super(instance, 4);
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
		 * Borrowed from HorizontalBlock, which is why the shape switch has no UP or DOWN case.
		 */
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_200951_a(0).func_226896_b_());
			// Sets a NORTH default. This needs FACING already added by the builder override, which
			// the superclass constructor calls.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			setRegistryName("mixer");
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
			// Each case lists the same corners in a different order, but the box is built from the
			// min and max on each axis, so every facing gives one slab over the whole footprint
			// from y 0 to 0.125. For example, WEST (0, 0, 1) to (1, 0.125, 0) becomes x 0 to 1 and
			// z 0 to 1.
			switch (state.func_177229_b(FACING)) {
				case WEST:
				return VoxelShapes.func_197873_a(0, 0, 1, 1, 0.125, 0);
				case EAST:
				return VoxelShapes.func_197873_a(1, 0, 0, 0, 0.125, 1);
				case NORTH:
				return VoxelShapes.func_197873_a(0, 0, 0, 1, 0.125, 1);
				case SOUTH:
				// SOUTH and any other value fall through to this case.
				default:
				return VoxelShapes.func_197873_a(1, 0, 1, 0, 0.125, 0);
			}
		}

		@Override
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
			builder.func_206894_a(FACING);
		}

		@Override
		public BlockState func_185499_a(BlockState state, Rotation rot) {
			// Returns the state with its FACING transformed by rot; FACING is the only property,
			// so nothing else changes.
			return state.func_206870_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_185471_a(BlockState state, Mirror mirrorIn) {
			// The mirror maps the current facing to a transform, which is then applied to the
			// whole state.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public BlockState func_196258_a(BlockItemUseContext context) {
			// Starts from the default state, so FACING is the only value taken from the context.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Passes inherited loot through when there is any, and otherwise returns one mixer
			// item.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
