/*
 * Describes a navigation action carrying an optional themeDetail argument for the NavController.
 * The constructor puts the key "themeDetail" into the map even when the value is null, so
 * getArguments writes that key into the Bundle. getThemeDetail, equals, hashCode and toString read
 * the same entry.
 */
package app.theme.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public final class ActionMyThemeToEditThemeFragment implements NavDirections {
    public final HashMap arguments;

    public ActionMyThemeToEditThemeFragment(ThemeDetail themeDetail) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null is accepted and stored under the key.
        hashMap.put("themeDetail", themeDetail);
    }

    @Override
    public final int getActionId() {
        return ResourceIds.action_myTheme_to_editThemeFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) this.arguments.get("themeDetail");
            // A null value skips the Serializable path and goes to putParcelable, so the Bundle
            // holds the key with a null value.
            if (!Parcelable.class.isAssignableFrom(ThemeDetail.class) && themeDetail != null) {
                if (!Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                    throw new UnsupportedOperationException(ThemeDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("themeDetail", (Serializable) Serializable.class.cast(themeDetail));
            } else {
                bundle.putParcelable("themeDetail", (Parcelable) Parcelable.class.cast(themeDetail));
            }
        }
        return bundle;
    }

    public final ThemeDetail getThemeDetail() {
        return (ThemeDetail) this.arguments.get("themeDetail");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionMyThemeToEditThemeFragment actionMyThemeToEditThemeFragment = (ActionMyThemeToEditThemeFragment) obj;
        if (this.arguments.containsKey("themeDetail") != actionMyThemeToEditThemeFragment.arguments.containsKey("themeDetail")) {
            return false;
        }
        // Details are compared with equals, and null matches only null.
        if (getThemeDetail() == null ? actionMyThemeToEditThemeFragment.getThemeDetail() == null : getThemeDetail().equals(actionMyThemeToEditThemeFragment.getThemeDetail())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a detail hash of 5 the result is (5 + 31) * 31 + action id, which is 1116 plus the
        // id.
        return ((getThemeDetail() != null ? getThemeDetail().hashCode() : 0) + 31) * 31 + ResourceIds.action_myTheme_to_editThemeFragment;
    }

    @Override
    public final String toString() {
        return "ActionMyThemeToEditThemeFragment(actionId=" + ResourceIds.action_myTheme_to_editThemeFragment + "){themeDetail=" + getThemeDetail() + "}";
    }
}
