/*
 * Holds a long table of public static int fields, one fixed integer per dimension name, and no
 * methods; the abstract class is not meant to be created with new, and callers read values as
 * DimenRes.fab_size and so on. The first read of any field initialises the class, which assigns
 * every field in declaration order.
 */
package app.resources2;

public abstract class DimenRes {
    /**
     * Because these fields are not final they are not constant expressions: javac does not inline
     * them into callers, and they cannot be used as case labels in a switch.
     */
    public static int fingerprint_size                  = 2131166056;
    public static int item_edit_margin                  = 2131166095;
    public static int bottom_sheet_corner_radius        = 2131165942;
    public static int line_color_picker_margin          = 2131166105;
    /**
     * Public and mutable, so any class may overwrite a value and later readers see the change;
     * there is no synchronisation, so a write on one thread is not guaranteed visible on another
     * without some other happens-before edge.
     */
    public static int default_keyboard_height           = 2131165991;
   
    public static int extra_big_text_size               = 2131166045;
    public static int size_height                       = 2131166785;
    /**
     * Holds an int like every other field here; nothing in this class stores a fractional value.
     */
    public static int height_ratio                      = 2131166077;
    public static int size_item                         = 2131166786;
    public static int activity_vertical_margin          = 2131165928;
    public static int biggest_text_size                 = 2131165941;
    /**
     * Holds 2131166841, not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2; the two are not
     * interchangeable where a layout size is expected.
     */
    public static int wrap_content                      = 2131166841;
    public static int bigger_text_size                  = 2131165940;
    public static int rv_with                           = 2131166771;
    public static int normal_text_size                  = 2131166741;
    public static int item_radius                       = 2131166098;
    public static int small_text_size                   = 2131166791;
    public static int rv_with_and_height_edit           = 2131166772;
    /**
     * Likewise holds 2131166496 rather than ViewGroup.LayoutParams.MATCH_PARENT, which is -1.
     */
    public static int match_parent                      = 2131166496;
    public static int top_shadow_height                 = 2131166816;
    public static int height_started_default            = 2131166078;
    public static int widget_colorpicker_size           = 2131166840;
    public static int actionbar_text_size               = 2131165925;
    public static int activity_horizontal_margin        = 2131165926;
    public static int activity_margin                   = 2131165927;
    /**
     * The attachment_ fields form a group by prefix only; each has its own value and callers must
     * pick the exact field they need.
     */
    public static int attachment_button_height          = 2131165930;
    public static int attachment_button_width           = 2131165931;
    public static int attachment_preview_max_width      = 2131165932;
    public static int attachment_preview_min_height     = 2131165933;
    public static int attachment_preview_size           = 2131165934;
    public static int big_margin                        = 2131165936;
    public static int bigger_avatar_size                = 2131165938;
    public static int bigger_margin                     = 2131165939;
    public static int breadcrumbs_layout_height         = 2131165943;
    public static int btn_ads_medium_size               = 2131165946;
    public static int btn_ads_small_size                = 2131165947;
    public static int bubble_height                     = 2131165948;
    public static int cab_item_min_width                = 2131165949;
    public static int cab_popup_menu_min_width          = 2131165950;
    public static int color_sample_size                 = 2131165955;
    /**
     * The colorpicker_ entries are separate values; none is derived from another, so adjusting one
     * leaves the rest unchanged.
     */
    public static int colorpicker_color_width           = 2131165956;
    public static int colorpicker_hue_width             = 2131165957;
    public static int colorpicker_items_height          = 2131165958;
    public static int colorpicker_size                  = 2131165959;
    public static int colorpicker_size_with_padding     = 2131165960;
    public static int contact_grid_item_max_size        = 2131165984;
    public static int divider_height                    = 2131166043;
    public static int dragselect_hotspot_height         = 2131166044;
    public static int fab_size                          = 2131166046;
    public static int file_picker_icon_size             = 2131166054;
    /**
     * Each item_ads_ field is read independently; adding a size means adding a field with its own
     * number.
     */
    public static int item_ads_avatar_large_size        = 2131166086;
    public static int item_ads_avatar_medium_size       = 2131166087;
    public static int item_ads_avatar_normal_size       = 2131166088;
    public static int item_ads_avatar_small_list_size   = 2131166089;
    public static int item_ads_avatar_small_size        = 2131166090;
    public static int item_ads_media_size               = 2131166091;
    public static int item_ads_medium_size              = 2131166092;
    public static int item_ads_small_list_size          = 2131166093;
    public static int item_ads_small_size               = 2131166094;
    /**
     * Holds an int like its neighbours; nothing in this class stores a fraction.
     */
    public static int item_edit_weight                  = 2131166096;
    public static int item_edit_width                   = 2131166097;
    public static int label_start_margin                = 2131166102;
    public static int line_color_picker_app_icon_size   = 2131166103;
    public static int line_color_picker_height          = 2131166104;
    public static int list_avatar_size                  = 2131166106;
    public static int marginDialog                      = 2131166488;
    public static int marginDialogSuccess               = 2131166489;
    public static int margin_bottom_navigation          = 2131166490;
    public static int margin_button_download            = 2131166491;
    public static int margin_choose_theme               = 2131166492;
    public static int margin_edit_end                   = 2131166493;
    public static int margin_my_theme                   = 2131166494;
    public static int margin_spacing_my_theme           = 2131166495;
    public static int material_button_corner_radius     = 2131166498;
    public static int material_dialog_corner_radius     = 2131166514;
    public static int medium_icon_size                  = 2131166536;
    public static int medium_margin                     = 2131166537;
    public static int medium_text_size                  = 2131166538;
    public static int middle_text_size                  = 2131166539;
    public static int min_radio_checkbox_height         = 2131166540;
    public static int min_row_height                    = 2131166541;
    public static int normal_icon_size                  = 2131166739;
    public static int normal_margin                     = 2131166740;
    public static int notification_large_icon_size      = 2131166747;
    /**
     * Reading this field gives 2131166758, the stored number, not 1.
     */
    public static int one_dp                            = 2131166758;
    public static int padding_bottom_with_ads           = 2131166759;
    public static int padding_category                  = 2131166760;
    public static int pin_icon_size                     = 2131166764;
    public static int play_outline_size                 = 2131166765;
    public static int popup_menu_elevation              = 2131166766;
    public static int remove_attachment_size            = 2131166767;
    public static int ripple_call_size                  = 2131166768;
    public static int rounded_corner_radius_big         = 2131166769;
    public static int rounded_corner_radius_small       = 2131166770;
    public static int secondary_fab_bottom_margin       = 2131166773;
    public static int section_margin                    = 2131166774;
    public static int selection_check_size              = 2131166775;
    public static int settings_label_start_margin       = 2131166776;
    public static int shortcut_size                     = 2131166777;
    public static int simple_list_item_height           = 2131166778;
    /**
     * The simpletooltip_ fields are grouped by prefix for reading only; the grouping has no effect
     * on their values.
     */
    public static int simpletooltip_animation_padding   = 2131166779;
    public static int simpletooltip_arrow_height        = 2131166780;
    public static int simpletooltip_arrow_width         = 2131166781;
    public static int simpletooltip_margin              = 2131166782;
    public static int simpletooltip_overlay_offset      = 2131166783;
    public static int simpletooltip_padding             = 2131166784;
    public static int size_width                        = 2131166787;
    public static int small_icon_size                   = 2131166789;
    public static int small_margin                      = 2131166790;
    public static int smaller_margin                    = 2131166792;
    public static int smaller_text_size                 = 2131166793;
    public static int social_logo                       = 2131166794;
    public static int tiny_margin                       = 2131166806;
    public static int tiny_text_size                    = 2131166807;
    /**
     * Values sit near the top of the int range: Integer.MAX_VALUE is 2147483647 and the largest
     * entry here, 2131166841, is 16316806 below it, so adding more than that wraps to a negative
     * number.
     */
    public static int vcard_property_start_margin       = 2131166839;
}
