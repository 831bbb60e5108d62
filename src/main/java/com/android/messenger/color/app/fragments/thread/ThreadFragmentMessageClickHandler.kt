package com.android.messenger.color.app.fragments.thread

import android.os.Bundle
import app.resources2.StringIds
import com.android.messenger.color.app.fragments.home.ResendBottomSheetFragment
import com.android.messenger.color.app.theme.getColorPrimary
import com.android.messenger.color.core.database.messages.entities.Message
import com.android.messenger.color.core.database.messages.entities.ThreadItem
import com.android.messenger.color.core.models.RadioItem
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.dialogs.RadioGroupDialog
import java.util.ArrayList

/**
 * Click handler for thread list items. An error row opens the resend sheet, and a scheduled
 * message opens its options dialog. Any other item, including an unscheduled message, is ignored.
 */
internal class ThreadFragmentMessageClickHandler(private val fragment: ThreadFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        with(fragment) {
            when (it) {
                is ThreadItem.ThreadError -> {
                    val bundle = Bundle()
                    // The sheet uses the theme's primary colour, or the resources' primary colour
                    // when the theme model or its colour is null.
                    bundle.putInt("color_theme", themeAppModel?.primaryColor?.value ?: resources.getColorPrimary())
                    bundle.putParcelable("thread_error", it)
                    val sheetFragment = ResendBottomSheetFragment()
                    sheetFragment.arguments = bundle
                    sheetFragment.show(childFragmentManager, "ResendBottomSheetFragment")
                }
                is Message -> {
                    if (it.isScheduled) {
                        // The options dialog needs a BaseSimpleActivity. Without one the click
                        // does nothing.
                        val activity = activity as? BaseSimpleActivity ?: return
                        val radioItems = ArrayList(
                            listOf(
                                RadioItem(updateMessageId, getString(StringIds.update_message)),
                                RadioItem(sendNowId, getString(StringIds.send_now)),
                                RadioItem(deleteId, getString(StringIds.delete))
                            )
                        )

                        RadioGroupDialog(
                            activity = activity,
                            items = radioItems,
                            titleId = StringIds.scheduled_message,
                            callback = ThreadFragmentScheduleMessageOptions(this, it)
                        )
                    }
                }
            }
        }
    }
}
