/*
 * List row that holds an ad state together with its position. It passes kind 1 to the base class,
 * where theme detail rows pass 0.
 */
package theme;

import com.android.messenger.color.core.common.UiState;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdModel extends ListItemModel {
    public final UiState ad;
    public final int index;

    public NativeAdModel(int i, UiState uiState) {
        super(1);
        this.index = i;
        this.ad = uiState;
    }

    /**
     * Two rows are equal when their indexes match and their ad states are equal, with two null
     * states counting as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeAdModel)) {
            return false;
        }
        NativeAdModel nativeAdModel = (NativeAdModel) other;
        if (this.index != nativeAdModel.index) {
            return false;
        }
        return Intrinsics.areEqual(this.ad, nativeAdModel.ad);
    }

    /**
     * The hash is the index hash times 31 plus the ad hash, so index 2 with a null ad gives 62.
     */
    public final int hashCode() {
        int result = Integer.hashCode(this.index) * 31;
        UiState uiState = this.ad;
        return result + (uiState == null ? 0 : uiState.hashCode());
    }

    public final String toString() {
        return "NativeAdsModel(index=" + this.index + ", ad=" + this.ad + ")";
    }
}
