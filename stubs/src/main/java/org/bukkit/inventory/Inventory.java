/* Stand-in for the Bukkit API (no registry here serves it): numbered slots that hold items. */
package org.bukkit.inventory;

public class Inventory {
	private final ItemStack[] items;

	public Inventory(int size) {
		items = new ItemStack[size];
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}

	/** The size and the filled slots, as the stand-in console shows them. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(items.length + " slots");
		String separator = ": ";
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text.append(separator).append(slot).append(' ').append(items[slot]);
				separator = ", ";
			}
		}
		return text.toString();
	}
}
