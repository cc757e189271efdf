/*
 * Checks the mod end to end on the client by reaching it the way the game would: event posts, key
 * presses, config values and config screen buttons. Each test then reads back the shared history,
 * the parts drawn into the main buffer source, the player's action bar or the saved config file.
 * LastTouchClient.HISTORY, the LastTouchConfig values and the Minecraft instance are shared static
 * state. So startClient gives each test a new game folder and event bus, loads the mod again,
 * clears the history and puts a fresh level and player on Minecraft. One test drives an
 * InteractionHistoryManager directly to check its cap and expiry with exact times.
 */
package com.albenia.lasttouch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.albenia.example.LastTouchExample;
import com.albenia.lasttouch.client.LastTouchClient;
import com.albenia.lasttouch.client.gui.LastTouchConfigScreen;
import com.albenia.lasttouch.config.LastTouchConfig;
import com.albenia.lasttouch.history.BlockInteractionRecord;
import com.albenia.lasttouch.history.EntityInteractionRecord;
import com.albenia.lasttouch.history.InteractionHistoryManager;
import com.albenia.lasttouch.history.InteractionRecord;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.joml.Quaternionf;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the mod afresh in a new game folder, with the local player at 0 64 0 in the overworld. */
class LastTouchTest {
    /**
     * Used both as the level key and as the dimension of the records built by hand below, so
     * getVisibleInteractions(OVERWORLD, ...) matches them.
     */
    private static final ResourceLocation OVERWORLD = new ResourceLocation("minecraft", "overworld");
    private final Minecraft minecraft = Minecraft.m_91087_();
    @TempDir
    Path gameDir;
    private Path configFile;
    private FMLJavaModLoadingContext context;
    private ClientLevel level;
    private LocalPlayer player;

    @BeforeEach
    void startClient() {
        // This is set before restart because loading writes the config file into this folder.
        // configFile names that file for the tests that read or edit it.
        System.setProperty("gameDir", gameDir.toString());
        configFile = gameDir.resolve("config/lasttouch-client.toml");
        context = restart(Dist.CLIENT);
        // HISTORY is static and survives restart. Without this line, records from an earlier test
        // would show up.
        LastTouchClient.HISTORY.clear();
        level = new ClientLevel(new ResourceKey<>(OVERWORLD));
        player = new LocalPlayer(level);
        player.setPos(0, 64, 0);
        minecraft.f_91073_ = level;
        minecraft.f_91074_ = player;
    }

    private static FMLJavaModLoadingContext restart(Dist dist) {
        // A new bus drops the listeners of the previous load. Otherwise each earlier mod instance
        // would also answer every posted event.
        MinecraftForge.EVENT_BUS = new EventBus();
        return LastTouchExample.load(dist);
    }

    private static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * All placed blocks share y 64 and z 5, so history() tells them apart by x alone.
     */
    private BlockPos place(int x, Block block) {
        BlockPos position = new BlockPos(x, 64, 5);
        level.setBlock(position, block.defaultState());
        return position;
    }

