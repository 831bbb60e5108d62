/*
 * Groups string constants whose values are lowercase underscore keys, plus two int constants, in a
 * class that cannot be instantiated from outside and exposes one shared INSTANCE. Field names
 * often differ from their values, so a search for a key seen elsewhere should match the string
 * value, not the Java name.
 */
package com.android.messenger.color.core.ads;

public final class AdsConstant {
    /**
     * The private constructor below makes this the only instance; all other members are static, so
     * it carries no state.
     */
    public static final AdsConstant INSTANCE = new AdsConstant();

    /**
     * Each String here is a compile-time constant, which Java copies into the code of every class
     * that uses it; changing a value needs those classes recompiled too.
     */
    public static final String ENABLE_RELOAD_INTER = "enable_reload_inter";
    public static final String LOAD_INTER_START_IN_SCREEN = "load_inter_start_in_screen";
    public static final String LOAD_NATIVE_IN_SCREEN = "load_native_in_screen";
    public static final String BANNER_HOME_MESSAGE = "banner_home_message";

    public static final String ENABLE_OPEN_ADS = "enable_open_ads";
    public static final String ENABLE_INTER_OPEN_ADS = "enable_inter_open_ads";
    public static final String SHOW_TOOL_TIP_TOUR = "show_tool_tip_tour";
    /**
     * The value adds words the name leaves out: "and_started_screen".
     */
    public static final String ENABLE_SHOW_LANGUAGE_STARTED = "enable_show_language_and_started_screen";
    public static final String SHOW_PAYMENT_AFTER_OPEN_APP = "show_payment_after_open_app";

    /**
     * From here many names drop the "enable_" prefix that the value carries, such as
     * NATIVE_START_PAGE for "enable_native_start_page".
     */
    public static final String NATIVE_START_PAGE = "enable_native_start_page";

    public static final String NATIVE_START_DEFAULT_PAGE = "enable_native_start_default_page";

    public static final String INTER_START_PAGE = "inter_start_page";

    public static final String NATIVE_APPEARANCE_SETTING = "enable_native_appearance_setting";

    public static final String NATIVE_LANGUAGE_SETTING = "enable_native_language_setting";

    public static final String NATIVE_LANGUAGE_PAGE = "enable_native_language_page";

    public static final String NATIVE_SETTING = "enable_native_setting";

    public static final String NATIVE_START_THEM_PAGE = "enable_native_start_theme_page";

    /**
     * The three max keys cover contact, message and background, the same split as the three
     * AdsNativeEnum values, while the two distance keys cover contact and message only.
     */
    public static final String maxListItemNativeContact = "max_list_item_native_contact";
    public static final String maxListItemNativeMessage = "max_list_item_native_message";
    public static final String maxListItemNativeBackground = "max_list_item_native_background";
    public static final String distanceListItemNativeContact = "distance_list_item_native_contact";
    public static final String distanceListItemNativeMessage = "distance_list_item_native_message";
    /**
     * Unlike the keys around it this is a plain number, not a lookup name.
     */
    public static final int maxListItemGrid = 6;


    public static final String CONFIG_APPEARANCE = "config_appearance";
    public static final String CONFIG_OPEN_TAB_INDEX = "config_open_tab_index";

    public static final String INTER_SELECT_THEME_EXPLORE = "inter_select_theme_explore";

    public static final String INTER_EDIT_THEME = "inter_edit_theme";

    public static final String ENABLE_NOTIFICATION_SETTING_DEFAULT = "enable_notification_setting_default";

    public static final String SHOW_RATING_BAR = "show_rating_bar";

    public static final String INTRODUCTION_THEME_SELECT = "introduction_theme_select";

    public static final String NATIVE_CONTACTS_PAGE = "enable_native_contacts_page";

    /**
     * The value is plural in both words ("messengers_pages") though the name is not.
     */
    public static final String NATIVE_MESSENGER_PAGE = "enable_native_messengers_pages";

    public static final String NATIVE_EXPLORE_PAGE = "enable_native_explore_page";

    public static final String NATIVE_MESSENGER_DETAIL = "native_messenger_detail";

    public static final String ENABLE_TIMER_NOTIFICATION = "enable_timer_notification";

    public static final String RELOAD_REWARD_ADS = "reload_reward_ads";

    public static final String ENABLE_CONFIG_FIRST_SCREEN_NAME = "enable_config_first_screen_name";

    /**
     * Name and value order are reversed here: REWARD_ENABLE holds "enable_reward".
     */
    public static final String REWARD_ENABLE = "enable_reward";

    public static final String OPEN_ADS_TIME_OUT = "open_ads_time_out";

    public static final String INTER_APPLY_THEME = "inter_apply_theme";

    public static final String INTER_ADS_TIME_INTERVAL = "inter_ads_time_interval";

    /**
     * The value includes "inter" while the name does not.
     */
    public static final String SHOW_OPEN_AD_TO_COUNT_OPEN = "show_inter_open_ad_to_count_open";

    public static final String SHOW_PAYMENT_SCREEN_TO_COUNT_OPEN = "show_payment_screen_to_count_open";

    public static final String INTER_START_TIME_OUT = "inter_start_time_out";

    public static final String TIME_OUT_NOTIFICATION_NEW_THEME = "time_out_notification_new_theme";
    public static final String NATIVE_SMALL_START_PAGE = "enable_small_native_start_page";

    public static final String NATIVE_SMALL_LANGUAGE_PAGE = "enable_small_native_language_page";

    public static final String INTER_MORE_SETTING = "inter_more_setting";


    public static final String ENABLE_INTER_ADS_START_PAGE_THEME = "enable_inter_ads_start_page_theme";

    public static final String INTER_SELECT_NEW_THEME_EXPLORE = "inter_select_new_theme_explore";

    public static final String NATIVE_NEW_EXPLORE_PAGE = "enable_native_new_explore_page";

    public static final String NATIVE_THEME_PREVIEW_PAGE = "enable_native_theme_preview_page";

    public static final String NATIVE_BACKGROUND_PAGE = "enable_native_background_page";

    public static final String BANNER_EDIT_THEME = "banner_edit_theme";

    public static final String ENABLE_STARTED_NEW = "enable_started_new";

    public static final String BACKGROUND_ADS_LIST_CONVERSATION = "enable_background_ads_list_conversation";
    /**
     * A plain int like maxListItemGrid; as a compile-time constant, callers embed 2000 directly.
     */
    public static final int minLoadNativeAds = 2000;
    private AdsConstant() {
    }
}
