/*
 * Click handler shared by buttons of the rating sheet, with the constructor's action code choosing
 * the behaviour. Code 0 only dismisses the sheet. Any other code is the rate button: it flags the
 * next resume to be skipped, logs a click event, sends the user to feedback mail or the store page
 * depending on the stars given, and then dismisses.
 */
package com.android.messenger.color.app.fragments.rate;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import app.ui.binding.RatingBottomSheetBinding;

import app.resources2.StringIds;

import app.tasks.ResumeManagerBase;

public final class RatingBottomSheetClickListener implements View.OnClickListener {
    public final int action;
    public final RatingBottomSheet sheet;

    public RatingBottomSheetClickListener(RatingBottomSheet sheet, int action) {
        this.action = action;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        RatingBottomSheet sheet = this.sheet;
        // Every code other than 0 falls into the rate branch, not just 1.
        switch (i) {
            case 0:
                int i2 = RatingBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                return;
            default:
                int i3 = RatingBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Set on the shared ResumeManagerBase instance before the mail or store screen is
                // opened.
                ResumeManagerBase.getInstance().skipNextResume = true;
                sheet.pushActionEvent("click", "btn_rate");
                RatingBottomSheetBinding ratingBottomSheetBinding = sheet.binding;
                // Reading the binding before it is set throws through the Kotlin helper, so the
                // rating is never read from a null binding.
                if (ratingBottomSheetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (((RatingBar) ratingBottomSheetBinding.ratingBar).getRating() < 4.0f) {
                    // Low ratings open the feedback mail instead of the store page
                    Context context = sheet.getContext();
                    // A detached sheet has no context, and null is then passed as the app name.
                    // Example: 3.5 stars is below 4.0, so mail is used; 4.0 opens the store page.
                    String string = context != null ? context.getString(StringIds.app_name) : null;
                    RatingBottomSheetMailToUsKt.mailToUs(sheet, string);
                } else {
                    RatingBottomSheetShowAppInMarketKt.showAppInMarket(sheet);
                }
                sheet.dismiss();
                return;
        }
    }
}
