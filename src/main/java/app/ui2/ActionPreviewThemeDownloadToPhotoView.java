/*
 * Carries the arguments for one navigation action from the theme preview-download screen to the
 * photo viewer: an array of image strings and one image string. The values sit in a key map and
 * are copied into a Bundle when requested. equals and hashCode compare by content, so two actions
 * with equal arguments count as equal.
 */
package app.ui2;

import android.os.Bundle;

import java.util.Arrays;
import java.util.HashMap;

import app.resources2.ResourceIds;
import androidx.navigation.NavDirections;

public final class ActionPreviewThemeDownloadToPhotoView implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Both arguments are required. A null images array throws before anything is stored, while a
     * null image throws after images is already in the map.
     */
    public ActionPreviewThemeDownloadToPhotoView(String[] images, String image) {
        if (images == null) {
            throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("images", images);
        if (image == null) {
            throw new IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("image", image);
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is made on each call. A key is copied only if it is present, and after the
        // constructor both keys always are.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("images")) {
            bundle.putStringArray("images", (String[]) this.arguments.get("images"));
        }
        if (this.arguments.containsKey("image")) {
            bundle.putString("image", (String) this.arguments.get("image"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return ResourceIds.action_previewThemeDownloadFragment_to_photoViewFragment;
    }

    public String[] getImages() {
        return (String[]) this.arguments.get("images");
    }

    public String getImage() {
        return (String) this.arguments.get("image");
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object != null && ActionPreviewThemeDownloadToPhotoView.class == object.getClass()) {
                ActionPreviewThemeDownloadToPhotoView that = (ActionPreviewThemeDownloadToPhotoView) object;
                // Comparing the negated presence flags gives the same result as comparing the
                // flags themselves.
                if (!this.arguments.containsKey("images") != !that.arguments.containsKey("images")) {
                    return false;
                }
                if (getImages() != null) {
                    // The arrays are compared element by element, so two separate arrays holding
                    // equal strings count as equal.
                    if (!Arrays.equals(getImages(), that.getImages())) {
                        return false;
                    }
                } else if (that.getImages() != null) {
                    return false;
                }
                if (this.arguments.containsKey("image") != that.arguments.containsKey("image")) {
                    return false;
                }
                return getImage() == null ? that.getImage() == null : getImage().equals(that.getImage());
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier chain with the action id added last. Arrays.hashCode agrees
        // with the element-wise comparison in equals, so equal actions always get equal hashes.
        return ((((31 + Arrays.hashCode(getImages())) * 31) + (getImage() != null ? getImage().hashCode() : 0)) * 31) + ResourceIds.action_previewThemeDownloadFragment_to_photoViewFragment;
    }

    @Override
    public String toString() {
        return "ActionPreviewThemeDownloadFragmentToPhotoViewFragment(actionId=" + ResourceIds.action_previewThemeDownloadFragment_to_photoViewFragment + "){images=" + getImages() + ", image=" + getImage() + "}";
    }
}
