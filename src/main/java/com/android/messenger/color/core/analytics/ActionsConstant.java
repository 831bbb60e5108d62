/*
 * Holds the fixed action-name strings passed as actionName to the tracking helpers in
 * TrackingEventExtKt, which send each one with a screen name and an action type as one action
 * event. Values ending in an underscore are prefixes that a caller joins to a number or other
 * suffix, as trackClickCustomAction does with BTN_CUSTOM_ and its timeUsed value, so 3 gives
 * btn_custom_3. Every member is a static constant, so the class holds no changing state.
 */
package com.android.messenger.color.core.analytics;

public final class ActionsConstant {
    /**
     * The private constructor makes this the only instance created by code; it carries no data, so
     * code can read the constants directly.
     */
    public static final ActionsConstant INSTANCE = new ActionsConstant();

    /**
     * Prefixes joined to a long by trackClickActiveAction and trackClickCustomAction; a timeActive
     * of 12 gives the action name btn_active_12, so each distinct number shows up as its own event
     * name.
     */
    public static final String BTN_ACTIVE_ = "btn_active_";
    public static final String BTN_CUSTOM_ = "btn_custom_";

    /**
     * Plain action names that are sent unchanged; reports group events by this exact string, so
     * changing a value stops new events from matching those sent with the old one.
     */
    public static final String BTN_EXPLORE = "btn_explore";
    public static final String BTN_SEARCH = "btn_search";
    public static final String BTN_BACKGROUND = "btn_background";
    public static final String BTN_BUBBLE = "btn_bubble";
    public static final String BTN_DIY_THEME = "btn_diy_theme";
    public static final String BTN_RATE = "btn_rate";
    public static final String BTN_NEXT = "btn_next";
    public static final String BTN_SELECT_ALL = "btn_select_all";
    public static final String BTN_NEW_THEME_CATEGORY = "btn_new_theme_category";
    public static final String BTN_NEW_THEME_THEME_DETAIL = "btn_new_theme_theme_detail";
    public static final String BTN_ARCHIVE = "btn_archive";
    public static final String BTN_DELETE = "btn_delete";
    public static final String BTN_MORE = "btn_more";
    public static final String BTN_MARK_AS_READ = "btn_mark_as_read";
    public static final String BTN_MARK_AS_UNREAD = "btn_mark_as_unread";
    public static final String BTN_CHANGE_PHOTO = "btn_change_photo";
    public static final String BTN_MESSENGER_OPTIONS = "btn_messenger_options";
    public static final String BTN_SHOW_ARCHIVED = "btn_show_archived";
    public static final String BTN_MESSENGER = "btn_messenger";
    public static final String BTN_DONE = "btn_done";
    public static final String BTN_CONTACT = "btn_contact";
    public static final String BTN_CALL = "btn_call";
    public static final String BTN_POLICY = "btn_policy";
    public static final String BTN_TERM_OF_USE = "btn_term_of_use";
    public static final String BTN_TEXT = "btn_text";
    public static final String BTN_TAKE_PHOTO = "btn_take_photo";
    public static final String BTN_CHOOSE_PHOTO = "btn_choose_photo";
    public static final String BTN_CHOOSE_VIDEO = "btn_choose_video";
    public static final String BTN_RECORD_AUDIO = "btn_record_audio";
    public static final String BTN_RECORD_VIDEO = "btn_record_video";
    public static final String BTN_CHOOSE_FILE = "btn_choose_file";
    public static final String BTN_CHOOSE_CONTACT = "btn_choose_contact";
    public static final String BTN_SCHEDULE_MESSAGE = "btn_schedule_message";
    public static final String BTN_PIN = "btn_pin";
    public static final String BTN_UNPIN = "btn_unpin";
    public static final String BTN_BLOCK = "btn_block";
    public static final String BTN_ADD_GROUP = "btn_add_group";
    public static final String BTN_ADD = "btn_add";
    public static final String BTN_EDIT = "btn_edit";
    public static final String BTN_EMPTY_RECYCLE = "btn_empty_recycle";
    public static final String BTN_SHOW_BUBBLE = "btn_show_bubble";
    public static final String BTN_LOCK_NOTIFICATION = "btn_lock_notification";
    public static final String BTN_APPEARANCE_LIGHT = "btn_appearance_light";
    public static final String BTN_APPEARANCE_DARK = "btn_appearance_dark";
    public static final String BTN_APPEARANCE_AUTO = "btn_appearance_auto";
    public static final String BTN_FONT_SIZE = "btn_font_size";
    public static final String BTN_LANGUAGE = "btn_language";
    public static final String BTN_MANAGE_BLOCK_KEY = "btn_manage_block_key";
    public static final String BTN_MANAGE_BLOCK_NUMBER = "btn_manage_block_number";
    public static final String BTN_LOCK_SCREEN = "btn_lock_screen";
    public static final String BTN_EXPORT = "btn_export";
    public static final String BTN_IMPORT = "btn_import";
    public static final String BTN_CANCEL = "btn_cancel";
    public static final String BTN_MESSAGE_OPTIONS = "btn_messenger_options";
    public static final String BTN_CONVERSATION_DETAILS = "btn_conversation_details";
    public static final String BTN_BACKGROUND_HOME = "btn_background_home";
    /**
     * Each numbered next button gets its own string, so clicks on different steps stay apart
     * instead of all counting as btn_next.
     */
    public static final String BTN_NEXT_1 = "btn_next_1";
    public static final String BTN_NEXT_2 = "btn_next_2";
    public static final String BTN_NEXT_3 = "btn_next_3";
    public static final String BTN_SET_DEFAULT = "btn_set_default";
    public static final String BTN_CONTINUE = "btn_continue";
    public static final String BTN_SHARE = "btn_share";
    public static final String BTN_NOTIFICATION = "btn_notification";
    public static final String BTN_AUTO_DETECT_SPAM = "btn_auto_detect_spam";
    public static final String BTN_CHANGE_DATE = "btn_change_date";
    public static final String BTN_NEW = "btn_new";

