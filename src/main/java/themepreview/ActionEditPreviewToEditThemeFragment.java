/*
 * Describes one navigation action from the theme preview screen to the theme editing screen,
 * carrying a single ThemeDetail. The constructor stores the detail in a map under the
 * "themeDetail" key. getArguments packs that map into a Bundle, and getThemeDetail, equals,
 * hashCode and toString read the same map back. getActionId supplies the navigation resource id
 * the action targets.
 */
package themepreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

import resources.R;

public final class ActionEditPreviewToEditThemeFragment implements NavDirections {

    /**
     * Raw map keyed by argument name. The constructor always puts "themeDetail" into it, even when
     * the value passed is null.
     */
    public final HashMap arguments = new HashMap();

    public ActionEditPreviewToEditThemeFragment(ThemeDetail themeDetail) {
        arguments.put("themeDetail", themeDetail);
    }

    @Override
    public final Bundle getArguments() {
        // The returned Bundle is empty only if the key is absent, and the constructor never leaves
        // it absent.
        Bundle bundle = new Bundle();
        if (arguments.containsKey("themeDetail")) {
            ThemeDetail themeDetail = (ThemeDetail) arguments
                .get(
                    "themeDetail"
                );
            // The branch is chosen from the declared class, not from the value. If ThemeDetail is
            // Parcelable it is written with putParcelable. A null value also takes this branch,
            // because casting null always succeeds, so the Bundle then holds a null entry under
            // the key.
            if (
                Parcelable.class.isAssignableFrom(ThemeDetail.class)
                    || themeDetail == null
            ) {
                bundle.putParcelable(
                    "themeDetail",
                    (Parcelable) Parcelable.class.cast(themeDetail)
                );
            } else {
                // Fallback for a Serializable ThemeDetail. A type that is neither throws
                // UnsupportedOperationException here, when the arguments are requested, not when
                // the direction is constructed.
                if (Serializable.class.isAssignableFrom(ThemeDetail.class)) {
                    bundle.putSerializable(
                        "themeDetail",
                        (Serializable) Serializable.class.cast(themeDetail)
                    );
                } else {
                    throw new UnsupportedOperationException(
                        ThemeDetail.class.getName()
                            .concat(" must implement Parcelable or Serializable or must be an Enum.")
                    );
                }
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_editPreview_to_editThemeFragment;
    }

    public final ThemeDetail getThemeDetail() {
        return (ThemeDetail) arguments.get("themeDetail");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null) {
                Class cls = object.getClass();
                if (ActionEditPreviewToEditThemeFragment.class == cls) {
                    ActionEditPreviewToEditThemeFragment actionEditPreviewToEditThemeFragment =
                        (ActionEditPreviewToEditThemeFragment) object;
                    // Two directions are equal only when both hold the key or both lack it, and
                    // their details are equal by ThemeDetail.equals. Two null details count as
                    // equal.
                    if (arguments.containsKey("themeDetail") != actionEditPreviewToEditThemeFragment.arguments.containsKey("themeDetail")) {
                        return false;
                    } else {
                        if (getThemeDetail() != null
                                ? !getThemeDetail().equals(actionEditPreviewToEditThemeFragment.getThemeDetail())
                                : actionEditPreviewToEditThemeFragment.getThemeDetail() != null) {
                            return false;
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the action id with the detail's hash as id + (31 + h) * 31. For a null detail h is
        // 0, so the result is the action id plus 961.
        return
            R.id.action_editPreview_to_editThemeFragment
                + (
                    31
                        + (
                        getThemeDetail() != null
                            ? getThemeDetail()
                            .hashCode()
                            : 0
                    )
                )
                * 31;
    }

    @Override
    public final String toString() {
        return
            "ActionEditPreviewToEditThemeFragment(actionId="
                + R.id.action_editPreview_to_editThemeFragment
                + "){themeDetail="
                + getThemeDetail()
                + "}";
    }
}
