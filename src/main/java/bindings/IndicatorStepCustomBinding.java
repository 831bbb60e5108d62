/*
 * Holds references to views of an already inflated layout; the constructor only stores them, and
 * getRoot hands back the outer LinearLayout that callers attach or set as content.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for custom_step_indicator: the three step markers.
 */
public final class IndicatorStepCustomBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View tvStepOne;

    @NonNull
    public final View tvStepThree;

    @NonNull
    public final View tvStepTwo;

    /**
     * The markers come in the order one, three, two rather than step order, so a positional caller
     * that swaps the last two binds the wrong views.
     */
    public IndicatorStepCustomBinding(@NonNull LinearLayout rootView, @NonNull View tvStepOne, @NonNull View tvStepThree, @NonNull View tvStepTwo) {
        this.rootView = rootView;
        this.tvStepOne = tvStepOne;
        this.tvStepThree = tvStepThree;
        this.tvStepTwo = tvStepTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
