// Stand-in of Minecraft 1.20.1: keeps each text with where it starts.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280653_(Font font, Component text, int x, int y, int rgb) {
        drawn.add(text.getString() + " at " + (x - font.m_92895_(text.getString()) / 2) + "," + y);
    }
}
