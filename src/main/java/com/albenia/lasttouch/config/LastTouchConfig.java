/*
 * Declares the Forge config spec, with the three whole-number settings limited to fixed option
 * lists and opacity and scale limited to ranges. Each cycle method moves its setting to the next
 * entry in its list, stores it, saves it and returns the new value so the caller can show it. All
 * the static fields share one builder, and SPEC is built after them.
 */
package com.albenia.lasttouch.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public final class LastTouchConfig {
    /**
     * The list order is the cycle order; distance 0 comes last, so 512 moves to unlimited and
     * unlimited wraps back to 32.
     */
    public static final List<Integer> COUNT_OPTIONS = List.of(1, 5, 10, 20, 50);
    public static final List<Integer> DURATION_OPTIONS = List.of(30, 60, 120, 300, 600, 1800, 3600);
    public static final List<Integer> DISTANCE_OPTIONS = List.of(32, 64, 128, 256, 512, 0);

    /**
     * Every define below registers on this builder, so it must be declared before them.
     */
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.BooleanValue ENABLED = BUILDER
            .comment("Render interaction markers")
            .define("enabled", true);
    public static final ForgeConfigSpec.BooleanValue SHOW_NUMBERS = BUILDER
            .define("showNumbers", true);
    public static final ForgeConfigSpec.BooleanValue SHOW_DISTANCE = BUILDER
            .define("showDistance", false);
    public static final ForgeConfigSpec.BooleanValue SEE_THROUGH_WALLS = BUILDER
            .define("seeThroughWalls", true);

    /**
     * defineInList only accepts values from the given list, which keeps the stored value among the
     * options that next cycles through.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> HISTORY_COUNT = BUILDER
            .defineInList("historyCount", 5, COUNT_OPTIONS);
    public static final ForgeConfigSpec.ConfigValue<Integer> HISTORY_DURATION_SECONDS = BUILDER
            .defineInList("historyDurationSeconds", 300, DURATION_OPTIONS);
    public static final ForgeConfigSpec.ConfigValue<Integer> MARKER_RENDER_DISTANCE = BUILDER
            .comment("0 means unlimited")
            .defineInList("markerRenderDistance", 128, DISTANCE_OPTIONS);
    public static final ForgeConfigSpec.DoubleValue MARKER_OPACITY = BUILDER
            .defineInRange("markerOpacity", 1.0, 0.25, 1.0);
    public static final ForgeConfigSpec.DoubleValue TEXT_SCALE = BUILDER
            .defineInRange("textScale", 1.0, 0.5, 2.0);

    public static final ForgeConfigSpec.BooleanValue OUTLINE_ENABLED = BUILDER
            .define("outlineEnabled", true);
    public static final ForgeConfigSpec.BooleanValue ENTITY_INTERACTIONS = BUILDER
            .define("entityInteractions", true);
    public static final ForgeConfigSpec.BooleanValue BLOCK_INTERACTIONS = BUILDER
            .define("blockInteractions", true);
    public static final ForgeConfigSpec.BooleanValue ACTIONBAR_NOTIFICATIONS = BUILDER
            .define("actionbarNotifications", true);

    /**
     * Static fields run in textual order, so the spec must be built after every define, and a
     * define placed below this line would not be part of it.
     */
    public static final ForgeConfigSpec SPEC = BUILDER.build();

    private LastTouchConfig() {
    }

    /**
     * For example, 5 advances to 10, and 50 wraps to 1.
     */
    public static int cycleCount() {
        int value = next(COUNT_OPTIONS, HISTORY_COUNT.get());
        HISTORY_COUNT.set(value);
        save();
        return value;
    }

    public static int cycleDuration() {
        int value = next(DURATION_OPTIONS, HISTORY_DURATION_SECONDS.get());
        HISTORY_DURATION_SECONDS.set(value);
        save();
        return value;
    }

    public static int cycleDistance() {
        int value = next(DISTANCE_OPTIONS, MARKER_RENDER_DISTANCE.get());
        MARKER_RENDER_DISTANCE.set(value);
        save();
        return value;
    }

    // Returns the option after the current one, wrapping around; an unknown value yields the first option
    private static int next(List<Integer> values, int current) {
        int index = values.indexOf(current);
        // For example, 512 sits at index 4 in the distance list, so the index becomes 5 and the
        // result is 0.
        return values.get((index + 1) % values.size());
    }

    /**
     * The screen and every cycle method call this after each change.
     */
    public static void save() {
        SPEC.save();
    }
}
