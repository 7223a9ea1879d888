/* Stand-in for the Bukkit API (no registry here serves it): an item's display name. */
package org.bukkit.inventory.meta;

public class ItemMeta {
	private String displayName;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	@Override
	public String toString() {
		return String.valueOf(displayName);
	}
}
