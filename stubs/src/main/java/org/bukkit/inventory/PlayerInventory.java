/* Stand-in for the Bukkit API (no registry here serves it): a player's own 36 slots, 0 to 8 the hotbar. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36);
	}
}
