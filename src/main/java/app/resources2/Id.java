/*
 * Holds two numeric identifiers as mutable static ints, consecutive in value.
 */
package app.resources2;

public abstract class Id {
  public static int nav_home = 2131820544;
  
  public static int nav_thread = 2131820545;
}
