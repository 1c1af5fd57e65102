/*
 * Bukkit plugin that overrides damage from ender pearls, both the direct pearl hit and fall damage
 * that follows a pearl hit, using a damage value and a list of exempt worlds held in Config's
 * static fields. onEnable writes default values into a YAML file when the file is absent, saves
 * it, copies its values into Config and registers this class as its own event listener. The damage
 * handler reads Config on every event. The dep command reloads the file into Config without a
 * restart, so Config is the state shared between handler and command.
 */
package fr.syvibex.dep;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
 
  public String getPluginName()
  {
    return "[DamageEnderPearl]";
  }
 
  public static final Logger log = Logger.getLogger("Minecraft");
  /**
   * The path is relative to the server's working directory, and the file is read once when the
   * class is initialised, before onEnable runs.
   */
  public static File fileConfig = new File("plugins/DamageEnderPearl/config.yml");
  public static YamlConfiguration config = YamlConfiguration.loadConfiguration(fileConfig);
 
  public void onEnable()
  {
        
          // Defaults are written only when the file is absent, so an existing file keeps its
          // values; the save below rewrites the file in both cases.
          if (!fileConfig.exists()) {
              config.set("damage", 0);
              config.set("no damage.worlds", Config.worlds);
              System.out.println(Config.plugin + "Config.yml created!");
          }
        
        try {
            config.save(fileConfig);
        } catch (IOException e) {
            
        }
        
    // getInt yields 0 when the key is absent.
    Config.damage = config.getInt("damage");
    Config.worlds = config.getList("no damage.worlds");
    
    getServer().getPluginManager().registerEvents(this, this);
    System.out.println(Config.plugin + " v1.0 Enabled");
  }
 
  public void onDisable()
  {
    System.out.println(Config.plugin + " v1.0 Disabled");
  }
  
  @SuppressWarnings("deprecation")
@EventHandler
  public void onEntityDamage(EntityDamageByEntityEvent e)
  {
    // For a direct pearl hit, damage is set to 0 in a listed world; elsewhere only players take
    // Config.damage.
    if (e.getDamager().getType().equals(EntityType.ENDER_PEARL))
    {
         Entity p = e.getEntity();
         String world = p.getWorld().getName();
         if(!Config.worlds.contains(world)){
             // When damage is above 20, the event keeps its own damage and a console message is
             // printed on each such hit.
             if(Config.damage <= 20){
                if ((e.getEntity() instanceof Player))
                {
                    e.setDamage(Config.damage);
                }
              }else{
                 System.out.println(Config.plugin + "Damage must be >=0 And <21");
		}
            }else{
               e.setDamage(0.0);
            }
    }else if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
        // A fall event counts only when the entity's last recorded damage came from an ender
        // pearl; unlike the direct-hit branch, this branch has no player or range check.
        if(e.getEntity().getLastDamageCause() instanceof EntityDamageByEntityEvent && ((EntityDamageByEntityEvent) e.getEntity().getLastDamageCause()).getDamager().getType().equals(EntityType.ENDER_PEARL)){
            Entity p = e.getEntity();
            String world = p.getWorld().getName();
            if(!Config.worlds.contains(world)){
                e.setDamage(Config.damage);
            }else{
                e.setDamage(0.0);
            }
        }
    }
  }
  
  @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        // The command answers to either name; returning false for any other name lets Bukkit
        // handle it.
        if((!cmd.getName().equalsIgnoreCase("dep")) && (!cmd.getName().equalsIgnoreCase("damageenderpearl"))){
            return false;
        }else{
            if (sender instanceof Player){
                Player p = (Player) sender;
                // Players need dep.reload, while the console branch below has no permission check.
                if ((p.hasPermission("dep.reload"))){
                    if(args.length < 1){
                        p.sendMessage("§cError -> /dep reload");
		   		return true;	
		    }else if((args[0].equalsIgnoreCase("reload")) || (args[0].equalsIgnoreCase("rl"))){
                        
                        // A fresh local YamlConfiguration is read, so the static config field
                        // keeps the values loaded at startup.
                        YamlConfiguration config = YamlConfiguration.loadConfiguration(fileConfig);

                        Config.damage = config.getInt("damage");

                        Config.worlds = config.getList("no damage.worlds");
                        p.sendMessage("§aDamageEnderPearl successfully reloaded !");
                        p.sendMessage("§a - damage: " + Config.damage);
                        p.sendMessage("§a - no damage in worlds: " + Config.worlds);
                        return true;
		    }else{
		        p.sendMessage("§cError -> /dep reload §5");	
		   	return true;
		    }
                }else{
                    p.sendMessage("§cYou don't have permission to execute this command !");
                    return true;	
                }
            }else{
                if(args.length < 1){
                    sender.sendMessage("§cError -> /dep reload");
		   return true;	
		 }else{
                    // Matching is case-insensitive, so for example "RL" also reloads.
                    if((args[0].equalsIgnoreCase("reload")) || (args[0].equalsIgnoreCase("rl"))){
                        
                        YamlConfiguration config = YamlConfiguration.loadConfiguration(fileConfig);

                        Config.damage = config.getInt("damage");

                        Config.worlds = config.getList("no damage.worlds");
                        sender.sendMessage("§aDamageEnderPearl successfully reloaded !");
                        sender.sendMessage("§a - damage: " + Config.damage);
                        sender.sendMessage("§a - no damage in worlds: " + Config.worlds);
                        return true;
                    }else{
                        sender.sendMessage("§cError -> /dep reload §5");
                        return true;	
                    }
                 }
            }
        }
    }
    
    
 
}
