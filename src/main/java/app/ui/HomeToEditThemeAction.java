/*
 * Navigation directions from home to theme editing, carrying one theme detail that may be null.
 * The constructor always stores the key, even for null, so getArguments always writes a
 * themeDetail entry and equals compares both key presence and value. hashCode and toString also
 * include the action id from ResourceIds.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import app.resources2.ResourceIds;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

public final class HomeToEditThemeAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public HomeToEditThemeAction(ThemeDetail themeDetail) {

        // Both branches store the same value; what matters is that the key exists even when
        // themeDetail is null.
        if (themeDetail == null) {
            arguments.put("themeDetail", null);
        } else {
            arguments.put("themeDetail", themeDetail);

        }
    }

    public final ThemeDetail getThemeDetail() {
        return (ThemeDetail) arguments.get("themeDetail");
    }

    @Override public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) arguments.get("themeDetail");
            // A null detail always goes through putParcelable, so the bundle holds an explicit
            // null; a non-null detail is stored as Parcelable if its class implements it,
            // otherwise as Serializable, otherwise an exception is thrown.
            if (Parcelable.class.isAssignableFrom(ThemeDetail.class) || themeDetail == null) {
                __result.putParcelable("themeDetail", (Parcelable) Parcelable.class.cast(themeDetail));
            } else if (Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                __result.putSerializable("themeDetail", (Serializable) Serializable.class.cast(themeDetail));
            } else {
                throw new UnsupportedOperationException(ThemeDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override public int getActionId() {
        return ResourceIds.action_homeFragment_to_editThemeFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeToEditThemeAction that = (HomeToEditThemeAction) object;
        if (arguments.containsKey("themeDetail") != that.arguments.containsKey("themeDetail")) {
            return false;
        }
        // Null-safe comparison: two null details are equal, while a null and a non-null detail are
        // not.
        if (getThemeDetail() != null ? !getThemeDetail().equals(that.getThemeDetail()) : that.getThemeDetail() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // A null detail contributes 0, which keeps the hash consistent with equals treating two
        // nulls as equal; the action id is folded in with the usual 31 multiplier.
        __result = 31 * __result + (getThemeDetail() != null ? getThemeDetail().hashCode() : 0);
        __result = 31 * __result + ResourceIds.action_homeFragment_to_editThemeFragment;
        return __result;
    }

    @Override
    public  String toString() {
        // Prints the detail through its own toString, or null.
        return "ActionHomeFragmentToEditThemeFragment(actionId="
                + ResourceIds.action_homeFragment_to_editThemeFragment
                + "){themeDetail=" + getThemeDetail()
                + "}";
    }
}
