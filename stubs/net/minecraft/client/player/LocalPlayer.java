// Stand-in of Minecraft 1.20.1: the client's player, keeping what the action bar shows.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public final List<String> actionBar = new ArrayList<>();

    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    /**
     * Messages not meant for the action bar are dropped here; Minecraft shows them in chat.
     */
    public void m_5661_(Component message, boolean overActionBar) {
        if (overActionBar) {
            actionBar.add(message.getString());
        }
    }
}
