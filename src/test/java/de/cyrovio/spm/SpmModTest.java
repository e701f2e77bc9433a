package de.cyrovio.spm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.objectweb.asm.Type;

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
}
