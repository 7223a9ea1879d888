/*
 * Sets the player's tab-list name to a coloured rank label, a dark grey bar and their name. The
 * label comes from the same ordered permission chain that ScoreboardListener uses for the sidebar.
 * JoinListener calls this on join, after sending the tab-list strings.
 */
package Listener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TablistFormat implements Listener {

	public static void list(Player p) {
		Scoreboard b = Bukkit.getScoreboardManager().getNewScoreboard();
		Team team = null;

		// The first matching permission wins.
		if (p.hasPermission("LobbySystem.Owner") || p.hasPermission("LobbySystem.*")) {
			// For example, a player named Alex with the Owner node gets the tab name §4§lOwner §8|
			// §7Alex, which shows a bold dark red rank, a dark grey bar and a grey name.
			p.setPlayerListName("§4§lOwner §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		} else if (p.hasPermission("LobbySystem.Premium+")) {
			p.setPlayerListName("§6§lPremium+ §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		} else if (p.hasPermission("LobbySystem.Supporter")) {
			p.setPlayerListName("§1§lSupporter §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		}  else if (p.hasPermission("LobbySystem.Developer")) {
			p.setPlayerListName("§b§lDeveloper §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		} else if (p.hasPermission("LobbySystem.Builder")) {
			p.setPlayerListName("§2§lBuilder §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		}  else if (p.hasPermission("LobbySystem.Moderator")) {
			p.setPlayerListName("§a§lModerator §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		} else if (p.hasPermission("LobbySystem.SrBuilder")) {
			p.setPlayerListName("§2§lSr. Builder §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		}  else if (p.hasPermission("LobbySystem.SrDeveloper")) {
			p.setPlayerListName("§b§lSr. Developer §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		} else if (p.hasPermission("LobbySystem.Admin")) {
			// The label here is Admin, while the sidebar shows Administrator for the same
			// permission.
			p.setPlayerListName("§c§lAdmin §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		} else if (p.hasPermission("LobbySystem.premium")) {
			p.setPlayerListName("§6§lPremium §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		} else {
			// Players matching none of the nodes above fall back to the Spieler label, the same
			// default the sidebar uses.
			p.setPlayerListName("§7§lSpieler §8| §7" + p.getName());
			if (b.getTeam(p.getName()) == null) {
				team = b.registerNewTeam(p.getName());
			} else {
				team = b.getTeam(p.getName());
			}
		}
	}

}
