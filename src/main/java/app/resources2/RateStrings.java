/*
 * Holds named int identifiers as mutable static fields; values skip from 2131951617 to 2131951621,
 * so they are not consecutive.
 */
package app.resources2;

public abstract class RateStrings {
  public static int animation_started = 2131951616;
  
  public static int animation_tooltip = 2131951617;
  
  public static int lotties_complete = 2131951621;
  
  public static int rate = 2131951622;
  
  public static int rate_1 = 2131951623;
  
  public static int rate_2 = 2131951624;
  
  public static int rate_3 = 2131951625;
  
  public static int rate_4 = 2131951626;
}
