// Bukkit API stand-in; its main is a plain stand-in for a Minecraft server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  public static final Server instance = new Server();
  private final List<Listener> listeners = new ArrayList<>();

  /**
   * Returns the server itself, where Bukkit returns a separate PluginManager.
   */
  public Server getPluginManager() { return this; }

  public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

  public void callEvent(Object event) throws ReflectiveOperationException {
    for (Listener listener : listeners)
      for (Method method : listener.getClass().getMethods())
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
          method.invoke(listener, event);
  }

  // Returns the damage the plugins leave.
  public double pearl(Player player, double damage) throws ReflectiveOperationException {
    EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(new Entity(EntityType.ENDER_PEARL, null), player, DamageCause.FALL, damage);
    callEvent(event);
    player.setLastDamageCause(event);
    return event.getDamage();
  }

  public static void main(String[] args) throws Exception {
    String main = ConfigurationProvider.getProvider(YamlConfiguration.class)
        .load(Server.class.getResourceAsStream("/plugin.yml")).getString("main");
    JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
    plugin.onEnable();
    Scanner console = new Scanner(System.in);
    for (String line; console.hasNextLine() && !(line = console.nextLine().trim()).equals("stop"); ) {
      String[] words = line.split(" +");
      if (words[0].equals("pearl")) {
        System.out.println("The player takes " + instance.pearl(new Player(() -> words[1], false), Double.parseDouble(words[2])) + " damage");
        continue;
      }
      int first = words[0].equals("op") || words[0].equals("player") ? 1 : 0;
      CommandSender sender = first == 0 ? System.out::println : new Player(null, words[0].equals("op"));
      String name = words[first];
      if (!plugin.onCommand(sender, () -> name, name, Arrays.copyOfRange(words, first + 1, words.length)))
        System.out.println("Unknown command: " + name);
    }
    plugin.onDisable();
  }
}
