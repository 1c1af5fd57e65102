// Bukkit API stand-in over BungeeCord's YAML library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.List;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;

public class YamlConfiguration {
  private static final ConfigurationProvider yaml = ConfigurationProvider.getProvider(net.md_5.bungee.config.YamlConfiguration.class);
  private final Configuration configuration;

  private YamlConfiguration(Configuration configuration) { this.configuration = configuration; }

  public static YamlConfiguration loadConfiguration(File file) {
    try {
      return new YamlConfiguration(yaml.load(file));
    } catch (IOException e) {
      // A missing or unreadable file gives an empty configuration without the log message Bukkit
      // prints for unreadable ones.
      return new YamlConfiguration(new Configuration());
    }
  }

  public void set(String path, Object value) { configuration.set(path, value); }
  public int getInt(String path) { return configuration.getInt(path); }
  public List<?> getList(String path) { return configuration.getList(path); }

  public void save(File file) throws IOException {
    file.getParentFile().mkdirs();
    yaml.save(configuration, file);
  }
}
