/*
 * Loads the mod the way the loader would, then plays one short client session and prints what
 * comes back: the registered keys, the history after clicking blocks and entities, the action bar
 * after key presses, one frame's boxes and labels, the config screen after some presses, and the
 * history size after logging out. load has to run first, because the later steps reach the mod
 * only through the listeners and the config screen factory it registers. The Minecraft instance is
 * shared state: f_91073_ and f_91074_ must hold the level and player before events are posted, and
 * LastTouchClient.HISTORY carries the records from the clicks through to logout.
 */
package com.albenia.example;

import com.albenia.lasttouch.LastTouch;
import com.albenia.lasttouch.client.LastTouchClient;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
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
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.joml.Quaternionf;

/**
 * The host's part, on the stand-ins in stubs/: loads the mod as Forge does, then plays one short
 * session through the game's event bus and prints what came back.
 */
public final class LastTouchExample {
    private LastTouchExample() {
    }

    /** What FML does for the @Mod class on the given side. */
    public static FMLJavaModLoadingContext load(Dist dist) {
        // The side has to be set before the mod is constructed. The tests show that a load on
        // Dist.DEDICATED_SERVER registers no keys, no config screen factory and no click tracking.
        FMLEnvironment.dist = dist;
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(LastTouch.MOD_ID);
        new LastTouch(context);
        return context;
    }

    /** What the mods list does: shows itself, then the mod's config screen over it. Returns the list. */
    public static Screen openConfigScreen(FMLJavaModLoadingContext context) {
        // An empty screen serves as the mods list. It is passed to the factory as the parent, and
        // the test checks that the config screen's Done button makes it current again.
        Screen modList = new Screen(Component.m_237113_("Mods")) {
            @Override
            protected void m_7856_() {
            }
        };
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.m_91152_(modList);
        // This needs a context loaded on Dist.CLIENT. For a server load the test shows extension
        // gives null, and this chained call would then throw NullPointerException. The config
        // screen replaces the list, so callers find its buttons on minecraft.screen.
        minecraft.m_91152_(context.extension(ConfigScreenHandler.ConfigScreenFactory.class).screenFunction()
                .apply(minecraft, modList));
        return modList;
    }

    public static void main(String[] args) throws IOException {
        // A fresh game folder, so that every run starts from the default settings.
        System.setProperty("gameDir", Files.createTempDirectory("lasttouch").toString());
        // The property is read during load. The config file lasttouch-client.toml is written under
        // this folder's config directory, and the test that deletes the file finds it written
        // again.
        FMLJavaModLoadingContext context = load(Dist.CLIENT);
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        // Key mappings are collected on the mod bus, not the game's bus. Each mapping's keyCode
        // holds a character code, printed here as a letter.
        context.getModEventBus().post(keys);
        keys.keys.forEach(key -> System.out.println("key " + (char) key.keyCode + ": "
                + Component.m_237115_(key.name).getString()));

        Minecraft minecraft = Minecraft.m_91087_();
        ClientLevel level = new ClientLevel(new ResourceKey<>(new ResourceLocation("minecraft", "overworld")));
        LocalPlayer player = new LocalPlayer(level);
        player.setPos(0, 64, 0);
        minecraft.f_91073_ = level;
        minecraft.f_91074_ = player;
        ChestBlock chest = BuiltInRegistries.register("chest", new ChestBlock());
        // These are two halves of one south-facing double chest, RIGHT at x 2 and LEFT at x 3. In
        // the test with the same layout, clicking the LEFT half gives one record whose marker box
        // spans x 2 to 4.
        for (ChestType type : new ChestType[] {ChestType.RIGHT, ChestType.LEFT}) {
            level.setBlock(new BlockPos(type == ChestType.LEFT ? 3 : 2, 64, 0), chest.defaultState()
                    .with(ChestBlock.FACING, Direction.SOUTH).with(ChestBlock.f_51479_, type));
        }
        level.setBlock(new BlockPos(0, 64, 3), BuiltInRegistries.register("lever", new LeverBlock()).defaultState());
        level.setBlock(new BlockPos(0, 63, 0), BuiltInRegistries.register("stone", new Block()).defaultState());
        // These lines click the LEFT chest half, the stone under the player and the lever. As the
        // test shows, a plain Block like this stone is not recorded, so the history holds only the
        // chest and the lever.
        for (BlockPos position : new BlockPos[] {new BlockPos(3, 64, 0), new BlockPos(0, 63, 0), new BlockPos(0, 64, 3)}) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND,
                    position));
        }
        Villager villager = new Villager(level);
        villager.setPos(5, 64, 5);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, InteractionHand.MAIN_HAND, villager));
        Boat boat = new Boat(BuiltInRegistries.register("boat", new EntityType<>(1.375F, 0.5625F)), level);
        boat.setPos(-4, 63, 2);
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteractSpecific(player, InteractionHand.MAIN_HAND,
                boat));
        LastTouchClient.HISTORY.snapshot().forEach(record -> System.out.println("history: " + record.type() + " at "
                + record.lastKnownPosition()));

        // Presses only queue, and nothing changes until the END-phase tick below. From the
        // defaults, X moves the history count from 5 to 10 and C moves the duration from 5 to 10
        // minutes. The two Bs turn rank numbers off and back on, and each change adds an action
        // bar message.
        for (char key : "XCBB".toCharArray()) {
            KeyMapping.press(key);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        player.actionBar.forEach(message -> System.out.println("action bar: " + message));

        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_PARTICLES,
                new Camera(new Vec3(0, 65.62, 0), new Quaternionf()), new PoseStack(), 0.5F));
        for (MultiBufferSource.Drawn drawn : minecraft.m_91269_().m_110104_().drawn) {
            if (drawn.part() instanceof LevelRenderer.Box box) {
                System.out.printf("drawn: %s %s alpha %.2f%n", drawn.renderType(), box.box(), box.alpha());
            } else if (drawn.part() instanceof Font.Text text && (text.argb() & 0xFFFFFF) == 0xFFF2A0) {
                // Of each label's nine copies only the last, the core, is printed.
                System.out.printf("drawn: label \"%s\" %s%n", text.text(), text.mode());
            }
        }

        Screen modList = openConfigScreen(context);
        List<Button> buttons = minecraft.screen.buttons;
        // In the order the test checks, button 0 is Markers, 4 is History count and 6 is Marker
        // range. Each press changes its setting and saves it.
        for (int index : new int[] {0, 4, 6}) {
            buttons.get(index).press();
        }
        GuiGraphics graphics = new GuiGraphics();
        minecraft.screen.m_88315_(graphics, 0, 0, 0.0F);
        graphics.drawn.forEach(line -> System.out.println("screen: " + line));
        buttons.get(buttons.size() - 1).press();
        System.out.println("back on the mods list: " + (minecraft.screen == modList));

        // The leave event stores the removed boat's last position in its record. LoggingOut then
        // empties the history, as the test shows, so 0 records are printed.
        boat.remove();
        MinecraftForge.EVENT_BUS.post(new EntityLeaveLevelEvent(boat, level));
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        System.out.println("history after logout: " + LastTouchClient.HISTORY.size() + " records");
    }

    /**
     * An entity that also implements Merchant, registered as villager with a 0.6 by 1.95 type; the
     * test shows its right-click is recorded while a plain Entity's is not.
     */
    public static final class Villager extends Entity implements Merchant {
        public Villager(ClientLevel level) {
            super(BuiltInRegistries.register("villager", new EntityType<>(0.6F, 1.95F)), level);
        }
    }
}
