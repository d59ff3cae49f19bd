// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration{
	private final Yaml yaml = new Yaml();
	private final Map<String, Object> defaults;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final File file;
	public FileConfiguration(InputStream defaults, File file) throws IOException{
		this.defaults = yaml.load(defaults);
		this.file = file;
		if(file.exists())
			values.putAll(yaml.load(new String(Files.readAllBytes(file.toPath()))));
	}
	public FileConfiguration options(){
		return this;
	}
	public void copyDefaults(boolean copy){
		if(copy){
			for(Map.Entry<String, Object> entry : defaults.entrySet())
				values.putIfAbsent(entry.getKey(), entry.getValue());
		}
	}
	public boolean getBoolean(String path){
		return Boolean.TRUE.equals(values.getOrDefault(path, defaults.get(path)));
	}
	public void save(){
		file.getParentFile().mkdirs();
		try(Writer out = new FileWriter(file)){
			// This writes in SnakeYAML's default flow style, so a one-key file reads {broadcast
			// message: true}; Bukkit's YamlConfiguration writes block style.
			yaml.dump(values, out);
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
