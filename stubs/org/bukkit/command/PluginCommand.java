// Bukkit stand-in.
package org.bukkit.command;

/**
 * Bukkit's PluginCommand is a final class, not an interface.
 */
public interface PluginCommand extends Command {
    void setExecutor(CommandExecutor executor);
}
