/*
 * Wraps one MyTextView, which getRoot returns for any kind because its switch has only a default
 * branch.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.messenger.color.core.ui.views.MyTextView;

public final class MyTextViewBinding implements ViewBinding {

    public final int kind;
    public final MyTextView textView;

    public MyTextViewBinding(@NonNull MyTextView rootView, @Nullable MyTextView textView, int kind) {
        this.kind = kind;
        // The field is assigned from the rootView argument, so getRoot returns the root text view.
        this.textView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (kind) {
            default:
                return this.textView;
        }
    }
}
