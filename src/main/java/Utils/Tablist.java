package Utils;

import org.bukkit.entity.Player;

public class Tablist {

	/**
	 * Sets the header and the footer of the player's tab list.
	 */
	public static void sendTablist(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}

}
