/*
 * Receives results posted back to the edit-theme screen and copies the returned value into one of
 * the fragment's view-model override slots. The slot is picked by the type fixed at construction:
 * type 0 handles a text color, 1 a bubble, 2 a wallpaper, and any other value a background. For
 * text colors, the new color is paired with the other color already stored in the loaded theme, so
 * both colors are always set together.
 */
package app.theme2;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.android.messenger.color.app.fragments.edit_theme.EditThemeFragment;
import com.android.messenger.color.core.common.UiState;
import com.android.messenger.color.core.database.messages.entities.BubbleEntity;
import com.android.messenger.color.core.database.messages.entities.ThemeDetail;
import com.android.messenger.color.core.database.messages.entities.ThemeEntity;
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity;
import com.android.messenger.color.core.utility.extensions.IntKt;

public final class EditThemeResultListener implements FragmentResultListener {

    /**
     * Chooses the branch in onFragmentResult and never changes after construction; values above 2
     * and negative values all fall to the background branch.
     */
    public final int type;
    public final EditThemeFragment fragment;

    public EditThemeResultListener(EditThemeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        EditThemeFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                // Bundle.getInt returns 0 when the key is absent, so a missing color still
                // produces an override, built from the hex of 0.
                int textColor = bundle.getInt("bundle_key_text_color");
                int textColorType = bundle.getInt("bundle_key_type_text_color");
                String currentColor = null;
                ThemeColorData colorData;
                // Type 1 replaces the conversation color and keeps the theme's current content
                // color; any other type does the reverse. ThemeColorData takes the conversation
                // color first and the content color second.
                if (textColorType == 1) {
                    // When the state holds no data or no theme, currentColor stays null and is
                    // passed on as null.
                    ThemeDetail data = (ThemeDetail) ((UiState) fragment.getViewModel().getThemeDataState().getValue()).getData();
                    if (data != null) {
                        ThemeEntity theme = data.getTheme();
                        if (theme != null) {
                            currentColor = theme.getTextConversationColor();
                        }
                    }

                    String hex = IntKt.toHex(textColor);
                    colorData = new ThemeColorData(hex, currentColor);
                } else {
                    ThemeDetail data = (ThemeDetail) ((UiState) fragment.getViewModel().getThemeDataState().getValue()).getData();
                    if (data != null) {
                        ThemeEntity theme = data.getTheme();
                        if (theme != null) {
                            currentColor = theme.getTextContentColor();
                        }
                    }

                    String hex = IntKt.toHex(textColor);
                    colorData = new ThemeColorData(currentColor, hex);
                }
                fragment.getViewModel().getColorOverride().setValue(colorData);
                return;
            }
            case 1: {
                // A missing key, or a value of another class, gives null, which is ignored so the
                // previous bubble override remains.
                BubbleEntity bubble = (BubbleEntity) androidx.core.os.BundleCompat.getParcelable(bundle, "bundle_key_bubble", BubbleEntity.class);
                if (bubble != null) {
                    fragment.getViewModel().getBubbleOverride().setValue(bubble);
                }
                return;
            }
            case 2: {
                WallpaperEntity wallpaper = (WallpaperEntity) androidx.core.os.BundleCompat.getParcelable(bundle, "bundle_key_wallpaper", WallpaperEntity.class);
                if (wallpaper != null) {
                    fragment.getViewModel().getWallpaperOverride().setValue(wallpaper);
                }
                return;
            }
            // Reads the same wallpaper key as type 2 but writes to the background override
            // instead.
            default: {
                WallpaperEntity wallpaper = (WallpaperEntity) androidx.core.os.BundleCompat.getParcelable(bundle, "bundle_key_wallpaper", WallpaperEntity.class);
                if (wallpaper != null) {
                    fragment.getViewModel().getBackgroundOverride().setValue(wallpaper);
                }
                return;
            }
        }

    }
}
