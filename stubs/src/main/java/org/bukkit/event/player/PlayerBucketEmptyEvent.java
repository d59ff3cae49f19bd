// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerBucketEmptyEvent extends Event{
	private final Material bucket;
	/**
	 * Bukkit's constructor also takes the clicked block, the face and the item in hand.
	 */
	public PlayerBucketEmptyEvent(Player player, Material bucket){
		super(player);
		this.bucket = bucket;
	}
	public Material getBucket(){
		return bucket;
	}
}
