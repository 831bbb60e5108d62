/*
 * Holds a table of public static int fields, each set to a fixed integer, with no methods; callers
 * read them as AnimationRes.fade_in and so on, and the abstract class is not instantiated with
 * new.
 */
package app.resources2;

public abstract class AnimationRes {
    /**
     * These fields are not final, so callers read the current value at run time and any code may
     * reassign it.
     */
    public static int fade_in = 2130772002;
    public static int slide_out_left = 2130772031;
    public static int pulsing_animation = 2130772027;
    public static int enter_from_right = 2130771999;
    public static int fade_out = 2130772003;
    public static int bottom_sheet_slide_down = 2130771980;
    public static int layout_animation_none = 2130772007;
    public static int item_animation_fall_down = 2130772005;
    public static int slide_out_right = 2130772032;
    public static int enter_from_left = 2130771998;
    public static int slide_in_right = 2130772030;
    public static int layout_animation = 2130772006;
    public static int exit_to_right = 2130772001;
    public static int bottom_sheet_slide_up = 2130771981;
    public static int shake_pulse_animation = 2130772028;
    public static int slide_in_left = 2130772029;
    public static int exit_to_left = 2130772000;
}
