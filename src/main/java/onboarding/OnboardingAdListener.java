/*
 * An AdCallback that runs a supplied callback on ad events, with the exact behavior chosen by a
 * mode number fixed at construction.
 */
package onboarding;

import callbacks.AdCallback;

import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnboardingAdListener extends AdCallback {

    public final Function0<Unit> adLoadedListener;

    public final int case0;

    public OnboardingAdListener(int caseN, Function0<Unit> listener) {
        this.case0 = caseN;
        this.adLoadedListener = listener;
    }


    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Mode 1 runs the superclass handling and then the callback; every other mode runs only
        // the superclass handling.
        switch (case0) {
            case 1: {
                super.onAdFailedToLoad(error);
                this.adLoadedListener.invoke();
                break;
            }
            default: {
                super.onAdFailedToLoad(error);
                break;
            }
        }
    }
    @Override
    public void onNextAction() {
        // Every mode runs the callback; only mode 1 runs the superclass step first and then falls
        // into case 2, so mode 2 and the default behave alike.
        switch (case0) {
            case 1: {
                super.onNextAction();
                // falls through
            }
            case 2: {
                this.adLoadedListener.invoke();
                break;
            }
            default: {
                this.adLoadedListener.invoke();
                break;
            }
        }

    }
}
