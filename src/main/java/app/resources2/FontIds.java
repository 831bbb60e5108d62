/*
 * Holds ten named int values, 2131296256 through 2131296265, each one above the previous in field
 * order, as public static non-final fields of an abstract class.
 */
package app.resources2;

public abstract class FontIds {
    public static int inter = 2131296256;
    public static int inter_black = 2131296257;
    public static int inter_bold = 2131296258;
    public static int inter_extrabold = 2131296259;
    public static int inter_extralight = 2131296260;
    public static int inter_light = 2131296261;
    public static int inter_medium = 2131296262;
    public static int inter_regular = 2131296263;
    public static int inter_semibold = 2131296264;
    public static int inter_thin = 2131296265;
}
