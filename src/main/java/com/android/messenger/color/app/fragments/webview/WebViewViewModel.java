/*
 * A BaseViewModel subclass that adds no members of its own.
 */
package com.android.messenger.color.app.fragments.webview;

import com.android.messenger.color.core.common.BaseViewModel;

public final class WebViewViewModel extends BaseViewModel {
}
