/*
 * List row that wraps one theme detail, uses kind 0, and hands equality, hashing and text all to
 * that detail.
 */
package theme;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeDetailModel extends ListItemModel {
    public final ThemeDetail themeDetail;

    public ThemeDetailModel(ThemeDetail themeDetail) {
        super(0);
        // A null detail is rejected here, which lets equals and hashCode call the detail without
        // null checks.
        Intrinsics.checkNotNullParameter(themeDetail, "themeDetail");
        this.themeDetail = themeDetail;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeDetailModel)) {
            return false;
        }
        ThemeDetailModel themeDetailModel = (ThemeDetailModel) other;
        // Equality rests wholly on ThemeDetail.equals, so two rows with equal details are equal
        // even when they are different objects.
        if (themeDetail.equals(themeDetailModel.themeDetail)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return themeDetail.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "MyThemeDetailModel(themeDetail=" + themeDetail + ")";
    }
}
