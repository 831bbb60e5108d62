/*
 * Navigation action that carries one ThemeDetail from the old theme explore screen to the preview
 * download screen. The constructor stores the detail in an argument map. getArguments copies it
 * into a Bundle as Parcelable or Serializable, depending on what ThemeDetail implements, and
 * getActionId names the destination action. Equality and hashing compare the stored detail, so two
 * actions with equal details are interchangeable.
 */
package theme;

import android.os.Bundle;
import android.os.Parcelable;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public final class ToPreviewThemeDownloadAction implements NavDirections {
    public final HashMap arguments;

    /**
     * A null detail throws IllegalArgumentException, so every instance built here holds the key.
     */
    public ToPreviewThemeDownloadAction(ThemeDetail themeDetail) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (themeDetail == null) {
            throw new IllegalArgumentException("Argument \"themeDetail\" is marked as non-null but was passed a null value.");
        }
        hashMap.put("themeDetail", themeDetail);
    }

    @Override // androidx.navigation.NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // The key check leaves the Bundle empty if the map lacks the detail.
        if (hashMap.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) hashMap.get("themeDetail");
            // The check is made on the class, not the object, and a null detail also takes this
            // branch because casting null always succeeds.
            if (Parcelable.class.isAssignableFrom(ThemeDetail.class) || themeDetail == null) {
                bundle.putParcelable("themeDetail", (Parcelable) Parcelable.class.cast(themeDetail));
            } else if (Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                bundle.putSerializable("themeDetail", (Serializable) Serializable.class.cast(themeDetail));
            } else {
                // A detail type that is neither Parcelable nor Serializable fails when the
                // arguments are built, not when the action is constructed.
                throw new UnsupportedOperationException(ThemeDetail.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public final int getActionId() {
        return ResourceIds.action_oldThemeExploreFragment_to_previewThemeDownloadFragment;
    }

    public final ThemeDetail getThemeDetail() {
        return (ThemeDetail) this.arguments.get("themeDetail");
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ToPreviewThemeDownloadAction.class != other.getClass()) {
            return false;
        }
        ToPreviewThemeDownloadAction toPreviewThemeDownloadAction = (ToPreviewThemeDownloadAction) other;
        if (this.arguments.containsKey("themeDetail") != toPreviewThemeDownloadAction.arguments.containsKey("themeDetail")) {
            return false;
        }
        // Once key presence matches, the details are compared with equals, and two nulls count as
        // equal.
        return getThemeDetail() != null ? getThemeDetail().equals(toPreviewThemeDownloadAction.getThemeDetail()) : toPreviewThemeDownloadAction.getThemeDetail() == null;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the action id plus (detail hash + 31) * 31, so a detail hash of 0 gives the
        // action id plus 961.
        return ResourceIds.action_oldThemeExploreFragment_to_previewThemeDownloadFragment + (((getThemeDetail() != null ? getThemeDetail().hashCode() : 0) + 31) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionOldThemeExploreFragmentToPreviewThemeDownloadFragment(actionId=" + ResourceIds.action_oldThemeExploreFragment_to_previewThemeDownloadFragment + "){themeDetail=" + getThemeDetail() + "}";
    }
}
