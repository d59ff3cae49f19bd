/*
 * Plugin entry point: merges bundled config defaults into the saved config, hands itself to
 * BlockEvents, then registers that listener.
 */
package com.gmail.BlockControl;

import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class BlockAlerter extends JavaPlugin{
	static Logger log = Logger.getLogger("Minecraft");
	public void onEnable(){
		log.info("Made by ExampleDev for ExampleServer. Running BlockAlerter 2.0");
		getConfig().options().copyDefaults(true);
		saveConfig();
		// Must come before registration, because every handler reads config through this static
		// reference.
		BlockEvents.setPlugin(this);
		getServer().getPluginManager().registerEvents(new BlockEvents(), this);
	}
	 public void onDisable(){

	 }

}
