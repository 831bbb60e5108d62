/*
 * Holds six int identifiers as mutable static fields; values rise but with gaps, from 2132213760
 * to 2132213771.
 */
package app.resources2;

public abstract class Xml {
  public static int _generated_res_locale_config = 2132213760;
  
  public static int app_default_map = 2132213762;
  
  public static int locales_config = 2132213766;
  
  public static int provider_paths = 2132213769;
  
  public static int searchable = 2132213770;
  
  public static int shortcuts = 2132213771;
}
