// Stand-in of Minecraft 1.20.1: texts that many screens share.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component f_130655_ = Component.m_237115_("gui.done");

}
