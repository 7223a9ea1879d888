/* Stand-in for the Bukkit API (no registry here serves it): an objective, its title and its lines. */
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private String displayName;
	DisplaySlot displaySlot;
	private final Map<String, Score> scores = new LinkedHashMap<String, Score>();

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setDisplaySlot(DisplaySlot displaySlot) {
		this.displaySlot = displaySlot;
	}

	public Score getScore(String entry) {
		if (!scores.containsKey(entry)) {
			scores.put(entry, new Score(entry));
		}
		return scores.get(entry);
	}

	/** The title, then a line each by score, highest first, as a sidebar shows them. */
	@Override
	public String toString() {
		List<Score> lines = new ArrayList<Score>(scores.values());
		lines.sort((a, b) -> b.score - a.score);
		StringBuilder text = new StringBuilder(displayName);
		for (Score line : lines) {
			text.append("\n    ").append(line.score).append(' ').append(line.entry);
		}
		return text.toString();
	}
}
