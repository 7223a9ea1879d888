/*
 * Sets up a joining player's lobby. It builds their sidebar scoreboard, places named items in
 * fixed hotbar slots and adds items gated by permissions. It then passes two configured strings to
 * the tab-list helper and applies the rank-based tab name. All item names and tab texts come from
 * config strings read once when the listener is created, with & turned into §.
 */
package Listener;

import MainClass.mainclass;

import Utils.Tablist;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class JoinListener implements Listener {
	final String cname = mainclass.plugin.getConfig().getString("LobbySystem.CompassName").replace("&", "§");
	final String sname = mainclass.plugin.getConfig().getString("LobbySystem.SkullName").replace("&", "§");
	final String firstString = mainclass.plugin.getConfig().getString("TabList.1String").replace("&", "§");
	final String secondString = mainclass.plugin.getConfig().getString("TabList.2String").replace("&", "§");
	final String sih = mainclass.plugin.getConfig().getString("LobbySystem.SilenthubOn").replace("&", "§");
	final String on = mainclass.plugin.getConfig().getString("LobbySystem.HidePlayersOn").replace("&", "§");
	final String shi = mainclass.plugin.getConfig().getString("LobbySystem.Shield").replace("&", "§");

	@EventHandler
	public void handleJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		ScoreboardListener.setScoreBoard(p);
		ItemStack c = new ItemStack(Material.COMPASS);
		ItemStack b = new ItemStack(Material.BLAZE_ROD);
		ItemStack t = new ItemStack(Material.TNT);
		// Damage value 3 selects the player-head variant of the skull item, which setOwner below
		// then ties to the joining player's name.
		ItemStack s = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
		ItemStack sh = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta cmeta = c.getItemMeta();
		cmeta.setDisplayName(cname);
		c.setItemMeta(cmeta);
		ItemMeta bmeta = b.getItemMeta();
		bmeta.setDisplayName(on);
		b.setItemMeta(bmeta);
		ItemMeta tmeta = t.getItemMeta();
		tmeta.setDisplayName(sih);
		t.setItemMeta(tmeta);
		SkullMeta meta = (SkullMeta) s.getItemMeta();
		meta.setOwner(p.getName());
		meta.setDisplayName(sname);
		s.setItemMeta(meta);
		ItemMeta shmeta = sh.getItemMeta();
		shmeta.setDisplayName(shi);
		sh.setItemMeta(shmeta);
		Inventory inv = p.getInventory();
		inv.setItem(0, c);
		// Slot 1 holds the blaze rod that InteractListener replaces with a stick when it is used,
		// and it carries the same configured name that InteractListener gives its blaze rod.
		inv.setItem(1, b);
		inv.setItem(8, s);

		if (p.hasPermission("LobbySystem.Silenthub")) {
			// Slot 5 is the slot SilenthubListener rewrites with on- or off-named TNT on each use.
			inv.setItem(5, t);
		}
		if (p.hasPermission("LobbySystem.Shield")) {
			inv.setItem(3, sh);
		}
		// The second configured string gets the player's name appended, so its text always ends
		// with the joining player's name.
		Tablist.sendTablist(p, firstString, secondString + p.getName());
		TablistFormat.list(p);

	}
}
