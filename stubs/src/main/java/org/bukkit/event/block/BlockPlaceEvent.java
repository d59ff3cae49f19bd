// Stand-in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event{
	private final Block block;
	/**
	 * Bukkit's constructor also takes the replaced state, the clicked block, the item and a build
	 * flag.
	 */
	public BlockPlaceEvent(Player player, Block block){
		super(player);
		this.block = block;
	}
	public Block getBlockPlaced(){
		return block;
	}
}
