// Stand-in of FML's mod loading.
package net.minecraftforge.fml.javafmlmod;

import java.net.URL;
import java.nio.file.*;
import java.util.Collections;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;

public class FMLJavaModLoadingContext {
    public static void loadMods() throws Exception {
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/mods.toml"))) {
            Path path = Path.of(toml.toURI());
            // The greedy pattern keeps only the last modId in the file, whereas FML reads every
            // mods entry.
            String modId = Files.readString(path).replaceAll("(?s).*modId\\s*=\\s*\"([^\"]+)\".*", "$1");
            IEventBus modEventBus = new IEventBus();
            for (Path file : (Iterable<Path>) Files.walk(path.getParent().getParent())::iterator) {
                if (!file.toString().endsWith(".class")) continue;
                // Read without loading the class: a mixin must never be loaded.
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                if (node.visibleAnnotations == null || node.visibleAnnotations.stream().noneMatch(a -> a.desc.startsWith("Lnet/minecraftforge/fml/common/Mod"))) continue;
                Class<?> type = Class.forName(node.name.replace('/', '.'), true, ClassLoader.getSystemClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) type.getConstructor().newInstance();
                // Forge also matches subscribers whose modid is left empty, but here it must equal
                // the id exactly.
                if (subscriber != null && subscriber.modid().equals(modId)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : modEventBus).register(type);
                }
            }
        }
    }
}
