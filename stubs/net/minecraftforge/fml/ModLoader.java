// Stand-in for the game: loads the mod from the class path as the game loads a Forge mod and,
// started with main, prints what the mod registered.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class ModLoader {
	/** The id of the mod being loaded: registry names given without a namespace take it. */
	public static String activeNamespace;

	public static void main(String[] args) throws Exception {
		load();
		System.out.println("Blocks:");
		for (Block block : ForgeRegistries.BLOCKS.getValues()) {
			BlockState state = block.func_176223_P();
			System.out.println("  " + state + " shape " + block.func_220053_a(state, null, null, null));
		}
		System.out.println("Items:");
		for (Item item : ForgeRegistries.ITEMS.getValues())
			System.out.println("  " + item.getRegistryName() + " tab " + item.func_77640_w().func_78013_b() + ", stack of " + item.func_77639_j() + ", "
					+ item.func_77613_e(new ItemStack(item, 1)));
		System.out.println("Tabs:");
		ForgeRegistries.ITEMS.getValues().stream().map(Item::func_77640_w).distinct()
				.forEach(tab -> System.out.println("  " + tab.func_78013_b() + " icon " + tab.func_78016_d().func_77973_b().getRegistryName()));
		System.out.println("Sound events:");
		for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValues())
			System.out.println("  " + sound.getRegistryName());
		System.out.println("Render layer cutout:");
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			if (RenderTypeLookup.canRenderInLayer(block.func_176223_P(), RenderType.func_228643_e_()))
				System.out.println("  " + block.getRegistryName());
	}

	/** Reads the mod's id, scans its classes, constructs its @Mod class, fills the registries, then sets the client up; once. */
	public static synchronized void load() throws Exception {
		if (activeNamespace != null)
			return;
		URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
		try (Reader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
			// Only the first mod listed is loaded, where Forge loads each one; an empty list
			// throws here.
			List<Config> mods = new TomlParser().parse(reader).get("mods");
			activeNamespace = mods.get(0).get("modId");
		}
		// Two levels up from META-INF/mods.toml is the class-path root, so
		// classes/META-INF/mods.toml scans classes; unlike Forge, which reads mod jars, this needs
		// the file on disk.
		ModFileScanData scanData = scan(Paths.get(modsToml.toURI()).getParent().getParent());
		ModList.get().getAllScanData().add(scanData);
		for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations())
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class)) && activeNamespace.equals(annotation.getAnnotationData().get("value")))
				Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance();
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		Unsafe unsafe = (Unsafe) theUnsafe.get(null);
		// Only these three registries get a Register event, where Forge fires one for each
		// registry; each type's object holders are filled right after its own event.
		for (IForgeRegistry<?> registry : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.SOUND_EVENTS)) {
			bus.post(new RegistryEvent.Register<>(registry));
			fillObjectHolders(scanData, registry, unsafe);
		}
		// Forge posts a common setup event before this one; here only client setup is posted.
		bus.post(new FMLClientSetupEvent());
	}

	/** Writes each @ObjectHolder field of the registry's type, static final as they are, as the game does. */
	private static void fillObjectHolders(ModFileScanData scanData, IForgeRegistry<?> registry, Unsafe unsafe) throws Exception {
		for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations()) {
			// A class-level @ObjectHolder, which in Forge fills the class's public static final
			// fields by name, is skipped here.
			if (!annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class)) || annotation.getTargetType() != ElementType.FIELD)
				continue;
			Field field = Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName());
			if (field.getType().isAssignableFrom(registry.getRegistrySuperType()))
				unsafe.putObjectVolatile(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field),
						registry.getValue(new ResourceLocation((String) annotation.getAnnotationData().get("value"))));
		}
	}

	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData scanData = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator)
				new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type type;

					@Override
					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						type = Type.getObjectType(name);
					}

					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						return record(scanData, descriptor, ElementType.TYPE, type, type.getClassName());
					}

					@Override
					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						return new FieldVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
								return record(scanData, annotation, ElementType.FIELD, type, name);
							}
						};
					}
				}, ClassReader.SKIP_CODE);
		}
		return scanData;
	}

	private static AnnotationVisitor record(ModFileScanData scanData, String descriptor, ElementType target, Type type, String member) {
		Map<String, Object> values = new HashMap<>();
		scanData.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, type, member, values));
		return new AnnotationVisitor(Opcodes.ASM9) {
			@Override
			public void visit(String name, Object value) {
				values.put(name, value);
			}
		};
	}
}
