/*
 * Lets the user choose a future date and time for scheduling a message, showing the choice in the
 * dialog's date and time fields. The constructor inflates and binds the layout and fills the
 * fields. Without a starting value it runs date picker, then time picker, then preview; with one
 * it goes straight to the preview. The pickers' listeners write into the shared mutable dateTime,
 * and updateDateTime checks that the result is in the future, reopening the time picker until it
 * is. previewShown keeps the preview from being opened more than once.
 */
package com.android.messenger.color.app.dialogs

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.res.Resources
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.dialog.listeners.DialogButtonClickListener
import app.dialog.listeners.DialogClickListener2
import app.dialog.listeners.TimePickerListener
import com.android.messenger.color.app.extensions.getConfig
import com.android.messenger.color.app.theme.getBackground
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity
import com.android.messenger.color.core.ui.extensions.getAlertDialogBuilder
import com.android.messenger.color.core.ui.extensions.getTimeFormat
import com.android.messenger.color.core.ui.extensions.setupDialogStuff
import com.android.messenger.color.core.ui.extensions.toast
import com.android.messenger.color.core.ui.views.MyTextView
import com.android.messenger.color.core.utility.extensions.roundToClosestMultipleOf
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import databinding.LayoutScheduleMessageDialogBinding
import org.joda.time.DateTime
import app.resources2.Layout
import app.resources2.ResourceIds
import app.resources2.StringIds
import app.resources2.Style2
import java.util.Calendar

