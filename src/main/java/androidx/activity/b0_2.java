/*
 * Exposes two view id resources as static int fields, copied from R.id when the class loads.
 */
package androidx.activity;

public abstract class b0_2 {
    public static int report_drawn = R.id.report_drawn;
    public static int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
}
