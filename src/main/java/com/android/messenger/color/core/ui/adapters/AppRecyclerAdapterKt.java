/*
 * Has no members; an empty class in this package.
 */
package com.android.messenger.color.core.ui.adapters;

public final class AppRecyclerAdapterKt {
}
