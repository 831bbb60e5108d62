/*
 * Holds fourteen named int values from 2131427335 to 2131427413 as public static non-final fields;
 * they rise with name order but skip numbers, such as a step of 62 from default_viewpager_page to
 * numberAdsTheme.
 */
package app.resources2;

public abstract class IntegerIds {
    public static int contacts_grid_columns_count_landscape = 2131427335;
    public static int contacts_grid_columns_count_portrait = 2131427336;
    public static int default_font_size = 2131427337;
    /**
     * default_sorting is 2131427339, two above default_font_size, leaving 2131427338 without a
     * field.
     */
    public static int default_sorting = 2131427339;
    public static int default_viewpager_page = 2131427340;
    public static int numberAdsTheme = 2131427402;
    public static int simpletooltip_animation_duration = 2131427404;
    public static int simpletooltip_overlay_alpha = 2131427405;
    public static int slide = 2131427406;
    public static int spanCountItemNewTheme = 2131427407;
    public static int spanCountItemTheme = 2131427408;
    public static int spanCountTheme = 2131427409;
    public static int widget_image_preview = 2131427412;
    public static int widget_started_view = 2131427413;
}
