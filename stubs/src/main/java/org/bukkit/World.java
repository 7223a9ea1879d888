/*
 * Stand-in for the Bukkit API's world (no Minecraft server here): it keeps the settings that the
 * plug-in changes, and starts as a new world of the stand-in server, with thunder.
 */
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

public class World {
	private final String name;
	private Difficulty difficulty = Difficulty.EASY;
	private long time;
	private final Map<String, String> gameRules = new TreeMap<String, String>();
	private boolean thundering = true;

	public World(String name) {
		this.name = name;
		gameRules.put("doDaylightCycle", "true");
	}

	public String getName() {
		return name;
	}

	public void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}

	/** The world as the stand-in console shows it. */
	@Override
	public String toString() {
		return name + ": difficulty " + difficulty + ", time " + time + ", game rules " + gameRules + ", thundering " + thundering;
	}
}
