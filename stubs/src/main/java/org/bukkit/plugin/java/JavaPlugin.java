// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin{
	private FileConfiguration config;
	public void init(File dataFolder) throws IOException{
		// The config is read once here, before onEnable; Bukkit reads it on the first getConfig
		// call.
		config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(dataFolder, "config.yml"));
	}
	public Server getServer(){
		return Bukkit.getServer();
	}
	public FileConfiguration getConfig(){
		return config;
	}
	public void saveConfig(){
		config.save();
	}
	public void onEnable(){
	}
	public void onDisable(){
	}
}
