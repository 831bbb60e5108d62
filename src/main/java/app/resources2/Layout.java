/*
 * Maps names to fixed int identifiers through public static fields and nothing else, so callers
 * read a value by field name. The class is abstract only so it cannot be instantiated directly; it
 * declares no abstract members. Values rise in declaration order but skip numbers in several
 * places, so a name's value cannot be worked out from its neighbours. The fields are static but
 * not final, so they are not compile-time constants: they cannot be switch case labels, and any
 * code may overwrite one, changing what every later reader sees.
 */
package app.resources2;

/**
 * Lowest value in the class, 2131558428; each later field in declaration order holds a larger
 * number, so a search by value can stop once it passes the target.
 */
public abstract class Layout {
  public static int actionbar_title = 2131558428;
  
  public static int activity_archived_conversations = 2131558429;
  
  public static int activity_conversation_details = 2131558430;
  
  public static int activity_first = 2131558431;
  
  /**
   * Differs from activity_first by exactly one (2131558431 against 2131558432); mixing up the two
   * names still compiles and silently yields the neighbouring identifier.
   */
  public static int activity_first_v2 = 2131558432;
  
  public static int activity_main = 2131558433;
  
  public static int activity_manage_blocked_keywords = 2131558434;
  
  public static int activity_manage_blocked_numbers = 2131558435;
  
  public static int activity_new_conversation = 2131558436;
  
  public static int activity_recycle_bin_conversations = 2131558437;
  
  public static int activity_router = 2131558438;
  
  public static int activity_settings = 2131558439;
  
  public static int activity_spam = 2131558440;
  
  public static int activity_thread = 2131558441;
  
  public static int activity_vcard_viewer = 2131558442;
  
  public static int activity_web_view = 2131558443;
  
  /**
   * Jumps from 2131558443 to 2131558445: no field here holds 2131558444, so looking that number up
   * in this class finds nothing.
   */
  public static int bottom_sheet_network = 2131558445;
  
  public static int bottom_tablayout_item = 2131558446;
  
  public static int button_download = 2131558449;
  
  /**
   * Jumps by 15, from 2131558449 to 2131558464, so subtracting two field values does not tell how
   * many fields lie between them.
   */
  public static int custom_start_indicator = 2131558464;
  
  public static int custom_step_indicator = 2131558465;
  
  /**
   * Jumps from 2131558465 to 2131558481, and the dialog_ run that starts here has its own holes
   * (2131558499, 2131558503, 2131558509 and 2131558518 have no field), so a dialog identifier
   * cannot be found by adding an offset to this first one.
   */
  public static int dialog_add_blocked_keyword = 2131558481;
  
  public static int dialog_add_blocked_number = 2131558482;
  
  public static int dialog_apply_theme_done = 2131558483;
  
  public static int dialog_bottom_sheet = 2131558484;
  
  public static int dialog_call_confirmation = 2131558485;
  
  public static int dialog_change_date_time_format = 2131558486;
  
  public static int dialog_change_view_type = 2131558487;
  
  public static int dialog_color_picker = 2131558488;
  
  public static int dialog_create_new_folder = 2131558489;
  
  public static int dialog_custom_interval_picker = 2131558490;
  
  public static int dialog_delete_confirmation = 2131558491;
  
  public static int dialog_enter_password = 2131558492;
  
  public static int dialog_export_blocked_numbers = 2131558493;
  
  public static int dialog_export_messages = 2131558494;
  
  public static int dialog_export_settings = 2131558495;
  
  public static int dialog_file_conflict = 2131558496;
  
  public static int dialog_filepicker = 2131558497;
  
  public static int dialog_import_messages = 2131558498;
  
  public static int dialog_invalid_number = 2131558500;
  
  public static int dialog_line_color_picker = 2131558501;
  
  public static int dialog_loading = 2131558502;
  
  public static int dialog_message = 2131558504;
  
  public static int dialog_message_details = 2131558505;
  
  public static int dialog_ok = 2131558506;
  
  public static int dialog_ok_cancel = 2131558507;
  
