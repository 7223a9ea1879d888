package Listener;

import MainClass.mainclass;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class ShieldListener implements Listener {
	/**
	 * Names of players with their shield on, kept in memory like SilenthubListener's list.
	 */
	ArrayList<String> shield = new ArrayList<String>();

	mainclass plugin;

	public ShieldListener(mainclass plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		if (p.getItemInHand().getType() == Material.EYE_OF_ENDER) {
			String Prefix = plugin.getConfig().getString("LobbySystem.Prefix").replace("&", "§");
			// Cancelled so that the eye is not thrown.
			e.setCancelled(true);
			if (!shield.contains(p.getName())) {
				shield.add(p.getName());
				p.sendMessage(Prefix + "§7Schutzschild §aaktiviert!");
			} else {
				shield.remove(p.getName());
				p.sendMessage(Prefix + "§7Schutzschild §cdeaktiviert!");
			}
		}
	}

	/**
	 * Whoever comes within 3 blocks of a shield holder, or is come near by one, is pushed away
	 * from the holder. The mover stands at getTo.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		for (Player all : Bukkit.getOnlinePlayers()) {
			if (all != p && all.getLocation().distance(e.getTo()) <= 3) {
				if (shield.contains(p.getName())) {
					all.setVelocity(away(e.getTo(), all.getLocation()));
				} else if (shield.contains(all.getName())) {
					p.setVelocity(away(all.getLocation(), e.getTo()));
				}
			}
		}
	}

	private Vector away(Location holder, Location other) {
		return other.toVector().subtract(holder.toVector()).normalize();
	}
}
