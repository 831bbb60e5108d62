/*
 * Rebuilds the preview screen's single required argument, a non-null ThemeDetail, from a Bundle
 * and exposes it through getThemeDetail. fromBundle is the only shown path that fills the argument
 * map. equals, hashCode and toString then compare or print the stored detail.
 */
package themepreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.android.messenger.color.core.database.messages.entities.ThemeDetail;

import java.io.Serializable;
import java.util.HashMap;

public final class EditPreviewThemeFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static EditPreviewThemeFragmentArgs fromBundle(Bundle bundle) {
        EditPreviewThemeFragmentArgs editPreviewThemeFragmentArgs =
            new EditPreviewThemeFragmentArgs();
        // Gives the Bundle this class's loader so it can resolve the app's ThemeDetail class when
        // it reads a parcelled entry.
        bundle.setClassLoader(EditPreviewThemeFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order: a missing key, then an unsupported type, then a null value.
        // Each failing check throws, so any returned object holds a non-null detail.
        if (!bundle.containsKey("themeDetail")) {
            throw new IllegalArgumentException(
                "Required argument \"themeDetail\" is missing and does not have an android:defaultValue"
            );
        } else {
            if (
                !Parcelable.class.isAssignableFrom(ThemeDetail.class)
                    && !Serializable.class.isAssignableFrom(ThemeDetail.class)
            ) {
                throw new UnsupportedOperationException(
                    ThemeDetail.class.getName()
                        .concat(" must implement Parcelable or Serializable or must be an Enum.")
                );
            } else {
                // A plain get returns whatever was stored under the key. The cast throws
                // ClassCastException if the entry holds some other type.
                ThemeDetail themeDetail =
                    (ThemeDetail) bundle.get("themeDetail");
                if (themeDetail == null) {
                    throw new IllegalArgumentException(
                        "Argument \"themeDetail\" is marked as non-null but was passed a null value."
                    );
                } else {
                    editPreviewThemeFragmentArgs.arguments.put("themeDetail", themeDetail);
                    return editPreviewThemeFragmentArgs;
                }
            }
        }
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
                if (EditPreviewThemeFragmentArgs.class == cls) {
                    EditPreviewThemeFragmentArgs editPreviewThemeFragmentArgs =
                        (EditPreviewThemeFragmentArgs) object;
                    // Same comparison as in the navigation direction: the key must be present in
                    // both or in neither, then the details are compared by ThemeDetail.equals,
                    // with two nulls counting as equal.
                    if (arguments.containsKey("themeDetail") != editPreviewThemeFragmentArgs.arguments.containsKey("themeDetail")) {
                        return false;
                    } else {
                        if (getThemeDetail() != null
                                ? !getThemeDetail().equals(editPreviewThemeFragmentArgs.getThemeDetail())
                                : editPreviewThemeFragmentArgs.getThemeDetail() != null) {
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
        // Returns the detail's hash plus 31. A detail hashing to 5 gives 36, and a null detail
        // gives 31.
        return 31 + (getThemeDetail() != null ? getThemeDetail().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "EditPreviewThemeFragmentArgs{themeDetail=" + getThemeDetail() + "}";
    }
}
