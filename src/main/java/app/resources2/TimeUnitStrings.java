/*
 * Maps names to int identifiers through mutable static fields of an abstract holder, most names
 * coming in by_, in_, plain and _before forms of one time unit. Values climb by one per field from
 * 2131886080 except at one skipped number, so a value cannot always be reached by adding one to
 * the field before it.
 */
package app.resources2;

public abstract class TimeUnitStrings {
  public static int and_other_contacts = 2131886080;
  
  public static int by_days = 2131886081;
  
  public static int by_hours = 2131886082;
  
  public static int by_minutes = 2131886083;
  
  public static int by_months = 2131886084;
  
  public static int by_seconds = 2131886085;
  
  public static int by_weeks = 2131886086;
  
  public static int by_years = 2131886087;
  
  public static int days = 2131886088;
  
  public static int days_before = 2131886089;
  
  public static int delete_contacts = 2131886090;
  
  public static int delete_conversations = 2131886091;
  
  public static int delete_items = 2131886092;
  
  public static int delete_messages = 2131886093;
  
  public static int delete_warning = 2131886094;
  
  public static int deleting_items = 2131886095;
  
  public static int hours = 2131886096;
  
  public static int hours_before = 2131886097;
  
  public static int in_days = 2131886098;
  
  public static int in_hours = 2131886099;
  
  public static int in_minutes = 2131886100;
  
  public static int in_months = 2131886101;
  
  public static int in_seconds = 2131886102;
  
  public static int in_weeks = 2131886103;
  
  public static int in_years = 2131886104;
  
  public static int items = 2131886105;
  
  public static int minutes = 2131886106;
  
  public static int minutes_before = 2131886107;
  
  public static int months = 2131886108;
  
  public static int months_before = 2131886109;
  
  /**
   * No field holds 2131886110, so seconds is 2131886111, two above months_before, and every later
   * value sits one further past its position.
   */
  public static int seconds = 2131886111;
  
  public static int seconds_before = 2131886112;
  
  public static int weeks = 2131886113;
  
  public static int weeks_before = 2131886114;
  
  public static int years = 2131886115;
  
  public static int years_before = 2131886116;
}
