/*
 * Builds a new sidebar scoreboard for one player showing their rank, the online count and the
 * configured TeamSpeak and website texts, then assigns it to that player. The board is also stored
 * in the static mainclass.sb field, replacing any board an earlier call put there. Lines are
 * ordered by score, highest at the top, from 11 down to 0.
 */
package Listener;

import MainClass.mainclass;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class ScoreboardListener implements Listener {

	public static void setScoreBoard(Player p) {
		String ts = mainclass.plugin.getConfig().getString("LobbySystem.TeamSpeak").replace("&", "§");
		String ws = mainclass.plugin.getConfig().getString("LobbySystem.Website").replace("&", "§");
		String scoreboardName = mainclass.plugin.getConfig().getString("Scoreboard.Name").replace("&", "§");
		mainclass.sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective o = mainclass.sb.registerNewObjective("aaa", "bbb");

		o.setDisplayName(scoreboardName);
		o.setDisplaySlot(DisplaySlot.SIDEBAR);

		// The first permission that matches decides the rank label, so a player holding several
		// rank nodes sees only the earliest one in this chain. A player with none of them gets
		// Spieler.
		if (p.hasPermission("LobbySystem.Owner") || p.hasPermission("LobbySystem.*")) {
			o.getScore("§4§lOwner").setScore(9);
		} else if (p.hasPermission("LobbySystem.Premium+")) {
			o.getScore("§6§lPremium§6§l+").setScore(9);
		} else if (p.hasPermission("LobbySystem.Supporter")) {
			o.getScore("§1§lSupporter").setScore(9);
		}  else if (p.hasPermission("LobbySystem.Developer")) {
			o.getScore("§b§lDeveloper").setScore(9);
		} else if (p.hasPermission("LobbySystem.Builder")) {
			o.getScore("§2§lBuilder").setScore(9);
		}  else if (p.hasPermission("LobbySystem.Moderator")) {
			o.getScore("§a§lModerator").setScore(9);
		} else if (p.hasPermission("LobbySystem.SrBuilder")) {
			o.getScore("§2§lSr. Builder").setScore(9);
		}  else if (p.hasPermission("LobbySystem.SrDeveloper")) {
			o.getScore("§b§lSr. Developer").setScore(9);
		} else if (p.hasPermission("LobbySystem.Admin")) {
			o.getScore("§c§lAdministrator").setScore(9);
		} else if (p.hasPermission("LobbySystem.premium")) {
			o.getScore("§6§lPremium").setScore(9);
		} else {
			o.getScore("§7§lSpieler").setScore(9);
		}
		Score rank = o.getScore("§6Dein Rang §8» ");
		// These spacer entries are distinct colour codes with no text, because each sidebar line
		// is keyed by its entry string and must be unique. They render as blank lines.
		Score ph = o.getScore("§6");
		Score ph2 = o.getScore("§4");
		Score ph3 = o.getScore("§5");
		Score ph4 = o.getScore("§2");
		Score op = o.getScore("§5Online §8» ");
		// The count is captured when this runs. For example, 3 players online out of 20 slots
		// gives the entry §e3§7/ §e20, and the entry stays as it is until the board is rebuilt.
		Score rop = o.getScore("§e" + Bukkit.getOnlinePlayers().size() + "§7/ §e" + Bukkit.getMaxPlayers());
		Score teamspeak = o.getScore("§aTeamSpeak §8» ");
		Score teamspeakIP = o.getScore(ts);
		Score website = o.getScore("§bWebsite §8»");
		Score websiteIP = o.getScore(ws);

		ph2.setScore(11);
		rank.setScore(10);
		ph4.setScore(8);
		op.setScore(7);
		rop.setScore(6);
		ph3.setScore(5);
		teamspeak.setScore(4);
		teamspeakIP.setScore(3);
		ph.setScore(2);
		website.setScore(1);
		websiteIP.setScore(0);

		p.setScoreboard(mainclass.sb);

	}

}
