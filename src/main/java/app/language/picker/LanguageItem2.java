/*
 * Describes one selectable language: its label string resource, language and country codes for
 * building a `Locale`, an icon, and display flags. It is a value type, so `equals`, `hashCode` and
 * `toString` all cover the same seven fields.
 */
package app.language.picker;

import android.graphics.Typeface;

import app.resources2.DrawableIds;
import app.resources2.StringIds;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class LanguageItem2 {
    public final int iconRes;
    public final String language;
    public final int languageResource;
    public final String country;
    public final boolean shouldShowDetails;
    /**
     * Not final and included in `equals` and `hashCode`, so changing it after the item is stored
     * in a hashed collection changes its hash.
     */
    public boolean isDefault;
    public final boolean isWhiteText;

    public final Typeface typeface;

    /**
     * Two items are equal only when all seven fields match. The cheap `int` comparison of
     * `languageResource` runs first, and the codes and typeface are compared with null-tolerant
     * equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem2)) {
            return false;
        }
        LanguageItem2 other = (LanguageItem2) obj;
        if (this.languageResource != other.languageResource) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, other.language) || !Intrinsics.areEqual(this.country, other.country) || this.iconRes != other.iconRes || this.shouldShowDetails != other.shouldShowDetails || this.isDefault != other.isDefault || this.isWhiteText != other.isWhiteText || !Intrinsics.areEqual(this.typeface, other.typeface)) {
            return false;
        }
        return true;
    }

    /**
     * Multiplies the running total by 31 before adding each field, in the same order as `equals`.
     * Booleans count as 1 or 0, and a null `typeface` adds 0.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.languageResource) * 31;
        int languageHash = (hashCode + Objects.hashCode(this.language)) * 31;
        int iconHash = (((languageHash + Objects.hashCode(this.country)) * 31) + this.iconRes) * 31;
        int detailsHash = (iconHash + (this.shouldShowDetails ? 1 : 0)) * 31;
        int defaultHash = (detailsHash + (this.isDefault ? 1 : 0)) * 31;
        int whiteTextHash = (defaultHash + (this.isWhiteText ? 1 : 0)) * 31;
        int typefaceHash = 0;
        Typeface typeface = this.typeface;
        if (typeface != null) {
            typefaceHash = typeface.hashCode();
        }
        return whiteTextHash + typefaceHash;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LanguageItem(languageResource=");
        sb.append(this.languageResource);
        sb.append(", language=");
        sb.append(this.language);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", iconRes=");
        sb.append(this.iconRes);
        sb.append(", shouldShowDetails=");
        sb.append(this.shouldShowDetails);
        sb.append(", isDefault=");
        sb.append(this.isDefault);
        sb.append(", isWhiteText=");
        sb.append(this.isWhiteText);
        sb.append(", typeface=");
        sb.append(this.typeface);
        sb.append(")");
        return sb.toString();
    }

    /** Each set bit of {@code defaultsMask} replaces the matching argument with its default. */
    public LanguageItem2(int languageResource, String language, String country, int iconRes, boolean shouldShowDetails, int defaultsMask) {
        // Mask bits: 1 is `languageResource`, 2 is `language`, 4 is `country`, 8 is `iconRes`, 16
        // is `shouldShowDetails`. Example: a mask of 9 keeps the given codes and flag but takes
        // the default label and icon.
        this.languageResource = (defaultsMask & 1) != 0 ? StringIds.english : languageResource;
        this.iconRes = (defaultsMask & 8) != 0 ? DrawableIds.ic_en : iconRes;
        this.language = (defaultsMask & 2) != 0 ? "" : language;
        this.country = (defaultsMask & 4) != 0 ? "" : country;
        this.shouldShowDetails = (defaultsMask & 16) != 0 ? false : shouldShowDetails;
        // These three are always false or null after construction, whatever the arguments are.
        this.isDefault = false;
        this.isWhiteText = false;
        this.typeface = null;
    }
}
