// Stand-in of Minecraft 1.20.1: the English texts of each loaded namespace.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads only English files into one static map; Minecraft's Language instance follows the chosen
 * language.
 */
public final class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    static {
        load("minecraft");
    }

    public static void load(String namespace) {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                TEXTS.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, String>>() { }.getType()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The key itself where no file has it. */
    public static String translate(String key, Object... args) {
        return String.format(TEXTS.getOrDefault(key, key), args);
    }
}
