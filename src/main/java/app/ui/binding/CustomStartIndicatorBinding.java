/*
 * Holds the root row and six step views of the first-run page indicator, all passed in through the
 * constructor, since the class has no inflate or bind of its own. Nothing is looked up or changed
 * here: the fields are final, and getRoot hands back the row typed only as View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for custom_start_indicator: the six step markers of the first-run pages.
 */
public final class CustomStartIndicatorBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View stepFive;

    @NonNull
    public final View stepFour;

    @NonNull
    public final View stepOne;

    @NonNull
    public final View stepSix;

    @NonNull
    public final View stepThree;

    @NonNull
    public final View stepTwo;

    /**
     * Parameters follow the field names sorted alphabetically rather than step order, so a call
     * site must pass five, four, one, six, three, two. All six are plain View, so a swap compiles
     * and wires the wrong marker.
     */
    public CustomStartIndicatorBinding(@NonNull LinearLayout rootView, @NonNull View stepFive, @NonNull View stepFour, @NonNull View stepOne, @NonNull View stepSix, @NonNull View stepThree, @NonNull View stepTwo) {
        this.rootView = rootView;
        this.stepFive = stepFive;
        this.stepFour = stepFour;
        this.stepOne = stepOne;
        this.stepSix = stepSix;
        this.stepThree = stepThree;
        this.stepTwo = stepTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
