/*
 * Holds the client-wide interaction history and five key mappings and connects them to the event
 * buses. initialize takes the mod loading context: it adds key registration to the mod bus, and
 * adds the tracker, the renderer and the tick handler to the Forge bus. At the end of each client
 * tick it handles key presses: it flips or cycles config values, saves the toggles, and reports
 * each new value through notifyPlayer. Every 20 ticks it also removes expired history records.
 */
package com.albenia.lasttouch.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.albenia.lasttouch.client.gui.LastTouchConfigScreen;
import com.albenia.lasttouch.config.LastTouchConfig;
import com.albenia.lasttouch.history.InteractionHistoryManager;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class LastTouchClient {
    /**
     * Shared on the client by the tracker, which adds records, the renderer, which reads them, and
     * the tick handler, which expires them.
     */
    public static final InteractionHistoryManager HISTORY = new InteractionHistoryManager();
    private static final String KEY_CATEGORY = "key.categories.lasttouch";

    // Default keys: Z, X, C, V, B
    public static final KeyMapping TOGGLE_MARKERS = new KeyMapping(
            "key.lasttouch.toggle", InputConstants.Type.KEYSYM, 90, KEY_CATEGORY);
    public static final KeyMapping CHANGE_COUNT = new KeyMapping(
            "key.lasttouch.count", InputConstants.Type.KEYSYM, 88, KEY_CATEGORY);
    public static final KeyMapping CHANGE_DURATION = new KeyMapping(
            "key.lasttouch.duration", InputConstants.Type.KEYSYM, 67, KEY_CATEGORY);
    public static final KeyMapping TOGGLE_SEE_THROUGH_WALLS = new KeyMapping(
            "key.lasttouch.see_through_walls", InputConstants.Type.KEYSYM, 86, KEY_CATEGORY);
    public static final KeyMapping TOGGLE_NUMBERS = new KeyMapping(
            "key.lasttouch.toggle_numbers", InputConstants.Type.KEYSYM, 66, KEY_CATEGORY);

    /**
     * Counts ticks since the last expiry sweep; reset when it reaches 20.
     */
    private static int cleanupTicks;

    private LastTouchClient() {
    }

    public static void initialize(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        modBus.addListener(LastTouchClient::registerKeys);
        MinecraftForge.EVENT_BUS.register(InteractionTracker.class);
        MinecraftForge.EVENT_BUS.register(InteractionRenderer.class);
        MinecraftForge.EVENT_BUS.addListener(LastTouchClient::clientTick);
    }

    /**
     * Matches the factory signature that LastTouch registers; only parent is passed on to the
     * screen.
     */
    public static Screen createConfigScreen(Minecraft minecraft, Screen parent) {
        return new LastTouchConfigScreen(parent);
    }

    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_MARKERS);
        event.register(CHANGE_COUNT);
        event.register(CHANGE_DURATION);
        event.register(TOGGLE_SEE_THROUGH_WALLS);
        event.register(TOGGLE_NUMBERS);
    }

    @SuppressWarnings("resource")
    private static void clientTick(TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so this work happens once per tick rather than for both phases.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Without a player, no keys are handled and no expiry runs.
        if (minecraft.f_91074_ == null) {
            return;
        }

        // Each true result from m_90859_ toggles once, so two in the same tick leave the value
        // where it started.
        while (TOGGLE_MARKERS.m_90859_()) {
            boolean enabled = !LastTouchConfig.ENABLED.get();
            LastTouchConfig.ENABLED.set(enabled);
            // Each toggle is saved right away, so the stored config matches what the key set.
            LastTouchConfig.save();
            notifyPlayer(Component.m_237115_(enabled ? "message.lasttouch.on" : "message.lasttouch.off"));
        }

        while (CHANGE_COUNT.m_90859_()) {
            // cycleCount and cycleDuration return the new value, which goes into the message.
            int nextCount = LastTouchConfig.cycleCount();
            notifyPlayer(Component.m_237110_("message.lasttouch.count", nextCount));
        }

        while (CHANGE_DURATION.m_90859_()) {
            int nextDuration = LastTouchConfig.cycleDuration();
            notifyPlayer(Component.m_237110_("message.lasttouch.duration", formatDuration(nextDuration)));
        }

        while (TOGGLE_SEE_THROUGH_WALLS.m_90859_()) {
            boolean enabled = !LastTouchConfig.SEE_THROUGH_WALLS.get();
            LastTouchConfig.SEE_THROUGH_WALLS.set(enabled);
            LastTouchConfig.save();
            notifyPlayer(Component.m_237115_(
                    enabled ? "message.lasttouch.see_through_walls.on" : "message.lasttouch.see_through_walls.off"));
        }

        while (TOGGLE_NUMBERS.m_90859_()) {
            boolean enabled = !LastTouchConfig.SHOW_NUMBERS.get();
            LastTouchConfig.SHOW_NUMBERS.set(enabled);
            LastTouchConfig.save();
            notifyPlayer(Component.m_237115_(
                    enabled ? "message.lasttouch.numbers.on" : "message.lasttouch.numbers.off"));
        }

        cleanupTicks++;
        // At 20 ticks per second, this sweeps about once a second instead of every tick.
        if (cleanupTicks >= 20) {
            cleanupTicks = 0;
            HISTORY.removeExpired(System.currentTimeMillis(), LastTouchConfig.HISTORY_DURATION_SECONDS.get());
        }
    }

    public static void notifyPlayer(Component message) {
        Minecraft minecraft = Minecraft.m_91087_();
        // Messages are dropped when ACTIONBAR_NOTIFICATIONS is off or there is no player.
        if (LastTouchConfig.ACTIONBAR_NOTIFICATIONS.get() && minecraft.f_91074_ != null) {
            minecraft.f_91074_.m_5661_(message, true);
        }
    }

    /**
     * Under 60 it shows seconds; otherwise it shows whole minutes by integer division, so 90 shows
     * 1 minute and 150 shows 2.
     */
    public static Component formatDuration(int seconds) {
        if (seconds < 60) {
            return Component.m_237110_("duration.lasttouch.seconds", seconds);
        }
        return Component.m_237110_("duration.lasttouch.minutes", seconds / 60);
    }
}
