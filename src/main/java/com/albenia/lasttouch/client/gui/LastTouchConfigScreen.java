/*
 * Builds a two-column options screen in which each button shows a config value in its label and,
 * when pressed, changes that value, saves it and relabels itself. Boolean buttons flip a flag,
 * cycle buttons let LastTouchConfig's cycle methods pick and store the next allowed value, and
 * double buttons step a number and wrap past its maximum. Leaving through m_7379_ saves once more
 * and hands control back to the parent screen.
 */
package com.albenia.lasttouch.client.gui;

import com.albenia.lasttouch.client.LastTouchClient;
import com.albenia.lasttouch.config.LastTouchConfig;

import java.util.function.Function;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraftforge.common.ForgeConfigSpec;

public final class LastTouchConfigScreen extends Screen {
    private final Screen parent;

    public LastTouchConfigScreen(Screen parent) {
        super(Component.m_237115_("screen.lasttouch.title"));
        this.parent = parent;
    }

    /**
     * Lays out the buttons in rows, placing each pair at the left and right column positions and
     * then moving down.
     */
    @Override
    protected void m_7856_() {
        // The columns start 155 left and 5 right of half of f_96543_, so two 150-wide buttons
        // leave a 10-pixel gap between them.
        int left = f_96543_ / 2 - 155;
        int right = f_96543_ / 2 + 5;
        int y = 42;

        addBoolean(left, y, "config.lasttouch.enabled", LastTouchConfig.ENABLED);
        addBoolean(right, y, "config.lasttouch.numbers", LastTouchConfig.SHOW_NUMBERS);
        // Each row moves down 24, which is the 20-high button plus a 4-pixel gap.
        y += 24;

        addBoolean(left, y, "config.lasttouch.distance", LastTouchConfig.SHOW_DISTANCE);
        addBoolean(right, y, "config.lasttouch.walls", LastTouchConfig.SEE_THROUGH_WALLS);
        y += 24;

        addCycle(left, y, "config.lasttouch.count", LastTouchConfig.HISTORY_COUNT::get,
                LastTouchConfig::cycleCount, value -> Component.m_237113_(Integer.toString(value)));
        addCycle(right, y, "config.lasttouch.duration", LastTouchConfig.HISTORY_DURATION_SECONDS::get,
                LastTouchConfig::cycleDuration, LastTouchClient::formatDuration);
        y += 24;

        // A distance of 0 is labelled as unlimited, and any other value gets a metre suffix, so
        // 128 shows as "128m".
        addCycle(left, y, "config.lasttouch.render_distance", LastTouchConfig.MARKER_RENDER_DISTANCE::get,
                LastTouchConfig::cycleDistance,
                value -> value == 0
                        ? Component.m_237115_("options.lasttouch.unlimited")
                        : Component.m_237113_(value + "m"));
        addBoolean(right, y, "config.lasttouch.outline", LastTouchConfig.OUTLINE_ENABLED);
        y += 24;

        // These bounds match the ranges in LastTouchConfig; for example, opacity 1.0 plus 0.05
        // gives 1.05, which is past the maximum, so it wraps to 0.25.
        addDouble(left, y, "config.lasttouch.opacity", LastTouchConfig.MARKER_OPACITY, 0.25, 1.0, 0.05);
        addDouble(right, y, "config.lasttouch.scale", LastTouchConfig.TEXT_SCALE, 0.5, 2.0, 0.1);
        y += 24;

        addBoolean(left, y, "config.lasttouch.blocks", LastTouchConfig.BLOCK_INTERACTIONS);
        addBoolean(right, y, "config.lasttouch.entities", LastTouchConfig.ENTITY_INTERACTIONS);
        y += 24;

        addBoolean(left, y, "config.lasttouch.notifications", LastTouchConfig.ACTIONBAR_NOTIFICATIONS);

        // The bottom button calls m_7379_, so it saves and returns exactly as leaving the screen
        // does.
        m_142416_(Button.m_253074_(CommonComponents.f_130655_, button -> m_7379_())
                .m_252987_(f_96543_ / 2 - 100, f_96544_ - 30, 200, 20)
                .m_253136_());
    }

    /**
     * Each press flips the flag, relabels the button from the stored value and saves.
     */
    private void addBoolean(int x, int y, String key, ForgeConfigSpec.BooleanValue value) {
        Button button = Button.m_253074_(booleanLabel(key, value.get()), pressed -> {
            value.set(!value.get());
            pressed.m_93666_(booleanLabel(key, value.get()));
            LastTouchConfig.save();
        }).m_252987_(x, y, 150, 20).m_253136_();
        m_142416_(button);
    }

    /**
     * The cycle supplier changes and saves the value itself, and the button is relabelled from the
     * value it returns.
     */
    private void addCycle(
            int x,
            int y,
            String key,
            IntSupplier current,
            IntSupplier cycle,
            Function<Integer, Component> formatter) {
        m_142416_(Button.m_253074_(optionLabel(key, formatter.apply(current.getAsInt())), button -> {
            int value = cycle.getAsInt();
            button.m_93666_(optionLabel(key, formatter.apply(value)));
        }).m_252987_(x, y, 150, 20).m_253136_());
    }

    private void addDouble(
            int x,
            int y,
            String key,
            ForgeConfigSpec.DoubleValue value,
            double minimum,
            double maximum,
            double step) {
        m_142416_(Button.m_253074_(doubleLabel(key, value.get()), button -> {
            // Step to the next value, rounded to two decimals, wrapping to the minimum past the maximum
            double next = Math.round((value.get() + step) * 100.0) / 100.0;
            // The small tolerance absorbs floating-point error; for example, scale 1.9 steps to
            // 2.0 and is kept, while 2.0 steps to 2.1 and wraps to 0.5.
            if (next > maximum + 0.0001) {
                next = minimum;
            }
            value.set(next);
            LastTouchConfig.save();
            button.m_93666_(doubleLabel(key, next));
        }).m_252987_(x, y, 150, 20).m_253136_());
    }

    private static Component booleanLabel(String key, boolean value) {
        return optionLabel(key, Component.m_237115_(value ? "options.on" : "options.off"));
    }

    /**
     * Shows the fraction as a percentage, so 0.25 becomes "25%" and a scale of 1.5 becomes "150%".
     */
    private static Component doubleLabel(String key, double value) {
        return optionLabel(key, Component.m_237113_(Math.round(value * 100.0) + "%"));
    }

    /**
     * Builds the label as the translated key, then ": ", then the value.
     */
    private static Component optionLabel(String key, Component value) {
        return Component.m_237115_(key).m_130946_(": ").m_7220_(value);
    }

    /**
     * Draws m_280273_ first, then the title centred at height 16, and then calls super last so the
     * buttons are drawn over both.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 16, 0xFFFFFF);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        LastTouchConfig.save();
        f_96541_.m_91152_(parent);
    }
}
