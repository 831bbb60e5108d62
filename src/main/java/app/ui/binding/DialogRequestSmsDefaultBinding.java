package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for dialog_request_sms_default: the accept button and the policy link of the request to
 * become the default SMS app.
 */
public final class DialogRequestSmsDefaultBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView btnAccept;

    @NonNull
    public final TextView tvPolicy;

    public DialogRequestSmsDefaultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept, @NonNull TextView tvPolicy) {
        this.rootView = rootView;
        this.btnAccept = btnAccept;
        this.tvPolicy = tvPolicy;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
