// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
  private final boolean operator;

  public Player(World world, boolean operator) {
    super(EntityType.PLAYER, world);
    this.operator = operator;
  }

  /**
   * Ignores the name: operators have all, others none.
   */
  public boolean hasPermission(String permission) { return operator; }

  public void sendMessage(String message) { System.out.println("[player] " + message); }
}
