/*
 * Routes a consent result to one of two activity handlers. The wrapped target is cast to a
 * ToolbarMenuClickListener, and its caseId picks the route: 0 goes to MainActivity with a
 * ConsentRequester, and any other value goes to RoutingActivity.
 */
package app.consent;

import com.android.messenger.color.app.activities.MainActivity;
import com.android.messenger.color.app.activities.RoutingActivity;
import com.android.messenger.color.app.activities.ToolbarMenuClickListener;

import userconsent.ConsentListener;
import userconsent.ConsentResult;

public final class ConsentDispatcher implements ConsentListener {
    public final CategoryRepository target;

    public ConsentDispatcher(CategoryRepository target) {
        this.target = target;
    }

    @Override
    public final void dispatch(ConsentResult consentInfo) {
        // If the stored target is not a ToolbarMenuClickListener, this cast throws
        // ClassCastException.
        ToolbarMenuClickListener listener = (ToolbarMenuClickListener) target;
        switch (listener.caseId) {
            case 0:
                MainActivity.onConsentCheckResult((ConsentRequester) listener.target, consentInfo);
                break;
            // Every nonzero caseId takes this branch, so listener.target must then be a
            // RoutingActivity.
            default:
                RoutingActivity.onConsentResult((RoutingActivity) listener.target, consentInfo);
                break;
        }
    }
}
