/*
 * Holds PatternLockView's attribute ID array and the index of each attribute within it, used to
 * read values from a styled-attributes array.
 */
package app.patternlock;

public abstract class StyleableResources {

    /**
     * With no initializer, this defaults to 0, the first index.
     */
    public static int PatternLockView_aspectRatio;


    public static int PatternLockView_aspectRatioEnabled = 1;


    public static int PatternLockView_correctStateColor = 2;


    public static int PatternLockView_dotAnimationDuration = 3;


    public static int PatternLockView_dotCount = 4;


    public static int PatternLockView_dotNormalSize = 5;


    public static int PatternLockView_dotSelectedSize = 6;


    public static int PatternLockView_normalStateColor = 7;


    public static int PatternLockView_pathEndAnimationDuration = 8;


    public static int PatternLockView_pathWidth = 9;


    public static int PatternLockView_wrongStateColor = 10;


    /**
     * Holds 11 entries matching indices 0 to 10 above. Reordering the array means renumbering
     * those indices.
     */
    public static int[] PatternLockView = {
            2130968648, 2130968649, 2130968963, 2130969017, 2130969018, 2130969019,
            2130969020, 2130969549, 2130969583, 2130969585, 2130970046
    };
}
