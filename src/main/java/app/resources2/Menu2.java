/*
 * Maps names to int identifiers through mutable static fields of an abstract holder with no other
 * members. The values run without gaps, one per field from 2131689472, so each equals that first
 * value plus the field's position in declaration order.
 */
package app.resources2;

public abstract class Menu2 {
  public static int archive_menu = 2131689472;
  
  public static int cab_archived_conversations = 2131689473;
  
  public static int cab_blocked_keywords = 2131689474;
  
  public static int cab_blocked_numbers = 2131689475;
  
  public static int cab_conversations = 2131689476;
  
  public static int cab_delete_only = 2131689477;
  
  public static int cab_recycle_bin_conversations = 2131689478;
  
  public static int cab_remove_only = 2131689479;
  
  public static int cab_thread = 2131689480;
  
  public static int menu_add_blocked_keyword = 2131689481;
  
  public static int menu_add_blocked_number = 2131689482;
  
  public static int menu_add_contact = 2131689483;
  
  public static int menu_customization = 2131689484;
  
  public static int menu_explore = 2131689485;
  
  public static int menu_home = 2131689486;
  
  public static int menu_main = 2131689487;
  
  public static int menu_theme = 2131689488;
  
  public static int menu_thread = 2131689489;
  
  public static int menu_vcard = 2131689490;
  
  /**
   * Last of twenty consecutive values: 2131689472 plus 19.
   */
  public static int recycle_bin_menu = 2131689491;
}