  public static int dialog_open_device_settings = 2131558508;
  
  public static int dialog_properties = 2131558510;
  
  public static int dialog_radio_group = 2131558511;
  
  public static int dialog_rename = 2131558512;
  
  public static int dialog_rename_conversation = 2131558513;
  
  public static int dialog_rename_item = 2131558514;
  
  public static int dialog_rename_items = 2131558515;
  
  public static int dialog_rename_items_pattern = 2131558516;
  
  public static int dialog_request_sms_default = 2131558517;
  
  public static int dialog_security = 2131558519;
  
  public static int dialog_select_alarm_sound = 2131558520;
  
  public static int dialog_select_text = 2131558521;
  
  public static int dialog_set_default_theme = 2131558522;
  
  public static int dialog_textview = 2131558523;
  
  public static int dialog_title = 2131558524;
  
  public static int dialog_tool_tip = 2131558525;
  
  public static int dialog_write_permission = 2131558526;
  
  public static int dialog_write_permission_otg = 2131558527;
  
  public static int divider = 2131558528;
  
  /**
   * Skips 2131558529 and then, on the next field, jumps to 2131558538, leaving seven more numbers
   * without a name.
   */
  public static int empty_image_view = 2131558530;
  
  public static int filepicker_favorite = 2131558538;
  
  /**
   * From here through layout_attachment_picker the values run from 2131558540 to 2131558673
   * without a gap, one per field, so inside this run a value equals 2131558540 plus the field's
   * position: fragment_home, 18 fields on, is 2131558558.
   */
  public static int fragment_appearance = 2131558540;
  
  public static int fragment_apply_theme_success = 2131558541;
  
  public static int fragment_archived_conversations = 2131558542;
  
  public static int fragment_background_chat = 2131558543;
  
  public static int fragment_background_home = 2131558544;
  
  public static int fragment_bubble_chat = 2131558545;
  
  public static int fragment_collection_theme = 2131558546;
  
  public static int fragment_color_text = 2131558547;
  
  public static int fragment_contact = 2131558548;
  
  public static int fragment_conversation = 2131558549;
  
  public static int fragment_conversation_details = 2131558550;
  
  public static int fragment_dialog_forge_update = 2131558551;
  
  public static int fragment_dialog_setup_complete = 2131558552;
  
  public static int fragment_dialog_setup_failed = 2131558553;
  
  public static int fragment_dialog_verify_app = 2131558554;
  
  public static int fragment_edit_preview_theme = 2131558555;
  
  public static int fragment_edit_profile = 2131558556;
  
  public static int fragment_edit_theme = 2131558557;
  
  public static int fragment_home = 2131558558;
  
  public static int fragment_language = 2131558559;
  
  /**
   * Sits between fragment_language (2131558559) and fragment_language_setting (2131558561), one
   * apart from each, so a typo among these three names compiles and returns a neighbouring
   * identifier.
   */
  public static int fragment_language_new = 2131558560;
  
  public static int fragment_language_setting = 2131558561;
  
  public static int fragment_lock = 2131558562;
  
  public static int fragment_lock_bottom_sheet = 2131558563;
  
  public static int fragment_lock_time_bottom_sheet = 2131558564;
  
  public static int fragment_more = 2131558565;
  
  public static int fragment_my_theme = 2131558566;
  
  public static int fragment_my_theme_page = 2131558567;
  
  public static int fragment_new_theme_explore = 2131558568;
  
  public static int fragment_notification_permission_bottom_sheet = 2131558569;
  
  public static int fragment_payment = 2131558570;
  
  public static int fragment_permission = 2131558571;
  
  public static int fragment_photo_view = 2131558572;
  
  public static int fragment_preview_theme_layout = 2131558573;
  
  public static int fragment_save_bottom_sheet = 2131558574;
  
  public static int fragment_search = 2131558575;
  
  public static int fragment_search_contact = 2131558576;
  
  public static int fragment_search_message = 2131558577;
  
  public static int fragment_splash = 2131558578;
  
  public static int fragment_started = 2131558579;
  
  public static int fragment_started_choose_theme = 2131558580;
  