    /**
     * The selected_ and select_ names below describe picks rather than presses; the event is
     * marked by the action type the caller chooses, such as select from trackSelectAction, not by
     * this name.
     */
    public static final String SELECTED_SUGGEST = "selected_suggest";
    public static final String SELECTED_CONTACT = "selected_contact";
    public static final String BTN_COPY = "btn_copy";
    public static final String BTN_FORWARD = "btn_forward";
    /**
     * Prefix values like this one already end in an underscore, so a caller appends only the
     * suffix; adding another underscore would give a double one, as in btn_show_count__5.
     */
    public static final String BTN_SHOW_COUNT_ = "btn_show_count_";
    public static final String OPEN_PAYMENT_COUNT = "open_payment_count_";
    /**
     * Outcome prefixes are kept apart from the click prefix BTN_DOWNLOAD_, so with the same suffix
     * a click and its result still get different event names.
     */
    public static final String DOWNLOAD_ERROR_ = "download_error_";
    public static final String DOWNLOAD_DONE_ = "download_done_";
    /**
     * BTN_SAVE_ is a prefix while BTN_SAVE below is a complete name; the trailing underscore is
     * the only difference, so using the wrong one sends a different event name.
     */
    public static final String BTN_SAVE_ = "btn_save_";
    public static final String BTN_SAVE = "btn_save";
    public static final String BTN_EDIT_ = "btn_edit_";
    public static final String BTN_SETTING_APPEARANCE = "btn_setting_appearance";
    public static final String BTN_ENTER_SEND_ = "btn_enter_send_";
    public static final String BTN_REMOVE_SENDING_ = "btn_remove_sending_";
    public static final String BTN_RESIZE_SEND_MMS_IMAGE = "btn_resize_send_mms_image";
    public static final String BTN_LONG_MESSAGE_MMS_ = "btn_long_message_mms_";
    public static final String BTN_GROUP_MESSAGE_MMS_ = "btn_group_message_mms_";
    public static final String BTN_NEXT_SMART_SUGGESTION = "btn_next_smart_suggestion";
    public static final String BTN_ADVANCE_SETTING = "btn_advance_setting";
    public static final String BTN_MOVE_ITEM_RECYCLE_ = "btn_move_item_recycle_";
    /**
     * The constant name has no trailing underscore but the value does, so it works as a prefix
     * like the other underscore-ended values.
     */
    public static final String CHOOSE_THEME = "choose_theme_";
    public static final String SELECT_BUBBLE_ = "select_bubble_";
    public static final String SELECT_BACKGROUND_ = "select_background_";
    public static final String SELECT_GALLERY = "select_gallery";
    public static final String BTN_NEXT_START_DEFAULT = "btn_next_start_default";
    public static final String WALLPAPER_ = "wallpaper_";
    public static final String BUBBLE_ = "bubble_";
    public static final String BTN_PASSWORD_PROTECT_ = "btn_password_protect_";
    public static final String BTN_DELIVERY_REPORT_ = "btn_delivery_report_";
    public static final String SELECTED_ = "selected_";
    public static final String OPEN_PAYMENT = "open_payment_remove_ads";
    /**
     * Prefix used by trackClickDownloadAction, where an id of 42 becomes the action name
     * btn_download_42.
     */
    public static final String BTN_DOWNLOAD_ = "btn_download_";
    public static final String BTN_SAVE_AS = "btn_save_as";
    public static final String BTN_MY_THEME = "btn_my_theme";
    /**
     * Also a prefix despite its name, since the value ends in an underscore, as do BTN_APPLY_
     * below and BTN_UNLOCK further down.
     */
    public static final String BTN_TYPE_APPLY = "btn_type_apply_";
    public static final String BTN_APPLY_ = "btn_apply_";
    /**
     * Purchase result names are full names with no suffix, one for each named outcome.
     */
    public static final String BTN_PURCHASE_SUCCESS_PAYMENT = "btn_purchased_success_payment";
    public static final String BTN_PURCHASE_ERROR_PAYMENT = "btn_purchased_error_payment";
    public static final String BTN_PURCHASE_CANCEL_PAYMENT = "btn_purchased_cancel_payment";
    public static final String BTN_CONTINUE_PAYMENT = "btn_continue_payment";
    public static final String BTN_CLOSE_PAYMENT = "btn_close_payment";
    public static final String BTN_DISCARD = "btn_discard";
    public static final String BTN_UNLOCK = "btn_unlock_";
    public static final String BTN_REMOVE_ADS = "btn_remove_ads";
    public static final String BTN_CHOOSE_SIM = "btn_choose_sim";

    /**
     * Blocks construction from outside, so INSTANCE stays the only object this class creates.
     */
    private ActionsConstant() {}
}
