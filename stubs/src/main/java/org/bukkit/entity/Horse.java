// Stands in for Minecraft's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Horse extends Entity {
	public enum Variant {
		HORSE, UNDEAD_HORSE, SKELETON_HORSE
	}

	private Variant variant = Variant.HORSE;
	private boolean tamed;

	public Horse(Location location) {
		super(EntityType.HORSE, location);
	}

	public Variant getVariant() {
		return variant;
	}

	public void setVariant(Variant variant) {
		this.variant = variant;
	}

	public void setTamed(boolean tamed) {
		this.tamed = tamed;
	}

	public String toString() {
		return "HORSE " + variant + (tamed ? " tamed" : "");
	}
}
