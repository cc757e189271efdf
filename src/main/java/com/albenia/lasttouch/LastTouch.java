/*
 * Registers the client config spec on both sides. Only on the physical client does it start
 * LastTouchClient and register a config screen factory that builds LastTouchClient's screen.
 */
package com.albenia.lasttouch;

import com.albenia.lasttouch.client.LastTouchClient;
import com.albenia.lasttouch.config.LastTouchConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod(LastTouch.MOD_ID)
public final class LastTouch {
    public static final String MOD_ID = "lasttouch";

    public LastTouch(FMLJavaModLoadingContext context) {
        context.registerConfig(ModConfig.Type.CLIENT, LastTouchConfig.SPEC);

        // LastTouchClient.initialize and the screen factory run only when the dist is CLIENT, so a
        // dedicated server registers the config and nothing else.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            LastTouchClient.initialize(context);
            context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                    () -> new ConfigScreenHandler.ConfigScreenFactory(LastTouchClient::createConfigScreen));
        }
    }
}
