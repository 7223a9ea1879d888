/*
 * Sets each chat message's format from the speaker's rank permission, giving a coloured rank
 * label, the player's name and the message. The checks run as one else-if chain, so the first
 * permission the player holds decides the label and later ranks are never tested.
 */
package Listener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatFormat implements Listener
{
	// The message is inserted through the %2$s placeholder so it is never parsed as a format string
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e)
	{
		Player p = e.getPlayer();

		// Order matters: a player holding both LobbySystem.Premium+ and LobbySystem.Admin is shown
		// as Premium+, because that test comes first. LobbySystem.* is treated like Owner.
		if (p.hasPermission("LobbySystem.Owner") || p.hasPermission("LobbySystem.*"))
		{
			// The name is fixed into the format at this point, so the %1$s display-name slot is
			// not used.
			e.setFormat("§4§lOwner §8| §7" + p.getName() + " §8» §f" + "%2$s");
		} else
			if (p.hasPermission("LobbySystem.Premium+"))
			{
				e.setFormat("§6§lPremium+ §8| §7" + p.getName() + " §8» §f" + "%2$s");
			} else
				if (p.hasPermission("LobbySystem.Supporter"))
				{
					e.setFormat("§1§lSupporter §8| §7" + p.getName() + " §8» §f" + "%2$s");
				} else
					if (p.hasPermission("LobbySystem.Developer"))
					{
						e.setFormat("§b§lDeveloper §8| §7" + p.getName() + " §8» §f" + "%2$s");
					} else
						if (p.hasPermission("LobbySystem.Builder"))
						{
							e.setFormat("§2§lBuilder §8| §7" + p.getName() + " §8» §f" + "%2$s");
						} else
							if (p.hasPermission("LobbySystem.Moderator"))
							{
								e.setFormat("§a§lModerator §8| §7" + p.getName() + " §8» §f" + "%2$s");
							} else
								if (p.hasPermission("LobbySystem.SrBuilder"))
								{
									e.setFormat("§2§lSr. Builder §8| §7" + p.getName() + " §8» §f" + "%2$s");
								} else
									if (p.hasPermission("LobbySystem.SrDeveloper"))
									{
										e.setFormat("§b§lSr. Developer §8| §7" + p.getName() + " §8» §f" + "%2$s");
									} else
										if (p.hasPermission("LobbySystem.Admin"))
										{
											e.setFormat("§c§lAdmin §8| §7" + p.getName() + " §8» §f" + "%2$s");
										} else
											if (p.hasPermission("LobbySystem.premium"))
											{
												e.setFormat("§6§lPremium §8| §7" + p.getName() + " §8» §f" + "%2$s");
											} else
											{
												// Players with none of the listed permissions fall
												// back to the Spieler label.
												e.setFormat("§7§lSpieler §8| §7" + p.getName() + " §8» §f" + "%2$s");
											}

	}

}
