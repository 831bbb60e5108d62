/*
 * Holds a flat table of public static int fields, one fixed integer per color name, with no
 * methods; other code reads them by name. The fields are not final, so they are not compile-time
 * constants and each read happens at run time, after the class has been initialised.
 */
package app.resources2;

public abstract class ColorRes {
    /**
     * Suffixed fields such as invertBackground5, 20 and 50 are independent entries; no value is
     * computed from another, so a new step needs a new field with its own number.
     */
    public static int invertBackground5 = 2131099832;
    public static int colorPrimary = 2131099725;
    public static int contentPrimary = 2131099764;
    public static int backgroundTertiaryWithOpacity = 2131099691;
    public static int success = 2131100490;
    public static int backgroundTertiary50 = 2131099689;
    public static int contentSecondary = 2131099765;
    public static int backgroundPrimary70 = 2131099686;
    public static int blackSemi80 = 2131099702;
    public static int border50 = 2131099703;
    public static int white = 2131100529;
    /**
     * The neutral000 to neutral900 fields are declared out of suffix order; callers get each
     * field's value, and its position in the file has no effect.
     */
    public static int neutral100 = 2131100460;
    public static int neutral400 = 2131100463;
    public static int backgroundTertiary = 2131099687;
    public static int backgroundTertiary30 = 2131099688;
    public static int white05 = 2131100530;
    public static int yellow = 2131100532;
    public static int invertBackground20 = 2131099831;
    public static int colorSecondary = 2131099730;
    public static int backgroundPrimary50 = 2131099685;
    public static int backgroundTertiary70 = 2131099690;
    public static int contentTertiary = 2131099766;
    public static int black = 2131099700;
    public static int neutral600 = 2131100465;
    public static int neutral300 = 2131100462;
    public static int invertBackground50 = 2131099833;
    public static int colorPrimary50 = 2131099727;
    public static int colorPrimary30 = 2131099726;
    public static int background = 2131099678;
    public static int background50 = 2131099681;
    public static int neutral000 = 2131100459;
    public static int colorTertiary = 2131099731;
    public static int contentInversePrimary = 2131099763;
    public static int backgroundPrimary30 = 2131099684;
    public static int neutral700 = 2131100466;
    public static int neutral500 = 2131100464;
    public static int colorPrimaryInverse = 2131099729;
    public static int neutral200 = 2131100461;
    public static int neutral900 = 2131100468;
    public static int neutral800 = 2131100467;
    /**
     * From here on the fields run in alphabetical order; placement changes nothing, since each
     * field is assigned on its own during class initialisation.
     */
    public static int activated_item_foreground = 2131099675;
    public static int background20 = 2131099679;
    public static int background5 = 2131099680;
    public static int background70 = 2131099682;
    public static int background90 = 2131099683;
    public static int background_loading = 2131099694;
    public static int bg_ad = 2131099697;
    public static int bg_dialog = 2131099698;
    public static int blackSemi = 2131099701;
    public static int color_notification = 2131099733;
    public static int divider_color = 2131099810;
    public static int divider_grey = 2131099811;
    public static int error = 2131099812;
    public static int gray = 2131099828;
    public static int ripple_color = 2131100481;
    public static int ripple_foreground = 2131100482;
    public static int tooltip_arrow = 2131100499;
    public static int tooltip_background = 2131100500;
    public static int tooltip_text = 2131100503;
}
