/*
 * Holds string resource IDs for the library name and for messages sent when a pattern starts,
 * gains a dot, is detected or is cleared.
 */
package app.patternlock;

public abstract class StringResources {

    public static int lib_name = 0x7f140209;


    public static int message_pattern_cleared = 0x7f140260;

    public static int message_pattern_detected = 0x7f140261;

    public static int message_pattern_dot_added = 0x7f140262;

    public static int message_pattern_started = 0x7f140263;
}