  public static int fragment_started_default_app = 2131558581;
  
  public static int fragment_started_new = 2131558582;
  
  public static int fragment_theme_explore = 2131558583;
  
  public static int fragment_theme_explore_list = 2131558584;
  
  public static int fragment_theme_preview_download = 2131558585;
  
  public static int fragment_thread = 2131558586;
  
  public static int fragment_vcard_viewer = 2131558587;
  
  public static int fragment_web_view = 2131558588;
  
  public static int item_action_mode = 2131558589;
  
  public static int item_action_mode_popup = 2131558590;
  
  public static int item_attachment_document = 2131558591;
  
  public static int item_attachment_document_preview = 2131558592;
  
  public static int item_attachment_image = 2131558593;
  
  public static int item_attachment_media_preview = 2131558594;
  
  public static int item_attachment_vcard = 2131558595;
  
  public static int item_attachment_vcard_preview = 2131558596;
  
  public static int item_background = 2131558597;
  
  public static int item_banner_pro = 2131558598;
  
  public static int item_breadcrumb = 2131558599;
  
  public static int item_breadcrumb_first = 2131558600;
  
  public static int item_bubble_chat = 2131558601;
  
  public static int item_category_explore_layout = 2131558602;
  
  public static int item_category_themes_layout = 2131558603;
  
  public static int item_choose_gallery = 2131558604;
  
  public static int item_colour = 2131558605;
  
  public static int item_contact = 2131558606;
  
  public static int item_contact_with_number = 2131558607;
  
  public static int item_contact_with_number_grid = 2131558608;
  
  public static int item_contact_without_number = 2131558609;
  
  public static int item_contact_without_number_grid = 2131558610;
  
  public static int item_conversation = 2131558611;
  
  public static int item_default_theme = 2131558612;
  
  public static int item_edit_theme = 2131558613;
  
  public static int item_filepicker_list = 2131558614;
  
  public static int item_group_theme_ads_layout = 2131558615;
  
  public static int item_group_theme_explore_layout = 2131558616;
  
  public static int item_language = 2131558617;
  
  public static int item_language_new = 2131558618;
  
  public static int item_layout_themes_trending = 2131558619;
  
  public static int item_lock_time = 2131558620;
  
  public static int item_manage_blocked_keyword = 2131558621;
  
  public static int item_manage_blocked_number = 2131558622;
  
  public static int item_message = 2131558623;
  
  public static int item_message_custom = 2131558624;
  
  public static int item_message_preview = 2131558625;
  
  public static int item_more_theme_explore = 2131558626;
  
  public static int item_more_title_explore = 2131558627;
  
  public static int item_my_list = 2131558628;
  
  public static int item_my_theme = 2131558629;
  
  public static int item_my_theme_create_theme = 2131558630;
  
  public static int item_native_large = 2131558631;
  
  public static int item_native_large_border = 2131558632;
  
  /**
   * Differs from item_native_large_border by one; as with the other _v2 name, choosing the wrong
   * one of the pair raises no error.
   */
  public static int item_native_large_border_v2 = 2131558633;
  
  public static int item_native_medium = 2131558634;
  
  public static int item_native_small = 2131558635;
  
  public static int item_native_small_conversation = 2131558636;
  
  public static int item_native_small_list = 2131558637;
  
  public static int item_native_small_message_detail = 2131558638;
  
  public static int item_new_theme_layout = 2131558639;
  
  public static int item_preview_detail_message = 2131558640;
  
  public static int item_preview_list_message = 2131558641;
  
  public static int item_preview_started_image_page = 2131558642;
  
  public static int item_preview_theme_layout = 2131558643;
  
  public static int item_property = 2131558644;
  
  public static int item_remove_attachment_button = 2131558645;
  
  public static int item_search_result = 2131558646;
  
  public static int item_select_alarm_sound = 2131558647;
  
  public static int item_selected_contact = 2131558648;
  
  public static int item_sent_unknown_attachment = 2131558649;
  
  public static int item_setting = 2131558650;
  
  public static int item_simple_list = 2131558651;
  
