/*
 * Maps drawable names to integer identifiers through public static int fields, so other code can
 * refer to an entry by name rather than by number. No methods act on the values; the only state is
 * these static fields, assigned when the class is initialized and shared by every reader. Entries
 * are listed in ascending value order, which in this class is also ascending ASCII order of the
 * names.
 */
package app.resources;

public abstract class DrawableResources {
    /**
     * These are plain static ints, not final constants. Compiled readers fetch the current value
     * at each use rather than copying it in, no switch can name them as case labels, and an
     * assignment anywhere changes what every later reader sees.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230879;
    public static int abc_action_bar_item_background_material = 2131230880;
    public static int abc_btn_borderless_material = 2131230881;
    public static int abc_btn_check_material = 2131230882;
    public static int abc_btn_check_material_anim = 2131230883;
    /**
     * Suffixes such as _000 and _015 are literal parts of the name. Each suffixed entry still has
     * its own value, here 2131230884 and the next one 2131230885.
     */
    public static int abc_btn_check_to_on_mtrl_000 = 2131230884;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230885;
    public static int abc_btn_colored_material = 2131230886;
    public static int abc_btn_default_mtrl_shape = 2131230887;
    public static int abc_btn_radio_material = 2131230888;
    public static int abc_btn_radio_material_anim = 2131230889;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230890;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230891;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230892;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230893;
    public static int abc_cab_background_internal_bg = 2131230894;
    public static int abc_cab_background_top_material = 2131230895;
    public static int abc_cab_background_top_mtrl_alpha = 2131230896;
    public static int abc_control_background_material = 2131230897;
    public static int abc_dialog_material_background = 2131230898;
    public static int abc_edit_text_material = 2131230899;
    public static int abc_ic_ab_back_material = 2131230900;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230901;
    public static int abc_ic_clear_material = 2131230902;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230903;
    public static int abc_ic_go_search_api_material = 2131230904;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230905;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230906;
    public static int abc_ic_menu_overflow_material = 2131230907;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230908;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230909;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230910;
    public static int abc_ic_search_api_material = 2131230911;
    public static int abc_ic_voice_search_api_material = 2131230912;
    /**
     * Entries that differ only in a _dark or _light ending, like this pair, sit on adjacent
     * values, 2131230913 and 2131230914, matching their adjacent places in name order.
     */
    public static int abc_item_background_holo_dark = 2131230913;
    public static int abc_item_background_holo_light = 2131230914;
    public static int abc_list_divider_material = 2131230915;
    public static int abc_list_divider_mtrl_alpha = 2131230916;
    public static int abc_list_focused_holo = 2131230917;
    public static int abc_list_longpressed_holo = 2131230918;
    public static int abc_list_pressed_holo_dark = 2131230919;
    public static int abc_list_pressed_holo_light = 2131230920;
    public static int abc_list_selector_background_transition_holo_dark = 2131230921;
    public static int abc_list_selector_background_transition_holo_light = 2131230922;
    public static int abc_list_selector_disabled_holo_dark = 2131230923;
    public static int abc_list_selector_disabled_holo_light = 2131230924;
    public static int abc_list_selector_holo_dark = 2131230925;
    public static int abc_list_selector_holo_light = 2131230926;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230927;
    public static int abc_popup_background_mtrl_mult = 2131230928;
    public static int abc_ratingbar_indicator_material = 2131230929;
    public static int abc_ratingbar_material = 2131230930;
    public static int abc_ratingbar_small_material = 2131230931;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230932;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230933;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230934;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230935;
    public static int abc_scrubber_track_mtrl_alpha = 2131230936;
    public static int abc_seekbar_thumb_material = 2131230937;
    public static int abc_seekbar_tick_mark_material = 2131230938;
    public static int abc_seekbar_track_material = 2131230939;
    public static int abc_spinner_mtrl_am_alpha = 2131230940;
    public static int abc_spinner_textfield_background_material = 2131230941;
    public static int abc_star_black_48dp = 2131230942;
    public static int abc_star_half_black_48dp = 2131230943;
    public static int abc_switch_thumb_material = 2131230944;
    public static int abc_switch_track_mtrl_alpha = 2131230945;
    public static int abc_tab_indicator_material = 2131230946;
    public static int abc_tab_indicator_mtrl_alpha = 2131230947;
    public static int abc_text_cursor_material = 2131230948;
    public static int abc_text_select_handle_left_mtrl = 2131230949;
    public static int abc_text_select_handle_middle_mtrl = 2131230950;
    public static int abc_text_select_handle_right_mtrl = 2131230951;
    public static int abc_textfield_activated_mtrl_alpha = 2131230952;
    public static int abc_textfield_default_mtrl_alpha = 2131230953;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230954;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230955;
    public static int abc_textfield_search_material = 2131230956;
    /**
     * This field closes an unbroken run. All 79 entries with the abc_ prefix, from 2131230879 to
     * 2131230957, take consecutive values, one per field.
     */
    public static int abc_vector_test = 2131230957;
    /**
     * The value 2131230967 is 10 above abc_vector_test, and no field in this class holds any of
     * the nine values in between.
     */
    public static int avd_hide_password = 2131230967;
    public static int avd_show_password = 2131230968;
    /**
     * Each btn_ entry ending in _animation sits one above the steady-state entry whose name it
     * starts with. For example, btn_radio_off_mtrl is 2131231046 and
     * btn_radio_off_to_on_mtrl_animation is 2131231047.
     */
    public static int btn_checkbox_checked_mtrl = 2131231042;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231043;
    public static int btn_checkbox_unchecked_mtrl = 2131231044;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231045;
    public static int btn_radio_off_mtrl = 2131231046;
    public static int btn_radio_off_to_on_mtrl_animation = 2131231047;
    public static int btn_radio_on_mtrl = 2131231048;
    public static int btn_radio_on_to_off_mtrl_animation = 2131231049;
    /**
     * The design_ entries take five consecutive values, 2131231118 to 2131231122.
     * design_ic_visibility_off sits one above design_ic_visibility because a name sorts before any
     * longer name it begins.
     */
    public static int design_fab_background = 2131231118;
    public static int design_ic_visibility = 2131231119;
    public static int design_ic_visibility_off = 2131231120;
    public static int design_password_eye = 2131231121;
    public static int design_snackbar_background = 2131231122;
    /**
     * The ic_ entries are spread out: 2131231144, 2131231194, 2131231196 and 2131231288. Adding
     * one to ic_clear_black_24 gives 2131231195, which no field holds, so stepping between
     * neighbours by one does not work here.
     */
    public static int ic_arrow_back_black_24 = 2131231144;
    public static int ic_clear_black_24 = 2131231194;
    public static int ic_clock_black_24dp = 2131231196;
    public static int ic_keyboard_black_24dp = 2131231288;
    /**
     * The three ic_m3_chip_ entries run from 2131231298 to 2131231300. ic_m3_chip_check comes
     * first because it is a prefix of ic_m3_chip_checked_circle.
     */
    public static int ic_m3_chip_check = 2131231298;
    public static int ic_m3_chip_checked_circle = 2131231299;
    public static int ic_m3_chip_close = 2131231300;
    /**
     * ic_mtrl_checked_circle precedes the ic_mtrl_chip_ group because checked and chip first
     * differ at the third letter, where e comes before i. The group itself runs from 2131231307 to
     * 2131231310.
     */
    public static int ic_mtrl_checked_circle = 2131231307;
    public static int ic_mtrl_chip_checked_black = 2131231308;
    public static int ic_mtrl_chip_checked_circle = 2131231309;
    public static int ic_mtrl_chip_close_circle = 2131231310;
    public static int ic_search_black_24 = 2131231348;
    /**
     * The m3_ and material_ entries together take every value from 2131231429 to 2131231450, 22
     * fields in all. m3_ sorts ahead of material_ because the digit 3 is below the letter a.
     */
    public static int m3_appbar_background = 2131231429;
    public static int m3_avd_hide_password = 2131231430;
    public static int m3_avd_show_password = 2131231431;
    public static int m3_bottom_sheet_drag_handle = 2131231432;
    public static int m3_password_eye = 2131231433;
    public static int m3_popupmenu_background_overlay = 2131231434;
    public static int m3_radiobutton_ripple = 2131231435;
    public static int m3_selection_control_ripple = 2131231436;
    public static int m3_tabs_background = 2131231437;
    public static int m3_tabs_line_indicator = 2131231438;
    public static int m3_tabs_rounded_line_indicator = 2131231439;
    public static int m3_tabs_transparent_background = 2131231440;
    public static int material_cursor_drawable = 2131231441;
    public static int material_ic_calendar_black_24dp = 2131231442;
    public static int material_ic_clear_black_24dp = 2131231443;
    public static int material_ic_edit_black_24dp = 2131231444;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231445;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231446;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231447;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231448;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231449;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231450;
    /**
     * After a jump of 11 from 2131231450, a single run covers every value from 2131231461 to
     * 2131231510: fifty fields, ending at notify_panel_notification_icon_bg.
     */
    public static int mtrl_bottomsheet_drag_handle = 2131231461;
    public static int mtrl_checkbox_button = 2131231462;
    /**
     * Some mtrl_checkbox_button names hold the same two words in both orders, and each order is a
     * separate entry with its own value. For example, checked_unchecked is 2131231463 and
     * unchecked_checked is 2131231471.
     */
    public static int mtrl_checkbox_button_checked_unchecked = 2131231463;
    public static int mtrl_checkbox_button_icon = 2131231464;
    public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231465;
    public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231466;
    public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231467;
    public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231468;
    public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231469;
    public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231470;
    public static int mtrl_checkbox_button_unchecked_checked = 2131231471;
    public static int mtrl_dialog_background = 2131231472;
    public static int mtrl_dropdown_arrow = 2131231473;
    public static int mtrl_ic_arrow_drop_down = 2131231474;
    public static int mtrl_ic_arrow_drop_up = 2131231475;
    public static int mtrl_ic_cancel = 2131231476;
    public static int mtrl_ic_check_mark = 2131231477;
    public static int mtrl_ic_checkbox_checked = 2131231478;
    public static int mtrl_ic_checkbox_unchecked = 2131231479;
    public static int mtrl_ic_error = 2131231480;
    public static int mtrl_ic_indeterminate = 2131231481;
    public static int mtrl_navigation_bar_item_background = 2131231482;
    public static int mtrl_popupmenu_background = 2131231483;
    public static int mtrl_popupmenu_background_overlay = 2131231484;
    /**
     * The ten mtrl_switch_thumb entries run from 2131231485 to 2131231494. The bare name comes
     * first, and each name precedes the longer ones it begins, as _checked does before
     * _checked_pressed.
     */
    public static int mtrl_switch_thumb = 2131231485;
    public static int mtrl_switch_thumb_checked = 2131231486;
    public static int mtrl_switch_thumb_checked_pressed = 2131231487;
    public static int mtrl_switch_thumb_checked_unchecked = 2131231488;
    public static int mtrl_switch_thumb_pressed = 2131231489;
    public static int mtrl_switch_thumb_pressed_checked = 2131231490;
    public static int mtrl_switch_thumb_pressed_unchecked = 2131231491;
    public static int mtrl_switch_thumb_unchecked = 2131231492;
    public static int mtrl_switch_thumb_unchecked_checked = 2131231493;
    public static int mtrl_switch_thumb_unchecked_pressed = 2131231494;
    public static int mtrl_switch_track = 2131231495;
    public static int mtrl_switch_track_decoration = 2131231496;
    public static int mtrl_tabs_default_indicator = 2131231497;
    public static int navigation_empty_icon = 2131231498;
    public static int notification_action_background = 2131231499;
    /**
     * notification_bg and its low and normal variants take 2131231500 to 2131231505 in name order,
     * so notification_bg_low_pressed sits one below notification_bg_normal.
     */
    public static int notification_bg = 2131231500;
    public static int notification_bg_low = 2131231501;
    public static int notification_bg_low_normal = 2131231502;
    public static int notification_bg_low_pressed = 2131231503;
    public static int notification_bg_normal = 2131231504;
    public static int notification_bg_normal_pressed = 2131231505;
    public static int notification_icon_background = 2131231506;
    public static int notification_template_icon_bg = 2131231507;
    public static int notification_template_icon_low_bg = 2131231508;
    public static int notification_tile_bg = 2131231509;
    public static int notify_panel_notification_icon_bg = 2131231510;
    /**
     * This value, 2131231536, is 26 above notify_panel_notification_icon_bg, and no field here
     * holds any of the values skipped.
     */
    public static int test_level_drawable = 2131231536;
    /**
     * The last two entries are consecutive, and tooltip_frame_light at 2131231543 is the largest
     * value in this class, so every field above holds a smaller one.
     */
    public static int tooltip_frame_dark = 2131231542;
    public static int tooltip_frame_light = 2131231543;
}
