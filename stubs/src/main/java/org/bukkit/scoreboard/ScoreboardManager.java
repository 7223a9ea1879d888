/* Stand-in for the Bukkit API (no registry here serves it): makes scoreboards. */
package org.bukkit.scoreboard;

public class ScoreboardManager {
	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
