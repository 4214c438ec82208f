/*
 * Keeps chunk claims in memory on the plugin instance, in a map keyed by world name and chunk
 * coordinates. onEnable hands this plugin to each command executor so they all share that map.
 * Claiming adds an entry only for an unclaimed chunk, unclaiming removes the current chunk's entry
 * only for its owner, and abandoning removes every entry the sender owns.
 */
package com.yourname.claimplugin;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class ClaimPlugin extends JavaPlugin {

    /**
     * Holds one claim per chunk, under keys built by getClaimKey, for example "world,3,-2".
     */
    private final Map<String, ClaimData> claimedChunks = new HashMap<>();
    private final Map<String, Set<UUID>> trustedPlayers = new HashMap<>();

    public Map<String, ClaimData> getClaimedChunks() {
        return claimedChunks;
    }

    public Map<String, Set<UUID>> getTrustedPlayers() {
        return trustedPlayers;
    }

    @Override
    public void onEnable() {
        // Each executor holds this plugin, which is how they reach the shared claim map.
        getCommand("claim").setExecutor(new ClaimCommandExecutor(this));
        getCommand("trust").setExecutor(new TrustCommandExecutor(this));
        getCommand("unclaim").setExecutor(new UnclaimCommandExecutor(this));
        getCommand("abandonallclaims").setExecutor(new AbandonAllClaimsCommandExecutor(this));

        getServer().getPluginManager().registerEvents(new ClaimListener(this), this);
    }

    /**
     * Uses chunk coordinates rather than block coordinates, so every block in a 16x16 column maps
     * to one key; a block at x=50, z=-20 falls in chunk 3, -2.
     */
    public String getClaimKey(Location location) {
        int chunkX = location.getChunk().getX();
        int chunkZ = location.getChunk().getZ();
        String worldName = location.getWorld().getName();
        return worldName + "," + chunkX + "," + chunkZ;
    }

    record ClaimCommandExecutor(ClaimPlugin plugin) implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            // The sender must be a Player; any other sender makes this cast throw.
            Player player = (Player) sender;
            ClaimData claim = new ClaimData(player.getUniqueId(), Instant.now());
            // putIfAbsent keeps any existing claim untouched, so claiming an owned chunk, even
            // one's own, changes neither owner nor timestamp.
            plugin.claimedChunks.putIfAbsent(plugin.getClaimKey(player.getLocation()), claim);
            return true;
        }
    }

    record TrustCommandExecutor(ClaimPlugin plugin) implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            return false;
        }
    }

    record UnclaimCommandExecutor(ClaimPlugin plugin) implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            Player player = (Player) sender;
            UUID owner = player.getUniqueId();
            // A null result from the remapping function deletes the entry; an absent key or
            // another owner's claim leaves the map as it was.
            plugin.claimedChunks.computeIfPresent(plugin.getClaimKey(player.getLocation()),
                    (key, claim) -> claim.getOwner().equals(owner) ? null : claim);
            return true;
        }
    }

    record AbandonAllClaimsCommandExecutor(ClaimPlugin plugin) implements CommandExecutor {
        @Override
        public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
            UUID owner = ((Player) sender).getUniqueId();
            // Removing through the values view deletes the whole map entries; a sender with no
            // claims leaves the map unchanged.
            plugin.claimedChunks.values().removeIf(claim -> claim.getOwner().equals(owner));
            return true;
        }
    }

    record ClaimListener(ClaimPlugin plugin) implements Listener {
    }

    /**
     * Fixed at creation: the claimant's UUID and the time the claim command ran.
     */
    public static class ClaimData {
        private final UUID owner;
        private final Instant timestamp;

        public ClaimData(UUID owner, Instant timestamp) {
            this.owner = owner;
            this.timestamp = timestamp;
        }

        public UUID getOwner() {
            return owner;
        }

        public Instant getTimestamp() {
            return timestamp;
        }
    }
}
