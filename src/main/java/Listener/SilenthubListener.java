/*
 * Toggles a silent-hub mode with the TNT item. The first use hides the player from everyone and
 * everyone from the player, and the next use reverses both. Membership is tracked by player name
 * in an in-memory list owned by this listener instance, and slot 5 is swapped between the on- and
 * off-named TNT to show the current state.
 */
package Listener;

import MainClass.mainclass;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SilenthubListener implements Listener {
	/**
	 * Names of players currently in silent-hub mode. The list lives only in this instance, so it
	 * starts empty whenever the listener is created.
	 */
	ArrayList<String> sh = new ArrayList<String>();

	final String sih = mainclass.plugin.getConfig().getString("LobbySystem.SilenthubOn").replace("&", "§");
	final String siho = mainclass.plugin.getConfig().getString("LobbySystem.SilenthubOff").replace("&", "§");

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack onItem = new ItemStack(Material.TNT);
		ItemMeta onItemMeta = onItem.getItemMeta();
		onItemMeta.setDisplayName(sih);
		onItem.setItemMeta(onItemMeta);
		ItemStack offItem = new ItemStack(Material.TNT);
		ItemMeta offItemMeta = offItem.getItemMeta();
		offItemMeta.setDisplayName(siho);
		offItem.setItemMeta(offItemMeta);

		// Any TNT in hand triggers the toggle, whatever its name. The list lookup, not the item
		// name, decides which direction the toggle goes.
		if (p.getItemInHand().getType() == Material.TNT) {
			if (!sh.contains(p.getName())) {
				sh.add(p.getName());

				for (Player all : Bukkit.getOnlinePlayers()) {
					all.hidePlayer(p);
					p.hidePlayer(all);

					p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
					p.playEffect(p.getLocation(), Effect.EXPLOSION, 3);
					p.playEffect(p.getLocation(), Effect.EXPLOSION_LARGE, 1);
					p.playEffect(p.getLocation(), Effect.EXPLOSION_HUGE, 1);
					p.getInventory().setItem(5, offItem);
				}
				return;
			} else if (sh.contains(p.getName())) {
				sh.remove(p.getName());

				for (Player all : Bukkit.getOnlinePlayers()) {
					all.showPlayer(p);
					p.showPlayer(all);

					p.playSound(p.getLocation(), Sound.EXPLODE, 1, 1);
					p.playEffect(p.getLocation(), Effect.EXPLOSION, 3);
					p.playEffect(p.getLocation(), Effect.EXPLOSION_LARGE, 1);
					p.playEffect(p.getLocation(), Effect.EXPLOSION_HUGE, 1);
					p.getInventory().setItem(5, onItem);
				}

				return;
			} else if (e.getItem().getType() == Material.AIR) {
				p.sendMessage(" ");
			}

		}

	}

}