    private void rightClick(BlockPos position) {
        post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, position));
    }

    private Boat rightClickBoat(double x, double z) {
        Boat boat = new Boat(BuiltInRegistries.register("boat", new EntityType<>(1.0F, 0.5F)), level);
        boat.setPos(x, 64, z);
        post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, boat));
        return boat;
    }

    private static void tick() {
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    private static List<String> history() {
        // Block records print as their id and x. Any other record is cast to
        // EntityInteractionRecord and prints its type id. The snapshot's order, newest first, is
        // kept.
        return LastTouchClient.HISTORY.snapshot().stream().map(record -> record instanceof BlockInteractionRecord block
                ? block.blockId() + " " + block.position().m_123341_()
                : ((EntityInteractionRecord) record).entityTypeId().toString()).toList();
    }

    private List<String> configLines() throws IOException {
        return Files.readAllLines(configFile);
    }

    // Loading

    private static List<KeyMapping> registeredKeys(FMLJavaModLoadingContext loaded) {
        RegisterKeyMappingsEvent event = new RegisterKeyMappingsEvent();
        loaded.getModEventBus().post(event);
        return event.keys;
    }

    @Test
    void theModLoadsOnTheClient() {
        List<KeyMapping> keys = registeredKeys(context);
        assertEquals(List.of("key.lasttouch.toggle Z", "key.lasttouch.count X", "key.lasttouch.duration C",
                "key.lasttouch.see_through_walls V", "key.lasttouch.toggle_numbers B"),
                keys.stream().map(key -> key.name + " " + (char) key.keyCode).toList());
        assertTrue(keys.stream().allMatch(key -> key.category.equals("key.categories.lasttouch")));
        // The tracker, the renderer and the tick listener answer the game's bus in the tests below.
        assertInstanceOf(LastTouchConfigScreen.class, context.extension(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(minecraft, null));
    }

    @Test
    void aDedicatedServerRegistersOnlyTheConfig() throws IOException {
        // Deleting the file first shows that a server load still writes the config, although it
        // registers no keys, no screen factory and no click tracking.
        Files.delete(configFile);
        FMLJavaModLoadingContext server = restart(Dist.DEDICATED_SERVER);
        assertTrue(Files.exists(configFile));
        assertEquals(List.of(), registeredKeys(server));
        assertNull(server.extension(ConfigScreenHandler.ConfigScreenFactory.class));
        rightClick(place(1, new LeverBlock()));
        assertEquals(List.of(), history());
    }

    @Test
    void savedSettingsSurviveARestartAndAValueOutsideItsListComesBackAsItsDefault() throws IOException {
        // cycleCount takes the count from 5 to 10 and saves it. The saved range 128 is then edited
        // to 100, which is not an allowed value. After the restart the count reads 10,
        // SHOW_DISTANCE reads false again, and the range falls back to 128 and is written back.
        LastTouchConfig.cycleCount();
        Files.writeString(configFile, Files.readString(configFile).replace("= 128", "= 100"));
        LastTouchConfig.SHOW_DISTANCE.set(true);
        restart(Dist.CLIENT);
        assertEquals(10, LastTouchConfig.HISTORY_COUNT.get());
        assertFalse(LastTouchConfig.SHOW_DISTANCE.get());
        assertEquals(128, LastTouchConfig.MARKER_RENDER_DISTANCE.get());
        assertTrue(configLines().contains("markerRenderDistance = 128"));
    }

    // Tracking

    @Test
    void blockRightClicksAreRecordedNewestFirstOncePerTarget() {
        // The crafting table, lever and jukebox are recorded, but the plain stone is not. Clicking
        // the crafting table again moves its single record to the front, ahead of the jukebox and
        // lever clicked after it first.
        rightClick(place(0, BuiltInRegistries.register("crafting_table",
                new Block(new VoxelShape(new AABB(0, 0, 0, 1, 1, 1)), () -> Component.m_237113_("Crafting")))));
        rightClick(place(1, BuiltInRegistries.register("lever", new LeverBlock())));
        rightClick(place(2, BuiltInRegistries.register("jukebox", new BaseEntityBlock() { })));
        rightClick(place(3, BuiltInRegistries.register("stone", new Block())));
        rightClick(new BlockPos(0, 64, 5));
        // A north-facing double chest whose LEFT half lies west of its RIGHT half: both give the lower position.
        ChestBlock chest = BuiltInRegistries.register("chest", new ChestBlock());
        for (ChestType type : new ChestType[] {ChestType.RIGHT, ChestType.LEFT}) {
            BlockPos half = new BlockPos(type == ChestType.LEFT ? 21 : 22, 64, 5);
            level.setBlock(half, chest.defaultState().with(ChestBlock.FACING, Direction.NORTH)
                    .with(ChestBlock.f_51479_, type));
            rightClick(half);
        }
        assertEquals(List.of("minecraft:chest 21", "minecraft:crafting_table 0", "minecraft:jukebox 2",
                "minecraft:lever 1"), history());
    }

    @Test
    void clicksOtherThanTheLocalPlayersPlainMainHandUseAreNotRecorded() {
        BlockPos lever = place(0, new LeverBlock());
        post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.OFF_HAND, lever));
        PlayerInteractEvent.RightClickBlock canceled =
                new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, lever);
        canceled.setCanceled(true);
        post(canceled);
        post(new PlayerInteractEvent.RightClickBlock(new Player(level), InteractionHand.MAIN_HAND, lever));
        // Sneaking while holding an item is skipped. Sneaking stays on to the end, so the last
        // recorded click shows that sneaking with an empty hand still counts.
        player.sneaking = true;
        player.mainHand = new ItemStack(1);
        rightClick(lever);
        player.mainHand = ItemStack.EMPTY;
        LastTouchConfig.BLOCK_INTERACTIONS.set(false);
        rightClick(lever);
        assertEquals(List.of(), history());
        LastTouchConfig.BLOCK_INTERACTIONS.set(true);
        rightClick(lever);
        assertEquals(1, history().size());
    }

    @Test
    void entityRightClicksAreRecordedWithTheirTypeAndFollowTheEntityOutOfAndBackIntoTheLevel() {
        // The villager (through EntityInteractSpecific) and the boat (through EntityInteract) are
        // recorded. The plain pig is not, nor is the boat clicked after ENTITY_INTERACTIONS is
        // turned off.
        post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND,
                new LastTouchExample.Villager(level)));
        Boat boat = rightClickBoat(3, 3);
        post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND,
                new Entity(BuiltInRegistries.register("pig", new EntityType<>(0.9F, 0.9F)), level)));
        LastTouchConfig.ENTITY_INTERACTIONS.set(false);
        rightClickBoat(2, 2);
        assertEquals(List.of("minecraft:boat", "minecraft:villager"), history());

        EntityInteractionRecord record = (EntityInteractionRecord) LastTouchClient.HISTORY.snapshot().get(0);
        boat.setPos(4, 64, 3);
        // The leave event stores the boat's position at that moment, 4 64 3, as the record's last
        // known position.
        post(new EntityLeaveLevelEvent(boat, level));
        assertEquals("(4.0, 64.0, 3.0)", record.lastKnownPosition().toString());
        Boat again = new Boat(boat.m_6095_(), level);
        // A new Boat object with the same UUID is attached to the old record when it joins, so
        // records follow an entity by UUID rather than by object.
        again.setUUID(boat.m_20148_());
        post(new EntityJoinLevelEvent(again, level));
        assertSame(again, record.entity());
        post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(List.of(), history());
    }

    /**
     * Builds block records at x 64 0 with times in milliseconds; the cutoff comment below counts
     * 300 seconds as 300,000.
     */
    private static BlockInteractionRecord record(int x, ResourceLocation dimension, long time) {
        return new BlockInteractionRecord(new BlockPos(x, 64, 0), dimension, OVERWORLD, time);
    }

    private static List<Integer> xs(List<InteractionRecord> records) {
        return records.stream().map(record -> ((BlockInteractionRecord) record).position().m_123341_()).toList();
    }

    @Test
    void theHistoryKeepsOneRecordPerTargetAtMostFiftyAndExpiresOnlyBeforeTheCutoff() {
        InteractionHistoryManager manager = new InteractionHistoryManager();
        for (int x = 1; x <= 60; x++) {
            manager.addInteraction(record(x, OVERWORLD, 700_000 + x));
        }
        // Clicking x 60 again replaces its record at time 800,000 instead of adding one. The same
        // position in the nether is a separate target, which makes 61 targets. The cap keeps the
        // newest 50 and drops x 1 to 11.
        manager.addInteraction(record(60, OVERWORLD, 800_000));
        manager.addInteraction(record(60, new ResourceLocation("minecraft", "the_nether"), 800_001));
        assertEquals(50, manager.size());
        // The oldest record left, x 12, stands exactly at the cutoff of 1,000,012 less 300 seconds.
        assertEquals(List.of(60, 59, 58), xs(manager.getVisibleInteractions(OVERWORLD, 3, 1_000_012, 300)));
        assertEquals(50, manager.size());
        // One millisecond later the cutoff is 700,013, so x 12 expires. The call prunes even with
        // a limit of 0, which leaves 49.
        assertEquals(List.of(), manager.getVisibleInteractions(OVERWORLD, 0, 1_000_013, 300));
        assertEquals(49, manager.size());
    }

    // Rendering

    private List<MultiBufferSource.Drawn> frame(RenderLevelStageEvent.Stage stage) {
        // The list is cleared first so it holds only this frame, and it is copied because the next
        // frame clears it again.
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        buffers.drawn.clear();
        post(new RenderLevelStageEvent(stage, new Camera(new Vec3(0, 65.62, 0), new Quaternionf()), new PoseStack(),
                0.5F));
        return List.copyOf(buffers.drawn);
    }

    /** Each box with its type and alpha; of each label's nine copies the core one, with its height over the camera. */
    private List<String> drawnFrame() {
        // m31 is the label pose's y translation, and argb >>> 24 is its alpha from 0 to 255.
        return frame(RenderLevelStageEvent.Stage.AFTER_PARTICLES).stream().map(item -> item.part()
                instanceof LevelRenderer.Box box
                ? String.format(Locale.ROOT, "%s %s %.3f", item.renderType(), box.box(), box.alpha())
                : item.part() instanceof Font.Text text && (text.argb() & 0xFFFFFF) == 0xFFF2A0
                ? String.format(Locale.ROOT, "%s at %.2f alpha %d", text.text(), text.pose().m31(), text.argb() >>> 24)
                : "").filter(line -> !line.isEmpty()).toList();
    }

    @Test
    void aFrameDrawsEachRecordWithItsRankFadeNumberAndDistance() {
        LastTouchConfig.SHOW_DISTANCE.set(true);
        ChestBlock chest = new ChestBlock();
        for (ChestType type : new ChestType[] {ChestType.RIGHT, ChestType.LEFT}) {
            level.setBlock(new BlockPos(type == ChestType.LEFT ? 3 : 2, 64, 5), chest.defaultState()
                    .with(ChestBlock.FACING, Direction.SOUTH).with(ChestBlock.f_51479_, type));
        }
        rightClick(new BlockPos(3, 64, 5));
        rightClick(place(-4, new LeverBlock()));
        Boat boat = rightClickBoat(10, 0);
        boat.setPos(12, 64, 0);
        // With f_19790_ at 10 and x at 12, the partial tick 0.5 puts the boat at x 11. Its
        // 1.0-wide type spans 10.5 to 11.5, which the halo widens by 0.04 and the core by 0.012 on
        // each side.
        boat.f_19790_ = 10;

        // The boat is rank 1, the lever rank 2 and the chest rank 3. With three records the core
        // alpha steps 1.0, 0.65, 0.30, and the halo's is 0.28 times that (0.28 × 0.65 = 0.182). A
        // label's alpha is the core's times 255, rounded (165.75 gives 166). Labels sit 0.35 above
        // the box top: the boat's top at 64.5 gives 64.85, or -0.77 below the camera's 65.62.
        // Distances round to whole metres: the lever's centre is 3.5, 1.12 and 5.5 away, about
        // 6.6, shown as 7m.
        assertEquals(List.of(
                "lasttouch_gold_halo_see_through [10.460, 63.960, -0.540 -> 11.540, 64.540, 0.540] 0.280",
                "lasttouch_gold_core_see_through [10.488, 63.988, -0.512 -> 11.512, 64.512, 0.512] 1.000",
                "1 at -0.77 alpha 255", "11m at -0.77 alpha 255",
                "lasttouch_gold_halo_see_through [-4.040, 63.960, 4.960 -> -2.960, 65.040, 6.040] 0.182",
                "lasttouch_gold_core_see_through [-4.012, 63.988, 4.988 -> -2.988, 65.012, 6.012] 0.650",
                "2 at -0.27 alpha 166", "7m at -0.27 alpha 166",
                "lasttouch_gold_halo_see_through [2.023, 63.960, 4.960 -> 4.040, 65.040, 6.040] 0.084",
                "lasttouch_gold_core_see_through [2.051, 63.988, 4.988 -> 4.012, 65.012, 6.012] 0.300",
                "3 at -0.27 alpha 77", "6m at -0.27 alpha 77"), drawnFrame());
    }

    @Test
    void anAirBlockHidesItsMarkerAndAnEntityGoneFromTheLevelIsDrawnWhereItWasLast() {
        BlockPos lever = place(0, new LeverBlock());
        rightClick(lever);
        rightClickBoat(5, 5).remove();
        level.setBlock(lever, Block.AIR.defaultState());
        LastTouchConfig.SHOW_NUMBERS.set(false);
        // The lever turned to air draws nothing, and numbers are off, so no labels are drawn. The
        // boat, removed without a leave event, is drawn where it stood with a 0.6 by 1.0 box
        // instead of its type's 1.0 by 0.5.
        assertEquals(List.of(
                "lasttouch_gold_halo_see_through [4.660, 63.960, 4.660 -> 5.340, 65.040, 5.340] 0.280",
                "lasttouch_gold_core_see_through [4.688, 63.988, 4.688 -> 5.312, 65.012, 5.312] 1.000"), drawnFrame());
    }

    @Test
    void farRecordsKeepTheirRankTheDepthStateIsRestoredAndOnlyAnEnabledLateStageDraws() {
        rightClick(place(3, new LeverBlock()));
        rightClick(place(40, new LeverBlock()));
        LastTouchConfig.MARKER_RENDER_DISTANCE.set(32);
        // The lever at x 40 is rank 1 but lies beyond a range of 32, so only the lever at x 3 is
        // drawn. It is still labelled 2 and faded to alpha 77 as the older of the two.
        assertEquals("2 at -0.27 alpha 77", drawnFrame().get(2));
        LastTouchConfig.MARKER_RENDER_DISTANCE.set(0);
        // A range of 0 draws both levers, each with a halo, a core and a number label.
        assertEquals(6, drawnFrame().size());
        for (boolean seeThrough : new boolean[] {true, false}) {
            LastTouchConfig.SEE_THROUGH_WALLS.set(seeThrough);
            // get(1) is the first core box. Each frame must leave the depth test and depth writes
            // on and blending off.
            assertEquals(seeThrough ? "lasttouch_gold_core_see_through" : "lasttouch_gold_core",
                    frame(RenderLevelStageEvent.Stage.AFTER_PARTICLES).get(1).renderType());
            assertTrue(RenderSystem.depthTest && RenderSystem.depthMask && !RenderSystem.blend);
        }
        assertEquals(List.of(), frame(RenderLevelStageEvent.Stage.AFTER_SKY));
        LastTouchConfig.ENABLED.set(false);
        assertEquals(List.of(), drawnFrame());
    }

    // Keys and the config screen

    @Test
    void keysChangeTheSettingsOnEndTicksSaveThemAndSayWhatChanged() throws IOException {
        KeyMapping.press('Z');
        // A START-phase tick leaves the press waiting; only the END tick below applies it.
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertTrue(LastTouchConfig.ENABLED.get());
        tick();
        // All queued presses are handled in order on one tick. Two Xs take the count to 10 and
        // then 20. Four Cs run 10, 30 and 60 minutes, then 30 seconds, which is saved as 30.
        for (char key : "XXCCCCVB".toCharArray()) {
            KeyMapping.press(key);
        }
        tick();
        assertEquals(List.of("Markers off", "History count: 10", "History count: 20", "History duration: 10 minutes",
                "History duration: 30 minutes", "History duration: 60 minutes", "History duration: 30 seconds",
                "Markers hidden by walls", "Rank numbers off"), player.actionBar);
        assertTrue(configLines().containsAll(List.of("enabled = false", "historyCount = 20",
                "historyDurationSeconds = 30", "seeThroughWalls = false", "showNumbers = false")));
    }

    @Test
    void keysWaitForAPlayerMessagesCanBeSilencedAndEveryTwentiethTickPrunes() {
        // With no player the press is not handled, but it is kept, and the next tick with the
        // player back applies it.
        minecraft.f_91074_ = null;
        KeyMapping.press('Z');
        tick();
        assertTrue(LastTouchConfig.ENABLED.get());
        minecraft.f_91074_ = player;
        // With messages off the setting still changes, but the action bar stays empty.
        LastTouchConfig.ACTIONBAR_NOTIFICATIONS.set(false);
        tick();
        assertFalse(LastTouchConfig.ENABLED.get());
        assertEquals(List.of(), player.actionBar);

        // Ticks up to a first prune, then counts the next twenty ticks.
        LastTouchClient.HISTORY.addInteraction(record(0, OVERWORLD, 0));
        // A record at time 0 is long past the cutoff. This loop runs up to the first prune without
        // knowing how far the tick counter has already gone.
        while (LastTouchClient.HISTORY.size() > 0) {
            tick();
        }
        LastTouchClient.HISTORY.addInteraction(record(0, OVERWORLD, 0));
        // After a prune, 19 more ticks keep the new record and the twentieth removes it.
        for (int i = 0; i < 19; i++) {
            tick();
        }
        assertEquals(1, LastTouchClient.HISTORY.size());
        tick();
        assertEquals(0, LastTouchClient.HISTORY.size());
    }

    private static List<String> labels(List<Button> buttons) {
        return buttons.stream().map(button -> button.message.getString()).toList();
    }

    @Test
    void theConfigScreenShowsEachSettingAndEachPressChangesAndSavesIt() throws IOException {
        Screen modList = LastTouchExample.openConfigScreen(context);
        List<Button> buttons = minecraft.screen.buttons;
        assertEquals(List.of("Markers: ON", "Rank numbers: ON", "Distance: OFF", "See through walls: ON",
                "History count: 5", "History duration: 5 minutes", "Marker range: 128m", "Outline: ON",
                "Opacity: 100%", "Text scale: 100%", "Track blocks: ON", "Track entities: ON",
                "Action bar messages: ON", "Done"), labels(buttons));
        // Button 0 turns markers off, and 4 and 5 move the count and the duration one step up.
        // Pressing 6 three times goes from 128m to Unlimited, saved as 0, and 8 takes opacity from
        // 100% to 25%. Each press saves at once, as the file shows.
        for (int index : new int[] {0, 4, 5, 6, 6, 6, 8}) {
            buttons.get(index).press();
        }
        assertEquals(List.of("Markers: OFF", "Rank numbers: ON", "Distance: OFF", "See through walls: ON",
                "History count: 10", "History duration: 10 minutes", "Marker range: Unlimited", "Outline: ON",
                "Opacity: 25%"), labels(buttons).subList(0, 9));
        assertTrue(configLines().containsAll(List.of("enabled = false", "historyCount = 10",
                "historyDurationSeconds = 600", "markerRenderDistance = 0", "markerOpacity = 0.25")));
        // After Unlimited the range comes round to 32m.
        buttons.get(6).press();
        assertEquals("Marker range: 32m", labels(buttons).get(6));
        // Done saves even a change made outside the screen.
        LastTouchConfig.SHOW_DISTANCE.set(true);
        buttons.get(13).press();
        assertSame(modList, minecraft.screen);
        assertTrue(configLines().contains("showDistance = true"));
    }
}
