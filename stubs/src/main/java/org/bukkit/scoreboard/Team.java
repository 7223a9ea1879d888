/* Stand-in for the Bukkit API (no registry here serves it): a team of a scoreboard. */
package org.bukkit.scoreboard;

public class Team {
}
