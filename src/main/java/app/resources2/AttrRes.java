/*
 * Keeps a table of public static int fields, each given a fixed integer, for other code to read by
 * name; there are no methods and no instances.
 */
package app.resources2;

public abstract class AttrRes {
    /**
     * Short names such as name, icon, title and time are static fields reached as AttrRes.name, so
     * they do not clash with same-named variables in calling code.
     */
    public static int name = 2130969535;
    public static int isBadge = 2130969235;

    public static int leftView = 2130969361;
    public static int itemIcon = 2130969247;
    public static int iconCustom = 2130969201;
    public static int fraction = 2130969166;
    public static int nameItemEdit = 2130969536;
    public static int colorActive = 2130968839;

    public static int iconSetting = 2130969206;
    public static int nameSetting = 2130969537;

    public static int icon = 2130969200;

    public static int pin = 2130969593;
    public static int rightView = 2130969650;
    public static int title = 2130969936;
    public static int colorInActive = 2130968848;
    public static int contentPreview = 2130968942;
    public static int isIconNext = 2130969237;
    public static int canLeftSwipe = 2130968746;
    public static int isDart = 2130969236;
    public static int reflect_relativeDepth = 2130969642;
    
    public static int canRightSwipe = 2130968747;
    /**
     * The reflect_ fields share only a prefix; each holds its own value, and changing one affects
     * no other.
     */
    public static int reflect_gap = 2130969640;
    
    public static int iconItemEdit = 2130969204;
    public static int fontW = 2130969161;
    
    public static int showAsAction = 2130969719;
    
    public static int colorStepThree = 2130968887;
    public static int reflect_reflectionLayoutStyle = 2130969641;
    public static int read = 2130969638;
    
    public static int colorStepTwo = 2130968888;
    public static int colorStepOne = 2130968886;
    public static int time = 2130969932;
    public static int numberStep = 2130969552;
    public static int contentView = 2130968945;
    public static int itemName = 2130969253;
}
