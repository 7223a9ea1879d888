package Listener;

import MainClass.mainclass;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class FriendListener implements Listener {
	/**
	 * The command of the friends plug-in, read once, when the listener is built.
	 */
	final String command = mainclass.plugin.getConfig().getString("Friend.PerformedCommand");

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// The head that JoinListener puts in slot 8 opens the friends plug-in.
		if (p.getItemInHand().getType() == Material.SKULL_ITEM) {
			p.performCommand(command);
		}
	}

}
