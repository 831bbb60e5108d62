/*
 * Receives the picked date, turns it into a DateTime starting from the current moment, attaches a
 * time of day, then stores it as selectedDate and displays it. On the first pick it also opens the
 * time picker.
 */
package app.dialog.listeners;


import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.android.messenger.color.app.dialogs.ScheduleMessageDialog;
import com.android.messenger.color.core.utility.extensions.IntKt;

import org.joda.time.DateTime;

import java.util.Calendar;

import wf.v_2;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final ScheduleMessageDialog dialog;

    public DatePickerListener(ScheduleMessageDialog controller) {
        this.dialog = controller;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ScheduleMessageDialog scheduleMessageDialog = this.dialog;
        Intrinsics.checkNotNullParameter(scheduleMessageDialog, "this$0");
        // First pick only: the time picker opens before the date is stored, leading the user on to
        // choose a time.
        if (scheduleMessageDialog.noDateSet) {
            scheduleMessageDialog.showTimePicker();
        }
        DateTime now = new DateTime();
        eh.a_2 chronology = now.p;
        // The picker's month counts from 0, hence month + 1 before the date is built.
        DateTime date = now.k(chronology.m().b(chronology.I().k(year, month + 1, dayOfMonth, now.p.t().b(now.o)), now.o));
        if (scheduleMessageDialog.selectedDate != null) {
            int hourOfDay = scheduleMessageDialog.selectedDate.d();
            Intrinsics.checkNotNull(scheduleMessageDialog.selectedDate);
            DateTime withSavedTime = date.l(hourOfDay, scheduleMessageDialog.selectedDate.e());
            date = withSavedTime;
        } else {
            // No earlier selection: the current hour plus one and the current minute plus five,
            // rounded to a multiple of 5, go to v_2.i with 23 and 59. At 14:30 that gives 15 and
            // 35.
            DateTime withNextSlot = date.l(v_2.i(scheduleMessageDialog.calendar.get(Calendar.HOUR_OF_DAY) + 1, 23), v_2.i(IntKt.roundToClosestMultipleOf(scheduleMessageDialog.calendar.get(Calendar.MINUTE) + 5, 5), 59));
            date = withNextSlot;
        }
        scheduleMessageDialog.selectedDate = date;
        // isTimeInFuture runs only when a date was already set; noDateSet is then cleared, so the
        // first-pick path runs once.
        if (!scheduleMessageDialog.noDateSet) {
            scheduleMessageDialog.isTimeInFuture();
        }
        scheduleMessageDialog.noDateSet = false;
        DateTime dateTime = scheduleMessageDialog.selectedDate;
        Intrinsics.checkNotNull(dateTime);
        scheduleMessageDialog.displayDateTime(dateTime);
    }
}
