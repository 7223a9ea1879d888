/* Stand-in for the Bukkit API's vector (no registry here serves it). */
package org.bukkit.util;

public class Vector {
	private final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector subtract(Vector other) {
		return new Vector(x - other.x, y - other.y, z - other.z);
	}

	public Vector normalize() {
		double length = Math.sqrt(x * x + y * y + z * z);
		return new Vector(x / length, y / length, z / length);
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
