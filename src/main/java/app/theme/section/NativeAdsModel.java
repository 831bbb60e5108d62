/*
 * A view-type-4 list entry wrapping a UiState for an ad; the state may be null, and equality and
 * hashing both handle that case.
 */
package app.theme.section;


import kotlin.jvm.internal.Intrinsics;
import com.android.messenger.color.core.common.UiState;

public final class NativeAdsModel extends ThemeListItem {
    public final UiState ad;

    /**
     * There is no null check here, unlike the theme items, so a null state is accepted.
     */
    public NativeAdsModel(UiState uiState) {
        super(4);
        this.ad = uiState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeAdsModel)) {
            return false;
        }
        // Intrinsics.areEqual counts two null states as equal and otherwise delegates to
        // UiState.equals.
        if (!Intrinsics.areEqual(this.ad, ((NativeAdsModel) obj).ad)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        UiState uiState = this.ad;
        return uiState == null ? 0 : uiState.hashCode();
    }

    @Override
    public final String toString() {
        return "NativeAdsModel(ad=" + this.ad + ")";
    }
}
