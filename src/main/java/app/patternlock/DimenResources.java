/*
 * Holds dimension resource IDs for the pattern lock's dot sizes and path width.
 */
package app.patternlock;

public abstract class DimenResources {

    public static int pattern_lock_dot_selected_size = 0x7f070629;

    public static int pattern_lock_dot_size = 0x7f07062a;

    public static int pattern_lock_path_width = 0x7f07062b;
}
