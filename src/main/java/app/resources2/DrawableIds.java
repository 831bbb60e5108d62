/*
 * Holds 397 named int values as public static fields of an abstract class, so callers read them as
 * DrawableIds.name without any instance. Each value is set by its initializer when the class is
 * first initialized, which happens on the first read of any field. The fields run in name order by
 * character code, and their values strictly rise with them from 2131230958 to 2131231546, so no
 * two fields share a value. No field is final, so none is a compile-time constant, and any code
 * may assign a new value that all later reads then see.
 */
package app.resources2;

/**
 * Being abstract stops new DrawableIds() from compiling; no instance member exists, so an object
 * would hold nothing, and the static fields stay reachable through the class name alone.
 */
public abstract class DrawableIds {
    /**
     * Lowest value in the table; action_mode_background comes before actionmenu_background because
     * '_' (code 95) sorts before 'm' (code 109), and the values follow that order, 2131230958 then
     * 2131230959.
     */
    public static int action_mode_background = 2131230958;
    /**
     * Because these fields are not final, a switch statement cannot use
     * DrawableIds.actionmenu_background or any sibling as a case label; compare the int with == or
     * an if-else chain instead, which also sees any value assigned at run time.
     */
    public static int actionmenu_background = 2131230959;
    /**
     * artwork is 2131230966, seven above actionmenu_background at 2131230959, so the six numbers
     * 2131230960 to 2131230965 have no field; an ID can't be reached by adding a fixed step to its
     * neighbour.
     */
    public static int artwork = 2131230966;
    /**
     * background_block at 2131230969 skips 2131230967 and 2131230968 after artwork; from here each
     * following field climbs by exactly one, up to bg_button_save_circle at 2131231004, a run of
     * 36 values.
     */
    public static int background_block = 2131230969;
    public static int background_bubble = 2131230970;
    public static int background_popup = 2131230971;
    public static int background_started_one = 2131230972;
    public static int background_started_two = 2131230973;
    public static int background_stated = 2131230974;
    public static int bg_ads_install = 2131230975;
    public static int bg_ads_native = 2131230976;
    public static int bg_ads_native_medium = 2131230977;
    public static int bg_ads_native_medium_new = 2131230978;
    public static int bg_ads_native_small = 2131230979;
    public static int bg_ads_native_small_list = 2131230980;
    public static int bg_ads_price = 2131230981;
    public static int bg_ads_view = 2131230982;
    public static int bg_background_ads_loading = 2131230983;
    public static int bg_background_black = 2131230984;
    public static int bg_border_card = 2131230985;
    public static int bg_border_edit = 2131230986;
    public static int bg_border_message = 2131230987;
    public static int bg_border_yellow = 2131230988;
    public static int bg_bottom_navigation = 2131230989;
    public static int bg_bottom_sheet = 2131230990;
    public static int bg_bottom_sheet_password = 2131230991;
    public static int bg_btn_ads_medium = 2131230992;
    public static int bg_btn_ads_medium_loading = 2131230993;
    public static int bg_btn_ads_start = 2131230994;
    public static int bg_btn_background = 2131230995;
    public static int bg_btn_download = 2131230996;
    public static int bg_btn_explore = 2131230997;
    public static int bg_button_app = 2131230998;
    public static int bg_button_cancel = 2131230999;
    public static int bg_button_done = 2131231000;
    public static int bg_button_download = 2131231001;
    public static int bg_button_gradient = 2131231002;
    public static int bg_button_save = 2131231003;
    public static int bg_button_save_circle = 2131231004;
    /**
     * bg_category is 2131231006, two above bg_button_save_circle at 2131231004, leaving 2131231005
     * without a field even though the names around it look like one unbroken run.
     */
    public static int bg_category = 2131231006;
    public static int bg_check_applied = 2131231007;
    public static int bg_check_download = 2131231008;
    public static int bg_circle = 2131231009;
    public static int bg_colour = 2131231010;
    public static int bg_dialog = 2131231011;
    public static int bg_dialog_default = 2131231012;
    public static int bg_diy_theme = 2131231013;
    public static int bg_downloaded = 2131231014;
    public static int bg_edit_text = 2131231015;
    public static int bg_edit_text_user = 2131231016;
    public static int bg_edit_text_user_active = 2131231017;
    public static int bg_error = 2131231018;
    public static int bg_fab_conversation = 2131231019;
    public static int bg_item_ads_native_small_list = 2131231020;
    public static int bg_item_category = 2131231021;
    public static int bg_new_theme = 2131231022;
    public static int bg_primary_circle = 2131231023;
    public static int bg_pro = 2131231024;
    public static int bg_pro_more = 2131231025;
    public static int bg_progress = 2131231026;
    /**
     * bg_round_red at 2131231028 sits two above bg_progress at 2131231026, so 2131231027 belongs
     * to no field here.
     */
    public static int bg_round_red = 2131231028;
    public static int bg_successfully = 2131231029;
    public static int bg_tab_color = 2131231030;
    public static int bg_tab_normal = 2131231031;
    public static int bg_tab_selected = 2131231032;
    public static int bg_tab_view = 2131231033;
    public static int bg_tertiary = 2131231034;
    public static int bg_time_message = 2131231035;
    public static int bg_transparent = 2131231036;
    public static int bg_view_1 = 2131231037;
    public static int bg_view_discount_percent = 2131231038;
    public static int bg_view_line = 2131231039;
    public static int boder_line_text_input = 2131231040;
    public static int bottom_sheet_save = 2131231041;
    /**
     * button_background jumps to 2131231050 from bottom_sheet_save at 2131231041, so the eight
     * values 2131231042 to 2131231049 have no field; the values are unique but not dense.
     */
    public static int button_background = 2131231050;
    public static int button_background_rounded = 2131231051;
    public static int button_background_stroke = 2131231052;
    public static int button_bg_confirm = 2131231053;
    public static int button_bg_discard = 2131231054;
    /**
     * The fifteen fields from check_box_icon to checkbox_un_selector_language hold 2131231055
     * through 2131231069 with no gap, one per number, so within this run each value is its
     * predecessor plus one.
     */
    public static int check_box_icon = 2131231055;
    public static int check_box_icon_dialog = 2131231056;
    public static int check_box_icon_language = 2131231057;
    public static int check_box_icon_selected_setting = 2131231058;
    public static int check_box_icon_setting = 2131231059;
    public static int check_box_icon_un_selected_setting = 2131231060;
    public static int checkbox_active = 2131231061;
    public static int checkbox_icon = 2131231062;
    public static int checkbox_selector = 2131231063;
    public static int checkbox_selector_dialog = 2131231064;
    public static int checkbox_selector_language = 2131231065;
    public static int checkbox_un_active = 2131231066;
    public static int checkbox_un_selector = 2131231067;
    public static int checkbox_un_selector_dialog = 2131231068;
    public static int checkbox_un_selector_language = 2131231069;
    public static int circle_background = 2131231070;
    public static int color_cursor = 2131231071;
    public static int color_picker_circle = 2131231072;
    /**
     * dialog_bg at 2131231123 is 51 above color_picker_circle at 2131231072, the widest gap up to
     * this point, leaving 50 numbers between them with no field.
     */
    public static int dialog_bg = 2131231123;
    public static int dialog_you_background = 2131231124;
    public static int divider = 2131231125;
    public static int download = 2131231126;
    public static int drawable_tint_color = 2131231127;
    /**
     * gradient_background at 2131231134 skips the six numbers 2131231128 to 2131231133 after
     * drawable_tint_color at 2131231127.
     */
    public static int gradient_background = 2131231134;
    public static int ic_add_contact = 2131231135;
    public static int ic_add_custom = 2131231136;
    public static int ic_add_ghim = 2131231137;
    public static int ic_add_person_vector = 2131231138;
    /**
     * ic_appearance at 2131231140 leaves 2131231139 unheld after ic_add_person_vector at
     * 2131231138; single skips like this also occur at 2131231144, 2131231194 and 2131231196.
     */
    public static int ic_appearance = 2131231140;
    public static int ic_ar = 2131231141;
    public static int ic_archive = 2131231142;
    public static int ic_archive_vector = 2131231143;
    public static int ic_arrow_down_vector = 2131231145;
    public static int ic_arrow_left = 2131231146;
    public static int ic_arrow_left_search = 2131231147;
    public static int ic_arrow_right = 2131231148;
    public static int ic_arrow_right_black = 2131231149;
    public static int ic_arrow_right_small = 2131231150;
    public static int ic_arrow_right_theme = 2131231151;
    public static int ic_arrow_right_vector = 2131231152;
    public static int ic_attach_file_vector = 2131231153;
    /**
     * ic_avatar_1 to ic_avatar_8 hold 2131231154 to 2131231161, one apart, so ic_avatar_1 + 3
     * gives 2131231157, the value of ic_avatar_4; that sum matches only while none of these fields
     * is reassigned and the values stay as written.
     */
    public static int ic_avatar_1 = 2131231154;
    public static int ic_avatar_2 = 2131231155;
    public static int ic_avatar_3 = 2131231156;
    public static int ic_avatar_4 = 2131231157;
    public static int ic_avatar_5 = 2131231158;
    public static int ic_avatar_6 = 2131231159;
    public static int ic_avatar_7 = 2131231160;
    public static int ic_avatar_8 = 2131231161;
    /**
     * ic_avatar_default is 2131231162, one above ic_avatar_8, so a range test from ic_avatar_1 to
     * ic_avatar_8 excludes it while a test running up to 2131231162 would include it.
     */
    public static int ic_avatar_default = 2131231162;
    public static int ic_avatar_my_theme = 2131231163;
    public static int ic_background_messsage = 2131231164;
    public static int ic_bloc = 2131231165;
    public static int ic_block = 2131231166;
    public static int ic_block_sender = 2131231167;
    public static int ic_calendar_month_vector = 2131231168;
    /**
     * ic_camera_plus at 2131231175 is seven above ic_calendar_month_vector at 2131231168, so
     * 2131231169 to 2131231174 have no field.
     */
    public static int ic_camera_plus = 2131231175;
    public static int ic_camera_vector = 2131231176;
    public static int ic_camera_white = 2131231177;
    public static int ic_category = 2131231178;
    public static int ic_change_profile_photo = 2131231179;
    public static int ic_chats = 2131231180;
    public static int ic_check_apply_done = 2131231181;
    public static int ic_check_circle_password = 2131231182;
    public static int ic_check_circle_vector = 2131231183;
    public static int ic_check_circle_white = 2131231184;
    public static int ic_check_double_vector = 2131231185;
    public static int ic_check_download = 2131231186;
    public static int ic_check_small = 2131231187;
    public static int ic_check_vector = 2131231188;
    public static int ic_chevron_left_vector = 2131231189;
    public static int ic_chevron_right_unpadded_vector = 2131231190;
    public static int ic_chevron_right_vector = 2131231191;
    public static int ic_choose_background = 2131231192;
    public static int ic_circle_dot = 2131231193;
    public static int ic_clear_text = 2131231195;
    public static int ic_clock_vector = 2131231197;
    public static int ic_clock_white = 2131231198;
    public static int ic_close = 2131231199;
    public static int ic_close_circle = 2131231200;
    public static int ic_close_circle_alpha = 2131231201;
    public static int ic_close_circle_black = 2131231202;
    public static int ic_close_search = 2131231203;
    public static int ic_collapse_up = 2131231204;
    public static int ic_contact = 2131231205;
    public static int ic_contact_active = 2131231206;
    public static int ic_copy_vector = 2131231207;
    public static int ic_creative_primary = 2131231208;
    public static int ic_cross_vector = 2131231209;
    public static int ic_crown_circle = 2131231210;
    public static int ic_crown_more = 2131231211;
    public static int ic_crown_white = 2131231212;
    public static int ic_de = 2131231213;
    public static int ic_delete_vector = 2131231214;
    public static int ic_diy_theme = 2131231215;
    public static int ic_document_vector = 2131231216;
    public static int ic_download_fail = 2131231217;
    public static int ic_drag_handle_vector = 2131231218;
    public static int ic_edit_more = 2131231219;
    public static int ic_edit_vector = 2131231220;
    public static int ic_empty_message = 2131231221;
    public static int ic_en = 2131231222;
    public static int ic_es = 2131231223;
    public static int ic_expand_down = 2131231224;
    public static int ic_explore = 2131231225;
    public static int ic_explore_normal = 2131231226;
    public static int ic_face_vector = 2131231227;
    public static int ic_facebook_vector = 2131231228;
    /**
     * The forty ic_file_ fields, ic_file_aep through ic_file_zip, hold the unbroken run 2131231229
     * to 2131231268; ic_filter_vector then continues at 2131231269 with no gap, so the end of that
     * group shows only in the names, not in the numbers.
     */
    public static int ic_file_aep = 2131231229;
    public static int ic_file_ai = 2131231230;
    public static int ic_file_avi = 2131231231;
    public static int ic_file_css = 2131231232;
    public static int ic_file_csv = 2131231233;
    public static int ic_file_dbf = 2131231234;
    public static int ic_file_doc = 2131231235;
    public static int ic_file_dwg = 2131231236;
    public static int ic_file_exe = 2131231237;
    public static int ic_file_fla = 2131231238;
    public static int ic_file_flv = 2131231239;
    public static int ic_file_generic = 2131231240;
    public static int ic_file_html = 2131231241;
    public static int ic_file_ics = 2131231242;
    public static int ic_file_indd = 2131231243;
    public static int ic_file_iso = 2131231244;
    public static int ic_file_jpg = 2131231245;
    public static int ic_file_js = 2131231246;
    public static int ic_file_json = 2131231247;
    public static int ic_file_m4a = 2131231248;
    public static int ic_file_mp3 = 2131231249;
    public static int ic_file_mp4 = 2131231250;
    public static int ic_file_ogg = 2131231251;
    public static int ic_file_pdf = 2131231252;
    public static int ic_file_plproj = 2131231253;
    public static int ic_file_png = 2131231254;
    public static int ic_file_ppt = 2131231255;
    public static int ic_file_prproj = 2131231256;
    public static int ic_file_psd = 2131231257;
    public static int ic_file_rtf = 2131231258;
    public static int ic_file_sesx = 2131231259;
    public static int ic_file_sql = 2131231260;
    public static int ic_file_svg = 2131231261;
    public static int ic_file_txt = 2131231262;
    public static int ic_file_vcf = 2131231263;
    public static int ic_file_wav = 2131231264;
    public static int ic_file_wmv = 2131231265;
    public static int ic_file_xls = 2131231266;
    public static int ic_file_xml = 2131231267;
    public static int ic_file_zip = 2131231268;
    public static int ic_filter_vector = 2131231269;
    public static int ic_fingerprint_biometric = 2131231270;
    public static int ic_fingerprint_vector = 2131231271;
    public static int ic_folder_vector = 2131231272;
    public static int ic_fr = 2131231273;
    public static int ic_group_circle_bg = 2131231274;
    public static int ic_headset_vector = 2131231275;
    public static int ic_heart_vector = 2131231276;
    public static int ic_hi = 2131231277;
    public static int ic_image_gallery = 2131231278;
    public static int ic_image_premium = 2131231279;
    public static int ic_image_vector = 2131231280;
    public static int ic_in = 2131231281;
    /**
     * ic_info at 2131231283 skips 2131231282 after ic_in at 2131231281, and ic_ko at 2131231289
     * likewise skips 2131231288 after ic_ja at 2131231287.
     */
    public static int ic_info = 2131231283;
    public static int ic_info_circle = 2131231284;
    public static int ic_info_vector = 2131231285;
    public static int ic_info_white = 2131231286;
    public static int ic_ja = 2131231287;
    public static int ic_ko = 2131231289;
    public static int ic_language = 2131231290;
    public static int ic_language_setting = 2131231291;
    public static int ic_launcher_monochrome = 2131231292;
    public static int ic_lock_bubble_password = 2131231293;
    public static int ic_lock_outlined = 2131231294;
    public static int ic_lock_outlined_key = 2131231295;
    public static int ic_lock_outlined_vector = 2131231296;
    public static int ic_lock_password = 2131231297;
    /**
     * ic_message at 2131231301 is four above ic_lock_password at 2131231297, leaving the three
     * numbers 2131231298 to 2131231300 unheld.
     */
    public static int ic_message = 2131231301;
    public static int ic_message_active = 2131231302;
    public static int ic_microphone_vector = 2131231303;
    public static int ic_minus_circle_vector = 2131231304;
    public static int ic_more = 2131231305;
    public static int ic_more_active = 2131231306;
    /**
     * ic_music_vector at 2131231311 leaves 2131231307 to 2131231310 unheld after ic_more_active at
     * 2131231306.
     */
    public static int ic_music_vector = 2131231311;
    public static int ic_my_theme = 2131231312;
    public static int ic_new_theme = 2131231313;
    public static int ic_next = 2131231314;
    public static int ic_next_page = 2131231315;
    public static int ic_next_setting = 2131231316;
    public static int ic_notification = 2131231317;
    public static int ic_password_biometrics = 2131231318;
    public static int ic_password_pattern = 2131231319;
    public static int ic_password_pin = 2131231320;
    public static int ic_payment_success = 2131231321;
    public static int ic_people_outline_vector = 2131231322;
    public static int ic_people_vector = 2131231323;
    public static int ic_person_outline_vector = 2131231324;
    public static int ic_person_vector = 2131231325;
    public static int ic_person_vector_circle = 2131231326;
    public static int ic_phone_vector = 2131231327;
    public static int ic_pin = 2131231328;
    public static int ic_pin_filled_vector = 2131231329;
    public static int ic_play_outline_vector = 2131231330;
    public static int ic_plus_black = 2131231331;
    public static int ic_plus_circle_white = 2131231332;
    public static int ic_plus_vector = 2131231333;
    public static int ic_plus_white = 2131231334;
    public static int ic_privacy_policies = 2131231335;
    public static int ic_pt = 2131231336;
    public static int ic_rating_bar = 2131231337;
    /**
     * ic_rectangle_indicator at 2131231340 follows ic_rating_bar at 2131231337 with 2131231338 and
     * 2131231339 unheld; ic_search_home at 2131231349 skips 2131231348 in the same way.
     */
    public static int ic_rectangle_indicator = 2131231340;
    public static int ic_remove = 2131231341;
    public static int ic_remove_ads = 2131231342;
    public static int ic_reset = 2131231343;
    public static int ic_reward = 2131231344;
    public static int ic_save_vector = 2131231345;
    public static int ic_schedule_send_vector = 2131231346;
    /**
     * The first read of this or any field runs all 397 initializers in textual order; none of them
     * reads another field, so that order cannot change any value.
     */
    public static int ic_search = 2131231347;
    public static int ic_search_home = 2131231349;
    public static int ic_security = 2131231350;
    public static int ic_select_all_vector = 2131231351;
    public static int ic_select_contact = 2131231352;
    public static int ic_select_message = 2131231353;
    public static int ic_select_more = 2131231354;
    public static int ic_select_theme = 2131231355;
    public static int ic_send_active = 2131231356;
    public static int ic_send_vector = 2131231357;
    public static int ic_set_successfully = 2131231358;
    public static int ic_setting_more = 2131231359;
    public static int ic_settings_cog_vector = 2131231360;
    public static int ic_setup_complete = 2131231361;
    public static int ic_share_vector = 2131231362;
    public static int ic_sim_card_1_preview = 2131231363;
    public static int ic_sim_medium = 2131231364;
    public static int ic_sim_smaller = 2131231365;
    public static int ic_sim_vector = 2131231366;
    public static int ic_splash_still = 2131231367;
    public static int ic_star = 2131231368;
    public static int ic_star_black = 2131231369;
    public static int ic_star_half = 2131231370;
    public static int ic_star_vector = 2131231371;
    public static int ic_suggest_reply = 2131231372;
    public static int ic_term_of_use = 2131231373;
    public static int ic_text_color_messages = 2131231374;
    public static int ic_text_font = 2131231375;
    public static int ic_th = 2131231376;
    public static int ic_theme_explore = 2131231377;
    public static int ic_theme_explore_active = 2131231378;
    public static int ic_three_dots_vector = 2131231379;
    public static int ic_three_dots_vector_black = 2131231380;
    public static int ic_unarchive_vector = 2131231381;
    public static int ic_uncheck = 2131231382;
    public static int ic_unhide_vector = 2131231383;
    /**
     * ic_user_add at 2131231385 skips 2131231384 after ic_unhide_vector, and
     * icon_change_background at 2131231396 skips 2131231395 after ic_warning_yellow.
     */
    public static int ic_user_add = 2131231385;
    public static int ic_vector_audio_file = 2131231386;
    public static int ic_vector_folder_zip = 2131231387;
    public static int ic_vector_pdf = 2131231388;
    public static int ic_vector_play_circle_outline = 2131231389;
    public static int ic_vi = 2131231390;
    public static int ic_video_camera_vector = 2131231391;
    public static int ic_videocam_vector = 2131231392;
    public static int ic_warning = 2131231393;
    public static int ic_warning_yellow = 2131231394;
    public static int icon_change_background = 2131231396;
    public static int icon_change_bubble = 2131231397;
    public static int icon_change_font = 2131231398;
    public static int icon_change_icon = 2131231399;
    /**
     * im_tool_tip_1 to im_tool_tip_3 hold 2131231400 to 2131231402, and im_tooltip follows at
     * 2131231403; since '_' (95) sorts before 't' (116), the numbered fields come first and take
     * the lower values.
     */
    public static int im_tool_tip_1 = 2131231400;
    public static int im_tool_tip_2 = 2131231401;
    public static int im_tool_tip_3 = 2131231402;
    public static int im_tooltip = 2131231403;
    public static int image_logo_payment = 2131231404;
    public static int image_message_error = 2131231405;
    public static int image_message_example = 2131231406;
    public static int image_payment = 2131231407;
    public static int image_pro = 2131231408;
    public static int image_splash = 2131231409;
    public static int image_thumb_holder = 2131231410;
    public static int img_color_picker_hue = 2131231411;
    public static int img_default_message = 2131231412;
    public static int img_write_storage = 2131231413;
    public static int img_write_storage_create_doc_sdk_30 = 2131231414;
    public static int img_write_storage_otg = 2131231415;
    public static int img_write_storage_sd = 2131231416;
    public static int img_write_storage_sdk_30 = 2131231417;
    public static int item_received_background = 2131231420;
    public static int item_selected_contact_background = 2131231421;
    public static int item_sent_background = 2131231422;
    public static int iv_no_data = 2131231423;
    public static int light_check_box_icon_dialog = 2131231424;
    public static int light_checkbox_selector_dialog = 2131231425;
    public static int light_checkbox_un_selector_dialog = 2131231426;
    public static int linear_layout_horizontal_divider = 2131231427;
    public static int linear_layout_vertical_divider = 2131231428;
    /**
     * menu_bottom_view at 2131231451 is 23 above linear_layout_vertical_divider at 2131231428, so
     * 22 numbers between them have no field.
     */
    public static int menu_bottom_view = 2131231451;
    /**
     * placeholder_theme at 2131231511 is the widest jump in the table, 60 above menu_bottom_view,
     * leaving 59 numbers unheld; nothing in this class depends on the size of any gap.
     */
    public static int placeholder_theme = 2131231511;
    public static int popup_menu_bg_you = 2131231512;
    public static int progress_download = 2131231513;
    /**
     * ripple_all_corners at 2131231515 skips 2131231514 after progress_download at 2131231513.
     */
    public static int ripple_all_corners = 2131231515;
    public static int ripple_background = 2131231516;
    public static int ripple_selector_background = 2131231517;
    public static int search_menu_background = 2131231518;
    public static int section_holder_stroke = 2131231519;
    public static int select_text_color = 2131231520;
    public static int selector = 2131231521;
    /**
     * selector_clickable at 2131231525 skips 2131231522 to 2131231524 after selector, and
     * shortcut_plus at 2131231530 skips 2131231527 to 2131231529 after
     * selector_text_bottom_navigation.
     */
    public static int selector_clickable = 2131231525;
    public static int selector_text_bottom_navigation = 2131231526;
    public static int shortcut_plus = 2131231530;
    /**
     * splash and splash_static, 2131231531 and 2131231532, are positive ints below
     * Integer.MAX_VALUE 2147483647, so ordering comparisons on values in this table never wrap,
     * and the difference between any two of them stays under 589.
     */
    public static int splash = 2131231531;
    public static int splash_static = 2131231532;
    public static int star_rate = 2131231533;
    public static int switch_thumb = 2131231534;
    public static int switch_track = 2131231535;
    /**
     * text_view_bg at 2131231537 skips 2131231536 after switch_track, and top_popup_menu_bg at
     * 2131231544 skips 2131231541 to 2131231543 after theme_system.
     */
    public static int text_view_bg = 2131231537;
    public static int theme_dark = 2131231538;
    public static int theme_light = 2131231539;
    public static int theme_system = 2131231540;
    public static int top_popup_menu_bg = 2131231544;
    public static int transparent_button = 2131231545;
    /**
     * Highest value in the table; the span from 2131230958 to 2131231546 covers 589 numbers, of
     * which these 397 fields hold 397 and 192 belong to no field, so an int in that range need not
     * match any field.
     */
    public static int transparent_button_pressed = 2131231546;
}
