/*
 * Toggles, for the clicking player, whether other online players are visible, using two items that
 * swap in hotbar slot 1. A blaze rod hides everyone and is replaced by a stick, and the stick
 * shows everyone again and is replaced by a blaze rod.
 */
package Listener;

import MainClass.mainclass;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InteractListener implements Listener{

	/**
	 * Both display names are read from the config once, when the listener is constructed, with
	 * each & turned into the § colour prefix.
	 */
	final String  on = mainclass.plugin.getConfig().getString("LobbySystem.HidePlayersOn").replace("&", "§");
	final String  off = mainclass.plugin.getConfig().getString("LobbySystem.HidePlayersOff").replace("&", "§");
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();

		//HidePlayers

		ItemStack hideItem = new ItemStack(Material.BLAZE_ROD, 1);
	      ItemMeta hideItemMeta = hideItem.getItemMeta();
	      hideItemMeta.setDisplayName(on);
	      hideItem.setItemMeta(hideItemMeta);
	      
	      ItemStack showItem = new ItemStack(Material.STICK, 1);
	      ItemMeta showItemMeta = showItem.getItemMeta();
	      showItemMeta.setDisplayName(off);
	      showItem.setItemMeta(showItemMeta);
	      
	      // Only the material in hand is checked, not its display name, so any blaze rod or stick
	      // held during any interaction triggers the toggle.
	      if(p.getItemInHand().getType() == Material.BLAZE_ROD){
	    	  p.getInventory().setItem(1, showItem);
	    	  hidePlayer(p);
	      }else if(p.getItemInHand().getType() == Material.STICK){
	    	  p.getInventory().setItem(1, hideItem);
	    	  showPlayer(p);
	    	  
	      }
	      
		
	}
	
	public void hidePlayer(Player p){
		for(Player all : Bukkit.getOnlinePlayers()){
			p.hidePlayer(all);
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1F, 1F);
		}
	}
	
	public void showPlayer(Player p){
		for(Player all : Bukkit.getOnlinePlayers()){
			p.showPlayer(all);
			p.playSound(p.getLocation(), Sound.LEVEL_UP, 1F, 1F);
		}
	}

}
