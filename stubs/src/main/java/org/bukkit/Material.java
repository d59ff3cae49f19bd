// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material{
	STONE, LAVA_BUCKET, WATER_BUCKET, FIREBALL
}
