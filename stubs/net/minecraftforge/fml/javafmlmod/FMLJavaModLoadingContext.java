// Stand-in of Forge 47: a mod's bus, config files and extension points.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.locale.Language;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;

public class FMLJavaModLoadingContext {
    private final String modId;
    private final IEventBus modEventBus = new EventBus();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    /** Loads the mod's language file, as the game does for every namespace. */
    public FMLJavaModLoadingContext(String modId) {
        this.modId = modId;
        Language.load(modId);
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }

    /** The game folder is the working folder, or the gameDir property. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        spec.bind(Path.of(System.getProperty("gameDir", "."), "config",
                modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"));
    }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    /** What the mods list asks for; null where the mod registered none. */
    public <T> T extension(Class<T> point) {
        Supplier<?> extension = extensionPoints.get(point);
        return extension == null ? null : point.cast(extension.get());
    }
}
