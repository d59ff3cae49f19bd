/*
 * Listener that denies players without the matching BlockAlerter permission from placing water,
 * lava, TNT, fire or ice, from emptying water or lava buckets, and from right-clicking a block
 * while holding a fire charge. On each denial it tells the player, cancels the event and, when the
 * "broadcast message" config boolean is true, alerts every online player holding BlockAlerter.see.
 * The handlers reach the config only through the static plugin field, so setPlugin must run before
 * any event arrives.
 */
package com.gmail.BlockControl;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class BlockEvents implements Listener
{
	/**
	 * Shared by all handlers and null until setPlugin runs, so an event handled before then would
	 * fail on the config read.
	 */
	private static BlockAlerter plugin;
	
	public static void setPlugin(BlockAlerter instance)
	{
		plugin = instance;
	}
	@EventHandler
	public static void onPlayerPlaceBlock(BlockPlaceEvent event)
	{
		// Read on every event rather than cached, so the current in-memory config value applies
		// each time.
		boolean broadcast = plugin.getConfig().getBoolean("broadcast message");	
		Player player = event.getPlayer();
		Block block = event.getBlockPlaced();
		// The numeric type id is compared in separate if blocks below; any one id matches at most
		// one of them.
		int id = block.getTypeId();
		
		// flowing or still water
		if((id == 8) || (id == 9))
		{
			// A player holding BlockAlerter.water skips this whole block: no alert, no message and
			// no cancellation.
			if(!player.hasPermission("BlockAlerter.water"))
			{
				if(broadcast)
				{
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						// The offender also gets this alert if they hold BlockAlerter.see, on top
						// of the direct message below.
						if(p.hasPermission("BlockAlerter.see"))
						p.sendMessage(player.getDisplayName() + " " + ChatColor.RED + "has attempted to place Water, please check up on the player.");
					}
				}
				player.sendMessage(ChatColor.RED + "This server does not allow you to place Water.");
				// Cancelling leaves the world unchanged; each category below repeats this pattern
				// with its own permission node.
				event.setCancelled(true);
			}
		}

		// flowing or still lava
		if((id == 10) || (id == 11))
		{
			// BlockAlerter.lava also gates lava buckets in emptyBucket, so one grant covers both
			// ways of placing lava.
			if(!player.hasPermission("BlockAlerter.lava"))
			{
				if(broadcast)
				{
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						if(p.hasPermission("BlockAlerter.see"))
							p.sendMessage(player.getDisplayName() + " " + ChatColor.RED + "has attempted to place Lava, please check up on the player.");
					}
				}
				player.sendMessage(ChatColor.RED + "This server does not allow you to place Lava.");
				event.setCancelled(true);
			}
		}
		// TNT
		if(id == 46)
		{
			// Without BlockAlerter.tnt the TNT placement is refused even when broadcasting is off.
			if(!player.hasPermission("BlockAlerter.tnt"))
			{
				if(broadcast)
				{
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						if(p.hasPermission("BlockAlerter.see"))
							p.sendMessage(player.getDisplayName() + " " + ChatColor.RED + "has attempted to place TNT, please check up on the player.");
					}
				}
				player.sendMessage(ChatColor.RED + "This server does not allow you to place TNT.");
				event.setCancelled(true);
			}
		}

		// fire
		if(id == 51)
		{
			// BlockAlerter.fire also gates fire charges in onPlayerInteract.
			if(!player.hasPermission("BlockAlerter.fire"))
			{
				if(broadcast)
				{
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						if(p.hasPermission("BlockAlerter.see"))
							p.sendMessage(player.getDisplayName() + " " + ChatColor.RED + "has attempted to place Fire, please check up on the player.");
					}
				}
				player.sendMessage(ChatColor.RED + "This server does not allow you to place Fire.");
				event.setCancelled(true);
			}
		}

		// ice
		if(id == 79)
		{
			// Ice is the last check, so the method ends after it with no further handling.
			if(!player.hasPermission("BlockAlerter.ice"))
			{
				if(broadcast)
				{
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						if(p.hasPermission("BlockAlerter.see"))
							p.sendMessage(player.getDisplayName() + " " + ChatColor.RED + "has attempted to place Ice, please check up on the player.");
					}
				}
				player.sendMessage(ChatColor.RED + "This server does not allow you to place Ice.");
				event.setCancelled(true);
			}
		}




	}
	@EventHandler
	public static void emptyBucket(PlayerBucketEmptyEvent event)
	{
		boolean broadcast = plugin.getConfig().getBoolean("broadcast message");	
		// This is the bucket being emptied; bucket types other than lava and water fall through
		// both checks and are left alone.
		Material material = event.getBucket();
		Player player = event.getPlayer();
		
		if(material.equals(Material.LAVA_BUCKET))
		{
			if(!player.hasPermission("BlockAlerter.lava"))
			{
				if(broadcast)
				{
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						if(p.hasPermission("BlockAlerter.see"))
							p.sendMessage(player.getDisplayName() + " " + ChatColor.RED + "has attempted to use a Lava Bucket, please check up on the player.");
					}
				}
				player.sendMessage(ChatColor.RED + "This server does not allow you to use a Lava Bucket.");
				event.setCancelled(true);
			}
		}

		if(material.equals(Material.WATER_BUCKET))
		{
			// Shares BlockAlerter.water with the water placement check in onPlayerPlaceBlock.
			if(!player.hasPermission("BlockAlerter.water"))
			{
				if(broadcast)
				{
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						if(p.hasPermission("BlockAlerter.see"))
							p.sendMessage(player.getDisplayName() + " " + ChatColor.RED + "has attempted to use a Water Bucket, please check up on the player.");
					}
				}
				player.sendMessage(ChatColor.RED + "This server does not allow you to use a Water Bucket.");
				event.setCancelled(true);
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		
		// Only right-clicks on a block are checked; other actions, such as right-clicking air,
		// pass through untouched.
		if(event.getAction().equals(Action.RIGHT_CLICK_BLOCK))
		{
			boolean broadcast = plugin.getConfig().getBoolean("broadcast message");	
			@SuppressWarnings("deprecation")
			ItemStack item = event.getItem();
			
			// An empty hand gives a null item; returning here avoids calling getType on null.
			if(item == null){
				return;
			}
			
			// FIREBALL is the material the messages call a Fire Charge; any other held item ends
			// handling.
			if(!item.getType().equals(Material.FIREBALL))
			{
				return;
			}
			if(!event.getPlayer().hasPermission("BlockAlerter.fire"))
			{
				if(broadcast)
				{
					for(Player p : Bukkit.getServer().getOnlinePlayers())
					{
						if(p.hasPermission("BlockAlerter.see"))
							p.sendMessage(event.getPlayer().getDisplayName() + " " + ChatColor.RED + "has attempted to use a Fire Charge, please check up on the player.");
					}
				}
	      	  event.getPlayer().sendMessage(ChatColor.RED + "This server does not allow you to use a Fire Charge.");
	      	  // Cancelling the interaction stops the fire charge from being used on the clicked
	      	  // block.
	      	  event.setCancelled(true);
			}
		}
	}

}
