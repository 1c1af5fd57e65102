/*
 * Tests the plugin on the stubbed server. Each test starts with the config file deleted, three
 * default worlds set and the plugin enabled. It then checks the written file or, after editing the
 * file and reloading by command, the damage that Server.instance.pearl leaves.
 */
package fr.syvibex.dep;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.Arrays;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
  private final Main plugin = new Main();

  @Before
  public void enable() {
    Main.fileConfig.delete();
    Main.fileConfig.deleteOnExit();
    Config.worlds = Arrays.asList("world1", "world2", "world3");
    plugin.onEnable();
  }

  @Test
  public void enableWritesMissingConfig() {
    YamlConfiguration config = YamlConfiguration.loadConfiguration(Main.fileConfig);
    assertEquals(0, config.getInt("damage"));
    assertEquals(Arrays.asList("world1", "world2", "world3"), config.getList("no damage.worlds"));
  }

  @Test
  public void reloadNeedsPermissionAndReadsEditedFile() throws Exception {
    Player player = new Player(() -> "world", false);
    EntityDamageByEntityEvent fall = new EntityDamageByEntityEvent(player, player, DamageCause.FALL, 5);
    plugin.onEntityDamage(fall);
    Files.write(Main.fileConfig.toPath(), "damage: 3\nno damage:\n  worlds: [nether]\n".getBytes());
    // Sent by a player without operator rights, so the next assert expects the old damage of 0.
    plugin.onCommand(player, () -> "dep", "dep", new String[] {"reload"});
    assertEquals(0, Server.instance.pearl(player, 5), 0);
    // The sender here is a plain CommandSender lambda, not a Player, and the rl alias is expected
    // to load the edited file.
    plugin.onCommand(System.out::println, () -> "dep", "dep", new String[] {"rl"});
    assertEquals(3, Server.instance.pearl(player, 5), 0);
    // The same event object is reused, so it starts with whatever damage the first call left;
    // after the reload the test expects 3.
    plugin.onEntityDamage(fall);
    assertEquals(3, fall.getDamage(), 0);
    assertEquals(0, Server.instance.pearl(new Player(() -> "nether", false), 5), 0);
  }
}
