/*
 * Immutable value holding two nullable colour strings. Its equals, hashCode and toString are all
 * derived from both fields, so two instances with the same strings compare equal and can act as
 * the same map key.
 */
package app.theme2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorData {

    /**
     * Either field may be null; equals treats two nulls as equal because Intrinsics.areEqual
     * handles null on both sides.
     */
    public final String textContextColor;
    public final String textConversationColor;

    public ThemeColorData(@Nullable String textContextColor, @Nullable String textConversationColor) {
        this.textContextColor = textContextColor;
        this.textConversationColor = textConversationColor;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The identity shortcut comes first, then the type check, then the fields are compared in
        // declaration order, so the method stops at the first field that differs.
        if (this == other) {
            return true;
        } else if (!(other instanceof ThemeColorData)) {
            return false;
        } else {
            ThemeColorData data = (ThemeColorData) other;
            if (!Intrinsics.areEqual(this.textContextColor, data.textContextColor)) {
                return false;
            } else if (!Intrinsics.areEqual(this.textConversationColor, data.textConversationColor)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @NonNull
    @Override
    public final String toString() {
        return "ThemeColorData(textContextColor=" + this.textContextColor + ", textConversationColor=" + this.textConversationColor + ")";
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0. For example, with both fields null the result is 0*31+0 = 0;
        // with only the second null it is the first string's hash times 31.
        int result = this.textContextColor == null ? 0 : this.textContextColor.hashCode();
        result = result * 31 + (this.textConversationColor == null ? 0 : this.textConversationColor.hashCode());
        return result;
    }

}
