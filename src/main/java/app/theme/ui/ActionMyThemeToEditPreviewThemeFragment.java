/*
 * Describes one navigation action and its required themeDetail argument for the NavController. The
 * constructor stores the ThemeDetail in the arguments map under "themeDetail", and getArguments
 * copies it into a Bundle under the same key. getThemeDetail, equals, hashCode and toString all
 * read that map entry. Because the action id is fixed, two instances are equal exactly when their
 * theme details are equal.
 */
package app.theme.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public final class ActionMyThemeToEditPreviewThemeFragment implements NavDirections {
    public final HashMap arguments;

    public ActionMyThemeToEditPreviewThemeFragment(ThemeDetail themeDetail) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // A null value throws at construction, so the map starts out with a non-null entry.
        if (themeDetail != null) {
            hashMap.put("themeDetail", themeDetail);
            return;
        }
        throw new IllegalArgumentException("Argument \"themeDetail\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final int getActionId() {
        return ResourceIds.action_myTheme_to_editPreviewThemeFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) this.arguments.get("themeDetail");
            // The check is made on the ThemeDetail class, not on the instance, so the same branch
            // runs on every call. The Parcelable path is taken whenever the class implements
            // Parcelable.
            if (!Parcelable.class.isAssignableFrom(ThemeDetail.class) && themeDetail != null) {
                if (!Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                    // This is reached only when ThemeDetail implements neither Parcelable nor
                    // Serializable and the value is non-null.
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
        ActionMyThemeToEditPreviewThemeFragment actionMyThemeToEditPreviewThemeFragment = (ActionMyThemeToEditPreviewThemeFragment) obj;
        if (this.arguments.containsKey("themeDetail") != actionMyThemeToEditPreviewThemeFragment.arguments.containsKey("themeDetail")) {
            return false;
        }
        if (getThemeDetail() == null ? actionMyThemeToEditPreviewThemeFragment.getThemeDetail() == null : getThemeDetail().equals(actionMyThemeToEditPreviewThemeFragment.getThemeDetail())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With a null detail the result is (0 + 31) * 31 + action id, which is 961 plus the id.
        return ((getThemeDetail() != null ? getThemeDetail().hashCode() : 0) + 31) * 31 + ResourceIds.action_myTheme_to_editPreviewThemeFragment;
    }

    @Override
    public final String toString() {
        return "ActionMyThemeToEditPreviewThemeFragment(actionId=" + ResourceIds.action_myTheme_to_editPreviewThemeFragment + "){themeDetail=" + getThemeDetail() + "}";
    }
}
