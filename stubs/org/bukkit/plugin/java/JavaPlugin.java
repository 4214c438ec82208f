// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    public static Server server;

    public abstract void onEnable();

    public Server getServer() {
        return server;
    }

    /**
     * Skips Bukkit's lowercasing and ownership check.
     */
    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }
}