  public static int item_slider = 2131558652;
  
  public static int item_smart_reply = 2131558653;
  
  public static int item_smart_reply_default = 2131558654;
  
  public static int item_suggested_contact = 2131558655;
  
  public static int item_swipe = 2131558656;
  
  public static int item_theme_custom_layout = 2131558657;
  
  public static int item_theme_layout = 2131558658;
  
  public static int item_theme_native_custom_small_layout = 2131558659;
  
  public static int item_theme_preview_layout = 2131558660;
  
  public static int item_theme_recommend = 2131558661;
  
  public static int item_theme_trending_layout = 2131558662;
  
  public static int item_thread_date_time = 2131558663;
  
  public static int item_thread_error = 2131558664;
  
  public static int item_thread_loading = 2131558665;
  
  public static int item_thread_sending = 2131558666;
  
  public static int item_thread_success = 2131558667;
  
  public static int item_title_category_layout = 2131558668;
  
  public static int item_title_holder_layout = 2131558669;
  
  public static int item_update_pro_explore = 2131558670;
  
  public static int item_vcard_contact = 2131558671;
  
  public static int item_vcard_contact_property = 2131558672;
  
  public static int layout_attachment_picker = 2131558673;
  
  /**
   * Skips 2131558674, ending the gap-free run that began at fragment_appearance.
   */
  public static int layout_block_message = 2131558675;
  
  public static int layout_default_app_message = 2131558676;
  
  public static int layout_download_theme = 2131558677;
  
  public static int layout_empty_message = 2131558678;
  
  public static int layout_invalid_short_code_info = 2131558680;
  
  /**
   * Jumps from 2131558680 to 2131558686; the five numbers in between have no field here, and
   * 2131558679 before them is missing too.
   */
  public static int layout_no_network = 2131558686;
  
  public static int layout_passcode_lock = 2131558687;
  
  public static int layout_password_biometric = 2131558688;
  
  public static int layout_password_pattern = 2131558689;
  
  public static int layout_password_pin = 2131558690;
  
  public static int layout_payment_home = 2131558691;
  
  public static int layout_snackbar_notification = 2131558692;
  
  public static int layout_theme_info = 2131558693;
  
  public static int layout_theme_recommend = 2131558694;
  
  public static int layout_thread_send_message_holder = 2131558695;
  
  public static int layout_toolbar = 2131558696;
  
  /**
   * Jumps by 27, from 2131558696 to 2131558723, the first of three wide gaps near the end of the
   * class.
   */
  public static int menu_search = 2131558723;
  
  /**
   * Jumps by 39, from 2131558723 to 2131558762.
   */
  public static int my_search_menu_collapsing = 2131558762;
  
  /**
   * Jumps by 19 to 2131558781, after which five consecutive values follow before another skip at
   * 2131558786.
   */
  public static int payment_dialog_fragment = 2131558781;
  
  public static int radio_button = 2131558782;
  
  public static int rating_bottom_sheet = 2131558783;
  
  public static int resend_bottom_sheet_fragment = 2131558784;
  
  public static int schedule_message_dialog = 2131558785;
  
  public static int search_bar = 2131558787;
  
  /**
   * Jumps from 2131558787 to 2131558793; from here the values run one per field to the end.
   */
  public static int tab_biometric_id = 2131558793;
  
  public static int tab_fingerprint = 2131558794;
  
  public static int tab_layout = 2131558795;
  
  public static int tab_pattern = 2131558796;
  
  public static int tab_pin = 2131558797;
  
  public static int tab_rename_pattern = 2131558798;
  
  public static int tab_rename_simple = 2131558799;
  
  public static int tab_title_layout = 2131558800;
  
  public static int theme_unlock_bottom_sheet_fragment = 2131558801;
  
  public static int tool_tip_layout = 2131558802;
  
  /**
   * Highest value in the class, 2131558803; the 376 numbers from lowest to highest hold only 236
   * fields, so the field count cannot be derived from the range.
   */
  public static int tool_tip_tour_dialog_fragment = 2131558803;
}
