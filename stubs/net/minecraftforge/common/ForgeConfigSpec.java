// Stand-in of Forge 47: values in a night-config config, in memory until bound.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config = CommentedConfig.inMemory();

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
        values.forEach(value -> value.spec = this);
        correct();
    }

    /** The loader's part: reads the file, puts back each default that is missing or not allowed, writes it. */
    public void bind(Path file) {
        CommentedFileConfig fileConfig = CommentedFileConfig.builder(file, TomlFormat.instance())
                .preserveInsertionOrder().sync().onFileNotFound((missing, format) -> {
                    Files.createDirectories(missing.getParent());
                    return false;
                }).build();
        fileConfig.load();
        config = fileConfig;
        correct();
        save();
    }

    private void correct() {
        for (ConfigValue<?> value : values) {
            Object current = config.get(value.path);
            if (current == null || !value.allowed.test(current)) {
                config.set(value.path, value.defaultValue);
            }
            config.setComment(value.path, value.comment);
        }
    }

    public void save() {
        if (config instanceof CommentedFileConfig fileConfig) {
            fileConfig.save();
        }
    }

    /**
     * Has no push or pop, so each path is given whole, whereas Forge's Builder nests paths under
     * pushed sections.
     */
    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, defaultValue, Boolean.class::isInstance));
        }

        public <T> ConfigValue<T> defineInList(String path, T defaultValue, Collection<? extends T> allowed) {
            return add(new ConfigValue<>(path, defaultValue, allowed::contains));
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return add(new DoubleValue(path, defaultValue, value -> value instanceof Number number
                    && number.doubleValue() >= min && number.doubleValue() <= max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            value.comment = comment;
            values.add(value);
            comment = null;
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        final String path;
        final T defaultValue;
        final Predicate<Object> allowed;
        String comment;
        ForgeConfigSpec spec;

        ConfigValue(String path, T defaultValue, Predicate<Object> allowed) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.allowed = allowed;
        }

        public T get() {
            // Before bind this reads the in-memory defaults, whereas Forge throws until the config
            // is loaded and then serves a cached value.
            return spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, Boolean defaultValue, Predicate<Object> allowed) {
            super(path, defaultValue, allowed);
        }
    }

    /** A whole number in the file reads as a double. */
    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, Double defaultValue, Predicate<Object> allowed) {
            super(path, defaultValue, allowed);
        }

        @Override
        public Double get() {
            return spec.config.<Number>get(path).doubleValue();
        }
    }
}
