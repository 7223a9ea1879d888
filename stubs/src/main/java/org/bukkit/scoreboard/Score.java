/* Stand-in for the Bukkit API (no registry here serves it): one line of an objective and its score. */
package org.bukkit.scoreboard;

public class Score {
	final String entry;
	int score;

	Score(String entry) {
		this.entry = entry;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
