// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public class Entity {
  private final EntityType type;
  private final World world;
  private EntityDamageEvent lastDamageCause;

  public Entity(EntityType type, World world) {
    this.type = type;
    this.world = world;
  }

  public EntityType getType() { return type; }
  /**
   * May return null here, never in Bukkit.
   */
  public World getWorld() { return world; }
  public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }
  public void setLastDamageCause(EntityDamageEvent event) { lastDamageCause = event; }
}
