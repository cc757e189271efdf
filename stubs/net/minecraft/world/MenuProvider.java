// Stand-in of Minecraft 1.20.1: what opens a menu, named by its title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface MenuProvider {
    Component m_5446_();
}
