/* Stand-in for the Bukkit API (no registry here serves it): the colour the plug-in uses. */
package org.bukkit;

public enum DyeColor {
	GRAY((byte) 7);

	private final byte data;

	DyeColor(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
