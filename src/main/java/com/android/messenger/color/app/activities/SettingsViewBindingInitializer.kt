/*
 * Inflates the settings screen layout and packs its child views into a SettingsScreenBinding. Each
 * call to invoke inflates a new detached view tree and looks up every required ID through the
 * local findRequired helper. It then casts the root to CoordinatorLayout and passes the root and
 * the children by position to the binding constructor. A missing ID throws NullPointerException
 * naming that resource, so a binding is never built from a partial layout. The class is a function
 * object whose declared result is the generic ViewBinding type, so callers must cast the result to
 * SettingsScreenBinding.
 */
package com.android.messenger.color.app.activities

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.resources2.Layout
import app.resources2.ResourceIds
import app.ui.binding.SettingsScreenBinding

import com.android.messenger.color.core.ui.views.ItemSettingMessage
import com.android.messenger.color.core.ui.views.MyAppCompatCheckbox
import com.android.messenger.color.core.ui.views.MyTextView
import com.google.android.material.appbar.MaterialToolbar

/**
 * ViewBinding initializer for [Layout.activity_settings].
 */
class SettingsViewBindingInitializer(private val activity: Activity) :
    () -> ViewBinding {

    /**
     * Nothing is cached, so calling this twice yields two bindings over two unrelated view trees.
     * The caller owns the returned root and must attach it, for example through setContentView.
     */
    override operator fun invoke(): ViewBinding {
        // A null parent with attachToRoot false returns the layout's own top view, unattached, and
        // its XML layout params are not resolved against any parent here.
        val root = activity.layoutInflater.inflate(Layout.activity_settings, null, false)

        // Looks up a required child view; the first one absent from the layout aborts with its resource name.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        // Resolve every required ID in layout order.
        findRequired<ImageView>(ResourceIds.ic_back_setting)
        // Lookups run strictly one after another, so when several IDs are missing only the first
        // one reached is reported, and fixing it may expose the next.
        val r_progress = findRequired<ProgressBar>(ResourceIds.progress)
        // Checkbox rows come in pairs, the MyAppCompatCheckbox and its enclosing RelativeLayout
        // holder, and both are handed to the binding as separate arguments.
        val r_settingsAppPasswordProtection = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_app_password_protection)
        val r_settingsAppPasswordProtectionHolder = findRequired<RelativeLayout>(ResourceIds.settings_app_password_protection_holder)
        // The type argument must name the view class declared for that ID in the layout, because
        // findChildViewById casts the found view and does not convert it.
        val r_settingsChangeDateTimeFormat = findRequired<ItemSettingMessage>(ResourceIds.settings_change_date_time_format)
        val r_settingsChangeDateTimeFormatHolder = findRequired<RelativeLayout>(ResourceIds.settings_change_date_time_format_holder)
        val r_settingsChangeDateTimeFormatLabel = findRequired<MyTextView>(ResourceIds.settings_change_date_time_format_label)
        // The root is cast rather than looked up. If the layout's top element is not a
        // CoordinatorLayout this throws ClassCastException, and that happens only after every
        // lookup above it has already succeeded.
        val r_settingsContainer = root as CoordinatorLayout
        val r_settingsCustomizeNotificationsHolder = findRequired<RelativeLayout>(ResourceIds.settings_customize_notifications_holder)
        val r_settingsCustomizeNotificationsLabel = findRequired<MyTextView>(ResourceIds.settings_customize_notifications_label)
        val r_settingsEmptyRecycleBinHolder = findRequired<RelativeLayout>(ResourceIds.settings_empty_recycle_bin_holder)
        val r_settingsEmptyRecycleBinLabel = findRequired<MyTextView>(ResourceIds.settings_empty_recycle_bin_label)
        val r_settingsEmptyRecycleBinSize = findRequired<MyTextView>(ResourceIds.settings_empty_recycle_bin_size)
        val r_settingsEnableDeliveryReports = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_enable_delivery_reports)
        val r_settingsEnableDeliveryReportsHolder = findRequired<RelativeLayout>(ResourceIds.settings_enable_delivery_reports_holder)
        val r_settingsExportMessages = findRequired<ItemSettingMessage>(ResourceIds.settings_export_messages)
        val r_settingsExportMessagesHolder = findRequired<RelativeLayout>(ResourceIds.settings_export_messages_holder)
        val r_settingsFontSize = findRequired<MyTextView>(ResourceIds.settings_font_size)
        val r_settingsFontSizeHolder = findRequired<RelativeLayout>(ResourceIds.settings_font_size_holder)
        // The pairing is the reverse of the date/time format rows: here the value is a MyTextView
        // and the label is an ItemSettingMessage, so the type arguments follow the declared
        // classes, not a naming pattern.
        val r_settingsFontSizeLabel = findRequired<ItemSettingMessage>(ResourceIds.settings_font_size_label)
        findRequired<LinearLayout>(ResourceIds.settings_holder)
        val r_settingsImportMessages = findRequired<ItemSettingMessage>(ResourceIds.settings_import_messages)
        val r_settingsImportMessagesHolder = findRequired<RelativeLayout>(ResourceIds.settings_import_messages_holder)
        val r_settingsLockScreenVisibility = findRequired<MyTextView>(ResourceIds.settings_lock_screen_visibility)
        val r_settingsLockScreenVisibilityHolder = findRequired<RelativeLayout>(ResourceIds.settings_lock_screen_visibility_holder)
        val r_settingsLockScreenVisibilityLabel = findRequired<MyTextView>(ResourceIds.settings_lock_screen_visibility_label)
        val r_settingsManageBlockedKeywords = findRequired<ItemSettingMessage>(ResourceIds.settings_manage_blocked_keywords)
        val r_settingsManageBlockedKeywordsHolder = findRequired<RelativeLayout>(ResourceIds.settings_manage_blocked_keywords_holder)
        val r_settingsManageBlockedNumbers = findRequired<ItemSettingMessage>(ResourceIds.settings_manage_blocked_numbers)
        val r_settingsManageBlockedNumbersHolder = findRequired<RelativeLayout>(ResourceIds.settings_manage_blocked_numbers_holder)
        val r_settingsMigratingLabel = findRequired<MyTextView>(ResourceIds.settings_migrating_label)
        val r_settingsMmsFileSizeLimit = findRequired<MyTextView>(ResourceIds.settings_mms_file_size_limit)
        val r_settingsMmsFileSizeLimitHolder = findRequired<RelativeLayout>(ResourceIds.settings_mms_file_size_limit_holder)
        val r_settingsMmsFileSizeLimitLabel = findRequired<MyTextView>(ResourceIds.settings_mms_file_size_limit_label)
        findRequired<NestedScrollView>(ResourceIds.settings_nested_scrollview)
        // The section header labels are required as well, so removing any header from the layout
        // makes the whole invoke call throw.
        val r_settingsNotificationsLabel = findRequired<MyTextView>(ResourceIds.settings_notifications_label)
        val r_settingsOutgoingMessagesLabel = findRequired<MyTextView>(ResourceIds.settings_outgoing_messages_label)
        val r_settingsRecycleBinLabel = findRequired<MyTextView>(ResourceIds.settings_recycle_bin_label)
        val r_settingsSecurityLabel = findRequired<MyTextView>(ResourceIds.settings_security_label)
        val r_settingsSendGroupMessageMms = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_send_group_message_mms)
        val r_settingsSendGroupMessageMmsHolder = findRequired<RelativeLayout>(ResourceIds.settings_send_group_message_mms_holder)
        val r_settingsSendLongMessageMms = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_send_long_message_mms)
        val r_settingsSendLongMessageMmsHolder = findRequired<RelativeLayout>(ResourceIds.settings_send_long_message_mms_holder)
        val r_settingsSendOnEnter = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_send_on_enter)
        val r_settingsSendOnEnterHolder = findRequired<RelativeLayout>(ResourceIds.settings_send_on_enter_holder)
        // These rows break the holder pattern: the auto-spam and smart-suggest entries are the
        // RelativeLayouts themselves, and settings_show_smart is a plain CheckBox rather than a
        // MyAppCompatCheckbox.
        val r_settingsShowAutoSpam = findRequired<RelativeLayout>(ResourceIds.settings_show_auto_spam)
        val r_settingsShowBubble = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_show_bubble)
        val r_settingsShowBubbleHolder = findRequired<RelativeLayout>(ResourceIds.settings_show_bubble_holder)
        val r_settingsShowCharacterCounter = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_show_character_counter)
        val r_settingsShowCharacterCounterHolder = findRequired<RelativeLayout>(ResourceIds.settings_show_character_counter_holder)
        val r_settingsShowSmart = findRequired<CheckBox>(ResourceIds.settings_show_smart)
        val r_settingsShowSmartSuggest = findRequired<RelativeLayout>(ResourceIds.settings_show_smart_suggest)
        val r_settingsSmartContent = findRequired<MyTextView>(ResourceIds.settings_smart_content)
        val r_settingsToolbar = findRequired<MaterialToolbar>(ResourceIds.settings_toolbar)
        val r_settingsUseRecycleBin = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_use_recycle_bin)
        val r_settingsUseRecycleBinHolder = findRequired<RelativeLayout>(ResourceIds.settings_use_recycle_bin_holder)
        val r_settingsUseSimpleCharacters = findRequired<MyAppCompatCheckbox>(ResourceIds.settings_use_simple_characters)
        val r_settingsUseSimpleCharactersHolder = findRequired<RelativeLayout>(ResourceIds.settings_use_simple_characters_holder)
        val r_tvBeta = findRequired<MyTextView>(ResourceIds.tv_beta)
        val r_tvBetaAutoSpam = findRequired<MyTextView>(ResourceIds.tv_beta_auto_spam)
        findRequired<MyTextView>(ResourceIds.tv_settings_auto_detect_spam)
        val r_tvSettingsSmartTitle = findRequired<MyTextView>(ResourceIds.tv_settings_smart_title)
        val r_txtGeneral = findRequired<MyTextView>(ResourceIds.txt_general)
        // The loading view and the progress bar are fetched like any other child. This initializer
        // sets no visibility on them, so they start as the XML declares.
        val r_viewLoading = findRequired<RelativeLayout>(ResourceIds.view_loading)

        // Arguments are positional, so their order must match SettingsScreenBinding's constructor
        // exactly, and adding a view means editing both. The root is passed twice, first as the
        // binding root and again right after the date/time format label, so both slots refer to
        // the same CoordinatorLayout.
        return SettingsScreenBinding(
            r_settingsContainer,
            r_progress,
            r_settingsAppPasswordProtection,
            r_settingsAppPasswordProtectionHolder,
            r_settingsChangeDateTimeFormat,
            r_settingsChangeDateTimeFormatHolder,
            r_settingsChangeDateTimeFormatLabel,
            r_settingsContainer,
            r_settingsCustomizeNotificationsHolder,
            r_settingsCustomizeNotificationsLabel,
            r_settingsEmptyRecycleBinHolder,
            r_settingsEmptyRecycleBinLabel,
            r_settingsEmptyRecycleBinSize,
            r_settingsEnableDeliveryReports,
            r_settingsEnableDeliveryReportsHolder,
            r_settingsExportMessages,
            r_settingsExportMessagesHolder,
            r_settingsFontSize,
            r_settingsFontSizeHolder,
            r_settingsFontSizeLabel,
            r_settingsImportMessages,
            r_settingsImportMessagesHolder,
            r_settingsLockScreenVisibility,
            r_settingsLockScreenVisibilityHolder,
            r_settingsLockScreenVisibilityLabel,
            r_settingsManageBlockedKeywords,
            r_settingsManageBlockedKeywordsHolder,
            r_settingsManageBlockedNumbers,
            r_settingsManageBlockedNumbersHolder,
            r_settingsMigratingLabel,
            r_settingsMmsFileSizeLimit,
            r_settingsMmsFileSizeLimitHolder,
            r_settingsMmsFileSizeLimitLabel,
            r_settingsNotificationsLabel,
            r_settingsOutgoingMessagesLabel,
            r_settingsRecycleBinLabel,
            r_settingsSecurityLabel,
            r_settingsSendGroupMessageMms,
            r_settingsSendGroupMessageMmsHolder,
            r_settingsSendLongMessageMms,
            r_settingsSendLongMessageMmsHolder,
            r_settingsSendOnEnter,
            r_settingsSendOnEnterHolder,
            r_settingsShowAutoSpam,
            r_settingsShowBubble,
            r_settingsShowBubbleHolder,
            r_settingsShowCharacterCounter,
            r_settingsShowCharacterCounterHolder,
            r_settingsShowSmart,
            r_settingsShowSmartSuggest,
            r_settingsSmartContent,
            r_settingsToolbar,
            r_settingsUseRecycleBin,
            r_settingsUseRecycleBinHolder,
            r_settingsUseSimpleCharacters,
            r_settingsUseSimpleCharactersHolder,
            r_tvBeta,
            r_tvBetaAutoSpam,
            r_tvSettingsSmartTitle,
            r_txtGeneral,
            r_viewLoading,
        )
    }
}
