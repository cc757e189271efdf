// Stand-in of Minecraft 1.20.1: a screen with its title, size and buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Button> buttons = new ArrayList<>();
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    protected final Component f_96539_;
    protected Minecraft f_96541_;

    protected Screen(Component title) {
        f_96539_ = title;
    }

    /** What the game does when it opens the screen in a window of the given size. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        buttons.clear();
        m_7856_();
    }

    protected abstract void m_7856_();

    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    /**
     * Each button becomes one line of its message and top-left corner here; Minecraft draws every
     * widget.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        buttons.forEach(button -> graphics.drawn.add(button.message.getString() + " at " + button.x + "," + button.y));
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.drawn.add("background " + f_96543_ + "x" + f_96544_);
    }
}
