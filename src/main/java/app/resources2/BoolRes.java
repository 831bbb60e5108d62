/*
 * Holds int fields, not boolean ones, each set to a fixed number; nothing in this class yields
 * true or false.
 */
package app.resources2;

public abstract class BoolRes {
    public static int hide_google_relations = 2131034119;
    public static int show_donate_in_about = 2131034123;
    public static int hide_all_external_links = 2131034118;
    public static int default_vibrate_on_press = 2131034114;
    public static int pretend_thank_you_installed = 2131034122;
    public static int is_tablet = 2131034120;
}
