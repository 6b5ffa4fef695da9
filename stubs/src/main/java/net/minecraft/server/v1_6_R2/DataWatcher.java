// Stands in for Minecraft's internals (CraftBukkit 1.6.2).
package net.minecraft.server.v1_6_R2;

import org.bukkit.entity.Horse;
import org.bukkit.entity.Horse.Variant;

public class DataWatcher {
	private final Horse horse;

	DataWatcher(Horse horse) {
		this.horse = horse;
	}

	// Index 19 holds a horse's kind: 3 an undead horse, 4 a skeleton horse.
	public void watch(int index, Object value) {
		if (index == 19)
			horse.setVariant((Byte) value == 3 ? Variant.UNDEAD_HORSE : (Byte) value == 4 ? Variant.SKELETON_HORSE : Variant.HORSE);
	}
}
