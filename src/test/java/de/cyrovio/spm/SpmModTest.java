/*
 * Loads the mod once, through ModLoader.load before any test runs, and then checks the result only
 * through the shared Forge registries, the three tab fields and the mod's class-path resources.
 * The checks cover the registry counts and object holders, each tab's icon and members, facing on
 * placement, rotation and mirroring, block shapes, drops, music discs, the render layer and block
 * properties, and the blockstate, model and sound files. All tests read the same registries, so
 * they depend on that single load, and none of them registers anything. Blocks, items and states
 * are looked up by path in the spm namespace through the helpers at the end.
 */
package de.cyrovio.spm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.cyrovio.spm.block.LampBlock;
import de.cyrovio.spm.block.MusikBoxBlock;
import de.cyrovio.spm.itemgroup.SnurfsPartyModTabDecorationItemGroup;
import de.cyrovio.spm.itemgroup.SnurfsPartyModTabItemGroup;
import de.cyrovio.spm.itemgroup.SnurfsPartyModTabMusicDiscsItemGroup;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.MaterialColor;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.MusicDiscItem;
import net.minecraft.item.Rarity;
import net.minecraft.util.Direction;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.storage.loot.LootContext;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The mod's jobs, run through the mod as the stand-in of the game loads it.
 */
class SpmModTest {
	/**
	 * These five blocks have a facing property. The lamp's comes from LampBlock, and the other
	 * four must use the very property of MusikBoxBlock, because the state and facing helpers look
	 * up only that one for them.
	 */
	private static final List<String> FACING_BLOCKS = Arrays.asList("music_box", "small_music_box", "bass_box", "mixer", "lamp");

	/**
	 * Runs once for the whole class, so every test sees the same loaded registries and the tests
	 * share that state.
	 */
	@BeforeAll
	static void loadTheMod() throws Exception {
		ModLoader.load();
	}

