// Stand-in of Forge 47: the kinds of config file.
package net.minecraftforge.fml.config;

public final class ModConfig {
    public enum Type {
        CLIENT
    }
}
