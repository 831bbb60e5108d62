package com.android.messenger.color.app.helpers;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener that runs the given callback. Every branch, including default for any unlisted
 * actionId, calls callback.invoke(), so actionId does not change what a click does.
 */
public final class PreviewClickListener implements View.OnClickListener {

    public final int actionId;
    public final Function0 callback;

    public PreviewClickListener(int actionId, Function0 callback) {
        this.actionId = actionId;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        Function0 callback = this.callback;
        switch (action) {
            case 0:
                callback.invoke();
                break;
            case 1:
                callback.invoke();
                break;
            case 2:
                callback.invoke();
                break;
            default:
                callback.invoke();
                break;
        }
    }
}