	@Test
	void loadingRegistersEveryBlockItemAndSoundEventAndFillsEveryObjectHolder() throws Exception {
		// There are 8 blocks but 10 items: each block needs an item of the same name, as the drop
		// test checks, and the two music discs have no block.
		assertEquals(8, ForgeRegistries.BLOCKS.getValues().size());
		assertEquals(10, ForgeRegistries.ITEMS.getValues().size());
		assertEquals(2, ForgeRegistries.SOUND_EVENTS.getValues().size());
		// Every entry in all three registries must have spm as the func_110624_b part of its
		// registry name.
		for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS))
			for (Object entry : registry.getValues())
				assertEquals("spm", ((ForgeRegistryEntry<?>) entry).getRegistryName().func_110624_b());
		// Counts the ObjectHolder annotations that the loader's scan found in the first mod file;
		// the count must come to ten.
		int holders = 0;
		for (ModFileScanData.AnnotationData annotation : ModList.get().getAllScanData().get(0).getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class))) {
				// getField finds only public fields, and get(null) needs a static one, so every
				// holder must be public static. A holder still null here fails with a
				// NullPointerException on the next line.
				Object value = Class.forName(annotation.getClassType().getClassName()).getField(annotation.getMemberName()).get(null);
				// The registered object's full name must equal the annotation's value, for example
				// spm:plate_holding_box_spruce.
				assertEquals(annotation.getAnnotationData().get("value"), ((ForgeRegistryEntry<?>) value).getRegistryName().toString());
				holders++;
			}
		assertEquals(10, holders);
	}

	@Test
	void threeTabsShowTheirIconsWithoutSearchBarAndHoldTheirItems() {
		ItemGroup main = SnurfsPartyModTabItemGroup.tab;
		ItemGroup decoration = SnurfsPartyModTabDecorationItemGroup.tab;
		ItemGroup discs = SnurfsPartyModTabMusicDiscsItemGroup.tab;
		// The stack that each tab's func_78016_d gives must hold the named item: the music box for
		// the main tab, the spruce plate holding box for decoration and the gaming disc for discs.
		assertSame(item("music_box"), main.func_78016_d().func_77973_b());
		assertSame(item("plate_holding_box_spruce"), decoration.func_78016_d().func_77973_b());
		assertSame(item("music_disc_gaming"), discs.func_78016_d().func_77973_b());
		for (ItemGroup tab : Arrays.asList(main, decoration, discs))
			assertFalse(tab.hasSearchBar());
		// Sorts each item into its expected tab by name prefix. For example, music_disc_revenge
		// belongs to discs, plate_holding_box_spruce to decoration, and lamp or mixer to the main
		// tab. The name is passed as the failure message.
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			String name = item.getRegistryName().func_110623_a();
			assertSame(name.startsWith("music_disc") ? discs : name.startsWith("plate") ? decoration : main, item.func_77640_w(), name);
		}
	}

	@Test
	void placedBlocksFaceThePlayerAndTheLampAgainstItsLook() {
		// The player faces south and looks down. The four horizontal blocks get NORTH, the
		// opposite of the player's horizontal facing, and the lamp gets UP, the opposite of the
		// look direction.
		BlockItemUseContext lookingSouthAndDown = new BlockItemUseContext(Direction.SOUTH, Direction.DOWN);
		for (String name : FACING_BLOCKS) {
			assertEquals(Direction.NORTH, facing(block(name).func_176223_P()), name);
			assertEquals(name.equals("lamp") ? Direction.UP : Direction.NORTH, facing(block(name).func_196258_a(lookingSouthAndDown)), name);
		}
		// Looking east gives the lamp WEST, so its facing follows the look direction and is not
		// always UP.
		assertEquals(Direction.WEST, facing(block("lamp").func_196258_a(new BlockItemUseContext(Direction.EAST, Direction.EAST))));
	}

	@Test
	void rotatingAndMirroringTurnTheFacing() {
		// Starting from NORTH, a clockwise quarter turn must give EAST, LEFT_RIGHT mirroring must
		// swap north for south, and FRONT_BACK mirroring must leave north as it is.
		for (String name : FACING_BLOCKS) {
			BlockState north = state(name, Direction.NORTH);
			assertEquals(Direction.EAST, facing(north.func_185907_a(Rotation.CLOCKWISE_90)), name);
			assertEquals(Direction.SOUTH, facing(block(name).func_185471_a(north, Mirror.LEFT_RIGHT)), name);
			assertEquals(Direction.NORTH, facing(block(name).func_185471_a(north, Mirror.FRONT_BACK)), name);
		}
		// A turn about the vertical axis must leave a lamp that faces UP unchanged.
		BlockState up = state("lamp", Direction.UP);
		assertEquals(Direction.UP, facing(block("lamp").func_185499_a(up, Rotation.COUNTERCLOCKWISE_90)));
	}

	@Test
	void shapesFollowTheirBoxesForEachFacing() {
		// The music box is 14/16 by 12/16 of a block and 1.5 blocks tall, for example 0.9375 -
		// 0.0625 = 0.875 along X. Its long side runs along X when it faces north or south and
		// along Z when it faces west or east.
		VoxelShape musicBoxAlongX = VoxelShapes.func_197873_a(0.0625, 0, 0.125, 0.9375, 1.5, 0.875);
		VoxelShape musicBoxAlongZ = VoxelShapes.func_197873_a(0.125, 0, 0.0625, 0.875, 1.5, 0.9375);
		assertEquals(musicBoxAlongX, shape(state("music_box", Direction.NORTH)));
		assertEquals(musicBoxAlongZ, shape(state("music_box", Direction.WEST)));
		assertEquals(musicBoxAlongZ, shape(state("music_box", Direction.EAST)));
		assertEquals(musicBoxAlongX, shape(state("music_box", Direction.SOUTH)));
		// The small music box and the mixer must give one shape for all four facings. The mixer is
		// a flat slab 2/16 high.
		for (Direction facing : Arrays.asList(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)) {
			assertEquals(VoxelShapes.func_197873_a(0.1875, 0, 0.1875, 0.8125, 1.0625, 0.8125), shape(state("small_music_box", facing)));
			assertEquals(VoxelShapes.func_197873_a(0, 0, 0, 1, 0.125, 1), shape(state("mixer", facing)));
		}
		assertEquals(VoxelShapes.func_197873_a(0.3125, 0, 0.375, 0.6875, 0.688, 0.75), shape(state("lamp", Direction.NORTH)));
		// EAST is NORTH's box turned a quarter clockwise: z from 0.375 to 0.75 becomes x from 1 -
		// 0.75 = 0.25 to 1 - 0.375 = 0.625.
		assertEquals(VoxelShapes.func_197873_a(0.25, 0, 0.3125, 0.625, 0.688, 0.6875), shape(state("lamp", Direction.EAST)));
		assertEquals(VoxelShapes.func_197873_a(0.3125, 0.25, 0, 0.6875, 0.625, 0.688), shape(state("lamp", Direction.UP)));
		assertEquals(VoxelShapes.func_197873_a(0.3125, 0.375, 0.312, 0.6875, 0.75, 1), shape(state("lamp", Direction.DOWN)));
		assertEquals(VoxelShapes.func_197873_a(0.375, 0, 0.375, 0.625, 1, 0.625), shape(block("box_holder_stand").func_176223_P()));
		assertEquals(VoxelShapes.func_197873_a(0.375, 0, 0.375, 0.625, 1, 0.625), shape(block("box_holder_stick").func_176223_P()));
		assertEquals(VoxelShapes.func_197868_b(), shape(state("bass_box", Direction.WEST)));
	}

	@Test
	void breakingDropsOneOfTheBlockWhenItsLootGivesNothing() {
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			// The loot builder is empty and the loot gives nothing here, so each block must fall
			// back to one stack of itself, as PlateHoldingBoxSpruceBlock.CustomBlock does.
			List<ItemStack> drops = block.func_220076_a(block.func_176223_P(), new LootContext.Builder());
			assertEquals(1, drops.size());
			// The dropped item must be the one registered under the block's own name.
			assertSame(ForgeRegistries.ITEMS.getValue(block.getRegistryName()), drops.get(0).func_77973_b());
			assertEquals(1, drops.get(0).func_190916_E());
		}
	}

	@Test
	void musicDiscsPlayTheirSoundOneToAStackAndRare() {
		// Each pair names a disc item and the path of the sound event that it must play.
		for (String[] disc : new String[][] {{"music_disc_gaming", "gamingmusic"}, {"music_disc_revenge", "revenge"}}) {
			MusicDiscItem item = (MusicDiscItem) item(disc[0]);
			// A disc built with a null sound fails here, before the identity check against the
			// registered event.
			assertNotNull(item.func_185075_h());
			assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("spm", disc[1])), item.func_185075_h());
			// Discs stack only to one and must be RARE.
			assertEquals(1, item.func_77639_j());
			assertEquals(Rarity.RARE, item.func_77613_e(new ItemStack(item, 1)));
		}
	}

	@Test
	void clientSetupSetsTheCutoutLayerAndBlocksKeepTheirProperties() {
		// Only these four need a pickaxe at level 1. Every other block must report no tool and
		// level -1, the Block.Properties default.
		List<String> pickaxeBlocks = Arrays.asList("music_box", "box_holder_stand", "box_holder_stick", "lamp");
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			BlockState state = block.func_176223_P();
			String name = block.getRegistryName().func_110623_a();
			// clientLoad must have put every block on the cutout layer, not only the spruce box.
			// The lookup compares layers by identity.
			assertTrue(RenderTypeLookup.canRenderInLayer(state, RenderType.func_228643_e_()), name);
			// Both checks pass a null reader and position, so the overrides must not touch them,
			// as the spruce box's constant returns don't.
			assertTrue(block.func_200123_i(state, null, null), name);
			assertFalse(block.func_220081_d(state, null, null), name);
			assertSame(pickaxeBlocks.contains(name) ? ToolType.PICKAXE : null, block.getHarvestTool(state), name);
			assertEquals(pickaxeBlocks.contains(name) ? 1 : -1, block.getHarvestLevel(state), name);
		}
		assertSame(MaterialColor.field_151668_h, block("music_box").func_180659_g(block("music_box").func_176223_P(), null, null));
	}

	@Test
	void everyBlockItemAndSoundEventHasItsResources() throws IOException {
		// Each block's blockstate file must exist, and the model that each of its variants names
		// must be readable under models/. Only the path part of the model's resource location is
		// used.
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			for (Map.Entry<String, JsonElement> variant : json("blockstates/" + block.getRegistryName().func_110623_a() + ".json").getAsJsonObject("variants").entrySet())
				json("models/" + new ResourceLocation(variant.getValue().getAsJsonObject().get("model").getAsString()).func_110623_a() + ".json");
		for (Item item : ForgeRegistries.ITEMS.getValues())
			json("models/item/" + item.getRegistryName().func_110623_a() + ".json");
		// Each sound event needs an entry in sounds.json under its path, and every file that the
		// entry lists must exist as an .ogg under assets/spm/sounds.
		JsonObject sounds = json("sounds.json");
		for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValues())
			for (JsonElement file : sounds.getAsJsonObject(sound.getRegistryName().func_110623_a()).getAsJsonArray("sounds")) {
				String name = new ResourceLocation(file.getAsJsonObject().get("name").getAsString()).func_110623_a();
				assertNotNull(SpmModTest.class.getResource("/assets/spm/sounds/" + name + ".ogg"), name);
			}
	}

	private static Block block(String name) {
		return ForgeRegistries.BLOCKS.getValue(new ResourceLocation("spm", name));
	}

	private static Item item(String name) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("spm", name));
	}

	private static BlockState state(String name, Direction facing) {
		// Sets the facing on the block's default state. A value that the property doesn't allow,
		// such as UP on a horizontal block, throws IllegalArgumentException.
		return block(name).func_176223_P().func_206870_a(name.equals("lamp") ? LampBlock.CustomBlock.FACING : MusikBoxBlock.CustomBlock.FACING, facing);
	}

	private static Direction facing(BlockState state) {
		// Picks the property by the state's block, so it always matches what state set.
		return state.func_177229_b(state.func_177230_c() == block("lamp") ? LampBlock.CustomBlock.FACING : MusikBoxBlock.CustomBlock.FACING);
	}

	private static VoxelShape shape(BlockState state) {
		// The world, position and context are all null, so every shape method must depend on the
		// state alone.
		return state.func_177230_c().func_220053_a(state, null, null, null);
	}

	/** Reads one of the mod's resources from the class path, as the game reads it. */
	private static JsonObject json(String path) throws IOException {
		InputStream in = SpmModTest.class.getResourceAsStream("/assets/spm/" + path);
		// A missing resource fails here with its path as the message, rather than later as a
		// NullPointerException.
		assertNotNull(in, path);
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			// getAsJsonObject throws when the file's top level is not a JSON object.
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
