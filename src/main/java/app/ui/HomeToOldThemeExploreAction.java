/*
 * Navigation directions from home to the older theme explore screen. The only constructor stores a
 * null category entity, and nothing shown changes it, so every instance holds the key with a null
 * value. getArguments therefore writes an explicit null parcelable, and any two instances compare
 * equal and share one hash.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import app.resources2.ResourceIds;

import com.android.messenger.color.core.database.messages.entities.CategoryEntity;

import java.io.Serializable;
import java.util.HashMap;

public final class HomeToOldThemeExploreAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public HomeToOldThemeExploreAction() {
        // The key must be present for getArguments and equals to see it; its value is null.
        arguments.put("categoryEntity", null);

    }

    public final CategoryEntity getCategoryEntity() {
        return (CategoryEntity) arguments.get("categoryEntity");

    }


    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("categoryEntity")) {
            CategoryEntity categoryEntity = (CategoryEntity) arguments.get("categoryEntity");
            // With a null entity the first condition holds, so putParcelable stores null whether
            // or not CategoryEntity implements Parcelable.
            if (Parcelable.class.isAssignableFrom(CategoryEntity.class) || categoryEntity == null) {
                __result.putParcelable("categoryEntity", (Parcelable) Parcelable.class.cast(categoryEntity));
            } else if (Serializable.class.isAssignableFrom(CategoryEntity.class)) {
                __result.putSerializable("categoryEntity", (Serializable) Serializable.class.cast(categoryEntity));
            } else {
                throw new UnsupportedOperationException(CategoryEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return ResourceIds.action_homeFragment_to_oldThemeExploreFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeToOldThemeExploreAction that = (HomeToOldThemeExploreAction) object;
        if (arguments.containsKey("categoryEntity") != that.arguments.containsKey("categoryEntity")) {
            return false;
        }
        // Two null entities compare equal, which is always the case here.
        if (getCategoryEntity() != null ? !getCategoryEntity().equals(that.getCategoryEntity()) : that.getCategoryEntity() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // The entity is null, so this step gives 31 and the final hash is 31 * 31 = 961 plus the
        // action id.
        __result = 31 * __result + (getCategoryEntity() != null ? getCategoryEntity().hashCode() : 0);
        __result = 31 * __result + ResourceIds.action_homeFragment_to_oldThemeExploreFragment;
        return __result;
    }

    @Override
    public String toString() {
        return "ActionHomeFragmentToOldThemeExploreFragment(actionId="
                + ResourceIds.action_homeFragment_to_oldThemeExploreFragment
                + "){categoryEntity=" + getCategoryEntity()
                + "}";
    }
}
