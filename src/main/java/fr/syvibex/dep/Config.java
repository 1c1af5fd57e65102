/*
 * Holds the ender pearl damage value, message prefix and exempt worlds as mutable static fields.
 */
package fr.syvibex.dep;

import java.util.Arrays;
import java.util.List;

public class Config
{
    public static int damage = 0;
    public static String plugin = "[DamageEnderPearl]";
    public static List<?> worlds = Arrays.asList(
            "world1", "world2", "world3");

}
