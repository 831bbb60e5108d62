/*
 * Navigation directions from home to the theme download preview, carrying a theme detail that must
 * not be null. The constructor rejects null, so getArguments always writes a real detail, as
 * Parcelable or Serializable depending on what ThemeDetail implements. equals and hashCode compare
 * the detail and fold in the action id.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import app.resources2.ResourceIds;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

public final class HomeToPreviewThemeDownloadAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public HomeToPreviewThemeDownloadAction(ThemeDetail themeDetail) {
        // Fails at construction, so a missing detail is reported where the action is built rather
        // than when the destination reads its arguments.
        if (themeDetail == null) {
            throw new IllegalArgumentException("Argument \"themeDetail\" is marked as non-null but was passed a null value.");
        }
        arguments.put("themeDetail", themeDetail);
    }

    public final ThemeDetail getThemeDetail() {
        return (ThemeDetail) arguments.get("themeDetail");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) arguments.get("themeDetail");
            // Given the constructor check the null test never holds here, so the choice rests only
            // on whether ThemeDetail implements Parcelable.
            if (Parcelable.class.isAssignableFrom(ThemeDetail.class) || themeDetail == null) {
                __result.putParcelable("themeDetail", (Parcelable) Parcelable.class.cast(themeDetail));
            } else if (Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                __result.putSerializable("themeDetail", (Serializable) Serializable.class.cast(themeDetail));
            } else {
                // Depends on the class, not on the value, so if reached it throws for every
                // instance.
                throw new UnsupportedOperationException(ThemeDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return ResourceIds.action_homeFragment_to_previewThemeDownloadFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeToPreviewThemeDownloadAction that = (HomeToPreviewThemeDownloadAction) object;
        if (arguments.containsKey("themeDetail") != that.arguments.containsKey("themeDetail")) {
            return false;
        }
        // Both details are non-null after construction, so this comes down to ThemeDetail.equals.
        if (getThemeDetail() != null ? !getThemeDetail().equals(that.getThemeDetail()) : that.getThemeDetail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Example: a detail whose hash is h gives 31 + h here, and the final result is 31 * (31 +
        // h) plus the action id.
        __result = 31 * __result + (getThemeDetail() != null ? getThemeDetail().hashCode() : 0);
        __result = 31 * __result + ResourceIds.action_homeFragment_to_previewThemeDownloadFragment;
        return __result;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToPreviewThemeDownloadFragment(actionId="
                + ResourceIds.action_homeFragment_to_previewThemeDownloadFragment
                + "){themeDetail=" + getThemeDetail()
                + "}";
    }

}
