/*
 * ArrayAdapter whose drop-down rows reuse the normal row view and then restyle one TextView inside
 * it with a fixed text color, equal padding on every side and a solid background. The three values
 * are set once in the constructor and are exposed read-only.
 */
package com.android.messenger.color.core.ui.adapters;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class MyArrayAdapter<T> extends ArrayAdapter<T> {
    private final int backgroundColor;
    private final int padding;
    private final int textColor;

    public MyArrayAdapter(Context context, int textViewResourceId, T[] items, int textColor, int backgroundColor, int padding) {
        super(context, textViewResourceId, items);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.SpinnerAdapter
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Builds the row through getView, so the drop-down reuses convertView the same way the
        // closed view does. Styling is applied again on every call, so a reused view always ends
        // up with these values.
        View view = getView(position, convertView, parent);
        Intrinsics.checkNotNullExpressionValue(view, "getView(...)");
        TextView textView = (TextView) view.findViewById(16908308);
        textView.setTextColor(this.textColor);
        int i = this.padding;
        // Uses the same value on all four sides, in pixels; for example, padding 16 gives 16
        // pixels on each side.
        textView.setPadding(i, i, i, i);
        // Creates a new ColorDrawable on each call from the ARGB color int.
        textView.setBackground(new ColorDrawable(this.backgroundColor));
        return view;
    }

    public final int getPadding() {
        return this.padding;
    }

    public final int getTextColor() {
        return this.textColor;
    }
}
