/*
 * Holds a fixed sixteen-entry palette of packed ARGB color ints and the currently chosen text
 * color, which starts as null until something sets it. selectedTextColor is the writable state and
 * colorStateFlow is a read-only view of that same flow, so collectors of colorStateFlow see every
 * value written to selectedTextColor.
 */
package com.android.messenger.color.app.fragments.color_text;

import android.graphics.Color;

import kotlinx.coroutines.flow.StateFlowKt;

import com.android.messenger.color.core.common.BaseViewModel;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class ColorTextViewModel extends BaseViewModel {
    /**
     * Built once in the constructor from hex strings; Color.parseColor throws
     * IllegalArgumentException on a malformed string, so a bad edit to this list makes
     * construction of the view model fail.
     */
    public final ArrayList<Integer> colorPalette;
    public final MutableStateFlow selectedTextColor;
    public final StateFlow colorStateFlow;

    public ColorTextViewModel() {
        ArrayList<Integer> colorPalette = CollectionsKt.arrayListOf(new Integer[]{
                Integer.valueOf(Color.parseColor("#EF4444")), Integer.valueOf(Color.parseColor("#F97316")),
                Integer.valueOf(Color.parseColor("#FACC15")), Integer.valueOf(Color.parseColor("#4ADE80")),
                Integer.valueOf(Color.parseColor("#2DD4BF")), Integer.valueOf(Color.parseColor("#3B82F6")),
                Integer.valueOf(Color.parseColor("#6467F2")), Integer.valueOf(Color.parseColor("#EC4899")),
                Integer.valueOf(Color.parseColor("#F43F5E")), Integer.valueOf(Color.parseColor("#D946EF")),
                Integer.valueOf(Color.parseColor("#8B5CF6")), Integer.valueOf(Color.parseColor("#0EA5E9")),
                Integer.valueOf(Color.parseColor("#10B981")), Integer.valueOf(Color.parseColor("#84CC16")),
                Integer.valueOf(Color.parseColor("#FFFFFF")), Integer.valueOf(Color.parseColor("#000000"))});
        this.colorPalette = colorPalette;
        // Null means no color chosen yet, so a collector must handle null before treating the
        // value as an int.
        MutableStateFlow selectedTextColor = StateFlowKt.MutableStateFlow(null);
        this.selectedTextColor = selectedTextColor;
        this.colorStateFlow = FlowKt.asStateFlow(selectedTextColor);
    }
}
