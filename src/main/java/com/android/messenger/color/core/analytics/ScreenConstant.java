/*
 * Holds the screen-name strings passed as the screen argument of the tracking helpers in
 * TrackingEventExtKt, so each action event records where it happened. Alongside them sit a few
 * strings that are not screen names: item product identifiers and a configuration key name. All
 * members are static constants, and the single instance holds no data.
 */
package com.android.messenger.color.core.analytics;

public final class ScreenConstant {
    /**
     * Created once here; the private constructor keeps other code from making more.
     */
    public static final ScreenConstant INSTANCE = new ScreenConstant();

    /**
     * Each value goes as is into the screen field of an event, and the values in this class are
     * all distinct, so events from different screens stay apart in reports.
     */
    public static final String FIRST_SCREEN = "first_screen";
    public static final String EXPLORE_SCREEN = "explore_screen";
    public static final String EXPLORE_LIST_SCREEN = "explore_list_screen";
    public static final String MESSENGER_SCREEN = "messenger_screen";
    public static final String MESSENGER_DETAIL_SCREEN = "messenger_detail_screen";
    public static final String MORE_SCREEN = "more_screen";
    public static final String MORE_ADVANCE_SETTING = "more_advance_screen";
    public static final String RATING_SCREEN = "rating_screen";
    public static final String PAYMENT_SCREEN = "payment_screen";
    public static final String PAYMENT_DIALOG_SCREEN = "payment_dialog_screen";
    public static final String EDIT_PROFILE_SCREEN = "edit_profile_screen";
    public static final String BACKGROUND_SCREEN = "background_screen";
    public static final String BUBBLE_SCREEN = "bubble_screen";
    public static final String ARCHIVED_CONVERSATIONS_SCREEN = "archived_conversations_screen";
    public static final String APPEARANCE_SCREEN = "appearance_screen";
    public static final String VCARD_VIEWER_SCREEN = "vcard_view_screen";
    public static final String PHOTO_VIEW_SCREEN = "photo_view_screen";
    public static final String PERMISSION_SCREEN = "permission_screen";
    public static final String WEB_VIEW_SCREEN = "web_view_screen";
    public static final String THEME_PREVIEW_SCREEN = "theme_preview_screen";
    public static final String THEME_PREVIEW_DOWNLOAD_SCREEN = "theme_preview_download_screen";
    public static final String THEME_APPLY_SUCCESS_SCREEN = "theme_apply_success_screen";
    public static final String THEME_EDIT_SCREEN = "theme_edit_screen";
    public static final String MY_THEME_PREVIEW_SCREEN = "my_theme_preview_screen";
    public static final String MY_THEME_SCREEN = "my_theme_screen";
    public static final String ONBOARDING_SCREEN = "onboarding_screen";
    /**
     * A separate value from ONBOARDING_SCREEN keeps events from the two onboarding screens apart.
     */
    public static final String ONBOARDING_SCREEN_NEW = "onboarding_screen_new";
    public static final String SPLASH_SCREEN = "splash_screen";
    public static final String MAIN_SCREEN = "main_screen";
    public static final String LANGUAGE_START_SCREEN = "language_start_screen";
    public static final String FIRST_V2_SCREEN = "first_v2_screen";
    public static final String HOME_SCREEN = "home_screen";
    public static final String LANGUAGE_SETTING_SCREEN = "language_setting_screen";
    public static final String CONVERSATION_TEXT_COLOR_SCREEN = "conversation_text_color_screen";
    public static final String ITEM_THEME_SCREEN = "item_theme_screen";
    public static final String LOCK_SCREEN = "lock_screen";
    /**
     * Identifiers for purchasable items rather than screens; they are exact strings, so any
     * comparison with an identifier from a store must match character for character.
     */
    public static final String ITEM_LIFETIME_PRODUCT_ID_1 = "com.messages.smsapp.ad1";
    public static final String ITEM_LIFETIME_PRODUCT_ID_2 = "ccom.messages.smsapp.ad2";
    public static final String ITEM_LIFETIME_PRODUCT_ID_3 = "com.messages.smsapp.ad3";
    public static final String ITEM_LIFETIME_PRODUCT_ID_4 = "ccom.messages.smsapp.ad4";
    public static final String LICENSE_KEY = "YOUR_LICENSE_KEY";
    /**
     * Key name for a configuration value, not a screen name.
     */
    public static final String KEY_CONFIG_PRICE_LIFETIME = "config_price_lifetime";
    /**
     * Some values below name an activity or a dialog rather than a screen, yet they fit the same
     * screen field.
     */
    public static final String MANAGER_BLOCK_NUMBER_ACTIVITY = "manager_block_number_activity";
    public static final String TOOLTIP_DIALOG = "tooltip_dialog";
    public static final String BUBBLE_CHAT_SCREEN = "bubble_chat_screen";
    public static final String NEW_EXPLORE_SCREEN = "new_explore_screen";
    public static final String CONTACT_SCREEN = "contact_screen";
    public static final String THREAD_SCREEN = "thread_screen";
    public static final String TEXT_SCREEN = "text_screen";
    public static final String SMS_LIST_SCREEN = "sms_list_screen";
    /**
     * The search values have no _screen suffix, so queries on the screen field must use these
     * exact strings.
     */
    public static final String SEARCH_CONTACT = "search_contact";
    public static final String SEARCH_MESSAGE = "search_message";
    public static final String CONVERSATION_DETAILS_SCREEN = "conversation_details_screen";
    public static final String STARTED_CHOOSE_THEME_SCREEN = "started_choose_theme_screen";
    public static final String STARTED_DEFAULT_APP_SCREEN = "started_default_app_screen";

    private ScreenConstant() {}
}
