/*
 * Registers a block with a horizontal FACING property, plus its item, through the mod's element
 * lists, and on the client gives the block a render layer. initElements only queues suppliers. The
 * item supplier reads the injected block field, so it must run after the block has been registered
 * and the holder filled. Placement, rotation and mirroring all read or rewrite FACING, and the
 * drop logic never returns an empty list.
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
import net.minecraft.world.IBlockReader;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.ObjectHolder;

@SpmModElements.ModElement.Tag
public class BassBoxBlock extends SpmModElements.ModElement {
	/**
	 * Forge fills this field from the registry entry named here. It stays null until then, so
	 * nothing may read it while the class is loading.
	 */
	@ObjectHolder("spm:bass_box")
	public static final Block block = null;

	public BassBoxBlock(SpmModElements instance) {
		super(instance, 18);
	}

	@Override
	public void initElements() {
		// Queued as a supplier so the block is built only when the registry asks for it.
		elements.blocks.add(() -> new CustomBlock());
		// The item copies the block's registry name, so the block must already be registered and
		// injected when this supplier runs, or block is still null.
		elements.items.add(() -> new BlockItem(block, new Item.Properties().func_200916_a(SnurfsPartyModTabItemGroup.tab)).setRegistryName(block.getRegistryName()));
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
	}

	public static class CustomBlock extends Block {
		/**
		 * Shared with HorizontalBlock, so FACING only takes horizontal values.
		 */
		public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

		public CustomBlock() {
			super(Block.Properties.func_200945_a(Material.field_151573_f).func_200947_a(SoundType.field_185852_e).func_200948_a(1f, 10f).func_200951_a(0).func_226896_b_());
			// This works because the builder override below adds FACING to the state container
			// that the superclass constructor builds; without it, setting FACING here would throw.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
			// Must match the path in the ObjectHolder on the outer class, or the block field is
			// never filled.
			setRegistryName("bass_box");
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
		protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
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
			// Starts from the default state and replaces FACING with a direction taken from the
			// placement context, so the stored facing depends on how the block was placed instead
			// of staying NORTH.
			return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
		}

		@Override
		public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
			List<ItemStack> dropsOriginal = super.func_220076_a(state, builder);
			// Falls back to a single copy of this block only when the inherited loot yields
			// nothing, so breaking it always drops at least one item.
			if (!dropsOriginal.isEmpty())
				return dropsOriginal;
			return Collections.singletonList(new ItemStack(this, 1));
		}
	}
}
