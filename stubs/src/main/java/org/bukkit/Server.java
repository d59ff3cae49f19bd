// Stand-in for the Bukkit API and a server: loads one plug-in and turns input lines into player events.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private JavaPlugin plugin;
	public PluginManager getPluginManager(){
		return pluginManager;
	}
	public Collection<Player> getOnlinePlayers(){
		return players.values();
	}
	public void load(String path) throws Exception{
		URLClassLoader loader = new URLClassLoader(new URL[]{new File(path).toURI().toURL()}, Server.class.getClassLoader());
		// Only main and name are read from plugin.yml; Bukkit also requires a version.
		Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).newInstance();
		plugin.init(new File("plugins", (String)description.get("name")));
		// The server is published only here, after init, so Bukkit.getServer gives null before
		// this point; Bukkit sets the server before any plug-in loads.
		Bukkit.server = this;
		plugin.onEnable();
	}
	public void act(String line) throws Exception{
		String[] words = line.split(" ");
		if(words[0].equals("join")){
			players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
			return;
		}
		Player player = players.get(words[1]);
		Event event;
		if(words[0].equals("place"))
			event = new BlockPlaceEvent(player, new Block(Integer.parseInt(words[2])));
		else if(words[0].equals("bucket"))
			event = new PlayerBucketEmptyEvent(player, Material.valueOf(words[2]));
		else
			event = new PlayerInteractEvent(player, Action.valueOf(words[2]), words.length > 3 ? new ItemStack(Material.valueOf(words[3])) : null);
		pluginManager.callEvent(event);
		System.out.println(line + (event.isCancelled() ? ": cancelled" : ": allowed"));
	}
	public static void main(String[] args) throws Exception{
		Server server = new Server();
		server.load(args[0]);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine())
			server.act(in.nextLine());
		server.plugin.onDisable();
	}
}
