package de.cyrovio.spm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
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
	@BeforeAll
	static void loadTheMod() throws Exception {
		ModLoader.load();
	}

	@Test
	void loadingRegistersEveryBlockItemAndSoundEventAndFillsEveryObjectHolder() throws Exception {
		assertEquals(8, ForgeRegistries.BLOCKS.getValues().size());
		assertEquals(10, ForgeRegistries.ITEMS.getValues().size());
		assertEquals(2, ForgeRegistries.SOUND_EVENTS.getValues().size());
		for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS))
			for (Object entry : registry.getValues())
				assertEquals("spm", ((ForgeRegistryEntry<?>) entry).getRegistryName().func_110624_b());
		int holders = 0;
		for (ModFileScanData.AnnotationData annotation : ModList.get().getAllScanData().get(0).getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class))) {
				Object value = Class.forName(annotation.getClassType().getClassName()).getField(annotation.getMemberName()).get(null);
				assertEquals(annotation.getAnnotationData().get("value"), ((ForgeRegistryEntry<?>) value).getRegistryName().toString());
				holders++;
			}
		assertEquals(10, holders);
	}

	@Test
	void everyBlockItemAndSoundEventHasItsResources() throws IOException {
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			for (Map.Entry<String, JsonElement> variant : json("blockstates/" + block.getRegistryName().func_110623_a() + ".json").getAsJsonObject("variants").entrySet())
				json("models/" + new ResourceLocation(variant.getValue().getAsJsonObject().get("model").getAsString()).func_110623_a() + ".json");
		for (Item item : ForgeRegistries.ITEMS.getValues())
			json("models/item/" + item.getRegistryName().func_110623_a() + ".json");
		JsonObject sounds = json("sounds.json");
		for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValues())
			for (JsonElement file : sounds.getAsJsonObject(sound.getRegistryName().func_110623_a()).getAsJsonArray("sounds")) {
				String name = new ResourceLocation(file.getAsJsonObject().get("name").getAsString()).func_110623_a();
				assertNotNull(SpmModTest.class.getResource("/assets/spm/sounds/" + name + ".ogg"), name);
			}
	}

	/** Reads one of the mod's resources from the class path, as the game reads it. */
	private static JsonObject json(String path) throws IOException {
		InputStream in = SpmModTest.class.getResourceAsStream("/assets/spm/" + path);
		assertNotNull(in, path);
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(reader).getAsJsonObject();
		}
	}
}