class ScheduleMessageDialog(
    private val activity: BaseSimpleActivity,
    var dateTime: DateTime?,
    private val accentColor: Int,
    val callback: (DateTime) -> Unit
) {
    /**
     * Assigned in the first init block, which Kotlin runs before the later property initializers
     * and the second init block that read it.
     */
    private val binding: LayoutScheduleMessageDialogBinding

    init {
        // every view of the layout is required, the first missing one is reported
        val view = activity.layoutInflater.inflate(Layout.schedule_message_dialog, null, false)
        // Holds the ID being looked up at each step, so a failed lookup names that view in the
        // exception.
        var id = ResourceIds.date_image
        // The labelled run lets each failed lookup leave only this block with null instead of
        // returning from init.
        val foundBinding = run findViews@{
            val dateImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@findViews null
            id = ResourceIds.edit_date
            val editDate = ViewBindings.findChildViewById<MyTextView>(view, id) ?: return@findViews null
            id = ResourceIds.edit_time
            val editTime = ViewBindings.findChildViewById<MyTextView>(view, id) ?: return@findViews null
            // The root view is passed twice to the binding, as its root and as the layout field.
            val root = view as ConstraintLayout
            id = ResourceIds.subtitle
            val subtitle = ViewBindings.findChildViewById<MyTextView>(view, id) ?: return@findViews null
            id = ResourceIds.time_image
            val timeImage = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@findViews null
            LayoutScheduleMessageDialogBinding(root, dateImage, editDate, editTime, root, subtitle, timeImage)
        }
        binding = foundBinding
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Set by showPreview before the preview opens, so a later call after another time change
     * returns early.
     */
    @JvmField var previewShown = false
    /**
     * Read before any picker fills dateTime, so it records whether the caller passed a date.
     */
    private var noDateSet = dateTime == null
    /**
     * Taken once at construction, so picker defaults come from that moment, not from when a picker
     * opens.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Runs after the fields above are initialized, which it needs because it reads noDateSet and
     * calendar.
     */
    init {
        with(binding) {
            editDate.setOnClickListener(DialogButtonClickListener(this@ScheduleMessageDialog, 0))
            editTime.setOnClickListener(DialogButtonClickListener(this@ScheduleMessageDialog, 1))
        }
        // With no date given the fields show a placeholder one hour ahead, while dateTime itself
        // stays null until a date is picked.
        displayDateTime(dateTime ?: DateTime().plusHours(1))

        if (noDateSet) {
            showDatePicker()
        } else {
            showPreview()
        }
    }

    fun showDatePicker() {
        val year = dateTime?.year ?: calendar.get(Calendar.YEAR)
        // Joda months run 1 to 12 and the picker's run 0 to 11, so March is 3 in Joda and 2 here.
        val month = dateTime?.monthOfYear?.minus(1) ?: calendar.get(Calendar.MONTH)
        val day = dateTime?.dayOfMonth ?: calendar.get(Calendar.DAY_OF_MONTH)

        val listener = DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
            dateTime = (dateTime ?: DateTime()).withDate(selectedYear, selectedMonth + 1, selectedDay)
            showTimePicker()
        }
        val dialog = DatePickerDialog(activity, Style2.MyDialogTheme, listener, year, month, day)
        // Only blocks past days; an earlier hour today is still possible, which isTimeInFuture
        // catches later.
        dialog.datePicker.minDate = System.currentTimeMillis()
        dialog.show()

        // Buttons only exist once the dialog is shown, so this must follow show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
            text = activity.getString(StringIds.cancel)
            setOnClickListener { dialog.dismiss() }
            setTextColor(accentColor)
        }

        // Looks up the platform's header view by name; 0 means the platform has none, so it is
        // skipped.
        val datePickerHeaderId = Resources.getSystem().getIdentifier("date_picker_header", "id", "android")

        if(datePickerHeaderId != 0){
            dialog.datePicker.findViewById<View?>(datePickerHeaderId)?.setBackgroundColor(activity.getBackground())
        }

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(accentColor)
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(accentColor)
    }

    private fun showPreview() {
        if (previewShown) {
            return
        }
        val builder = activity.getAlertDialogBuilder()
        builder.setPositiveButton(StringIds.ok, null)
        builder.setNegativeButton(StringIds.cancel, null)

        previewShown = true

        activity.setupDialogStuff(binding.root, builder, StringIds.schedule_message, ScheduleMessagePreviewListener(this))
    }

    fun showTimePicker() {
        // Defaults to the next hour, capped at 23 so a late-evening start such as 23:40 gives 23,
        // not 24.
        val hours = dateTime?.hourOfDay ?: (calendar[Calendar.HOUR_OF_DAY] + 1).coerceAtMost(23)
        // The result is capped at 59 so the picker always gets a valid minute.
        val minutes = dateTime?.minuteOfHour ?: calendar[Calendar.MINUTE].plus(5).roundToClosestMultipleOf(5).coerceAtMost(59)
        // Under the system theme the Material picker follows the device's 12 or 24 hour setting;
        // otherwise the platform dialog uses the app theme.
        if(activity.getConfig().isUsingSystemTheme) {
            val timeFormat = if (DateFormat.is24HourFormat(activity)) {
                TimeFormat.CLOCK_24H
            } else {
                TimeFormat.CLOCK_12H
            }
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(timeFormat)
                .setHour(hours)
                .setMinute(minutes)
                .build()
            picker.addOnPositiveButtonClickListener(DialogClickListener2(3, this, picker))
            picker.show(activity.supportFragmentManager, "")
        } else {
            // Inside run, this is the listener, which is handed to the dialog as its time-set
            // callback.
            TimePickerListener(this@ScheduleMessageDialog).run {
                val dialog = TimePickerDialog(activity, Style2.MyDialogTheme, this, hours, minutes, DateFormat.is24HourFormat(activity))
                dialog.show()
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).apply {
                    text = activity.getString(StringIds.cancel)
                    setOnClickListener { dialog.dismiss() }
                    setTextColor(accentColor)
                }
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(accentColor)
                dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(accentColor)
            }
        }
    }

    fun updateDateTime(hours: Int, minutes: Int) {
        // Keeps the picked date and replaces only hour and minute.
        dateTime = dateTime?.withHourOfDay(hours)?.withMinuteOfHour(minutes)
        // A past time reopens the time picker, and isTimeInFuture shows the warning toast.
        if (isTimeInFuture()) {
            displayDateTime(dateTime!!)
            showPreview()
        } else {
            showTimePicker()
        }
    }

    private fun displayDateTime(dateTime: DateTime) {
        val dateFormat = activity.getConfig().dateFormat
        val timeFormat = activity.getTimeFormat()
        with(binding) {
            // The date pattern comes from the app config and the time pattern from the activity,
            // both applied by Joda's toString.
            editDate.text = dateTime.toString(dateFormat)
            editTime.text = dateTime.toString(timeFormat)
        }
    }

    fun isTimeInFuture(): Boolean {
        // A null dateTime passes the check, and a time equal to now counts as past.
        val wrongTime = dateTime != null && dateTime!!.millis <= System.currentTimeMillis()
        if (wrongTime) {
            activity.toast(StringIds.must_pick_time_in_the_future)
        }
        return !wrongTime
    }
}
