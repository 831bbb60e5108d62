/*
 * One click listener class shared by two buttons. Index 0 logs a terms-of-use click and opens the
 * terms of service; any other index logs a policy click and opens the privacy policy.
 */
package app.theme;

import android.view.View;

import com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultAppClickListener implements View.OnClickListener {
	public final int index;
	public final StartedDefaultAppFragment fragment;
	
	public DefaultAppClickListener(final StartedDefaultAppFragment fragment, final int index) {
		this.index = index;
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(final View view) {
		switch (index) {
			default:
				// Throws if the fragment is null, before any event is logged.
				Intrinsics.checkNotNullParameter(this.fragment, "this$0");
				this.fragment.pushActionEvent("click", "btn_policy");
				this.fragment.openPrivacyPolicy();
				break;
			case 0:
				Intrinsics.checkNotNullParameter(this.fragment, "this$0");
				this.fragment.pushActionEvent("click", "btn_term_of_use");
				this.fragment.openTermsOfService();
		}
	}
}
