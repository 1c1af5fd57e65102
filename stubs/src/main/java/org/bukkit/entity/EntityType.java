// Bukkit API stand-in.
package org.bukkit.entity;

/**
 * Only two of Bukkit's many types.
 */
public enum EntityType {
  ENDER_PEARL, PLAYER
}
