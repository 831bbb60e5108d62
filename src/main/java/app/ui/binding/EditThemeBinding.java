/*
 * Holds the edit theme page's views, passed in by the caller, with the ConstraintLayout root
 * exposed by getRoot. The five edit rows share the ItemEditTheme type and differ only by field.
 * The preview is a RecyclerView, so whoever builds this object decides which list and rows land
 * where. No lookups or checks happen here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ads.control.ads.bannerAds.BannerAdsView;
import com.android.messenger.color.core.ui.views.ItemEditTheme;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for the edit theme page: the preview, the five edit items (chat and home background,
 * bubble, text font for chat and home), the toolbar, the save button and the banner ad.
 */
public final class EditThemeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BannerAdsView adsBanner;

    @NonNull
    public final RecyclerView cardPreview;

    @NonNull
    public final ItemEditTheme itemBackgroundChat;

    @NonNull
    public final ItemEditTheme itemBackgroundHome;

    @NonNull
    public final ItemEditTheme itemBubble;

    @NonNull
    public final ItemEditTheme itemTextFont;

    @NonNull
    public final ItemEditTheme itemTextFontHome;

    @NonNull
    public final MaterialToolbar previewToolbar;

    @NonNull
    public final TextView tvSave;

    /**
     * Ten positional arguments, five of one type in a row: chat background, home background,
     * bubble, text font, home text font. A swap among those five compiles without complaint.
     */
    public EditThemeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerAdsView adsBanner, @NonNull RecyclerView cardPreview, @NonNull ItemEditTheme itemBackgroundChat, @NonNull ItemEditTheme itemBackgroundHome, @NonNull ItemEditTheme itemBubble, @NonNull ItemEditTheme itemTextFont, @NonNull ItemEditTheme itemTextFontHome, @NonNull MaterialToolbar previewToolbar, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.cardPreview = cardPreview;
        this.itemBackgroundChat = itemBackgroundChat;
        this.itemBackgroundHome = itemBackgroundHome;
        this.itemBubble = itemBubble;
        this.itemTextFont = itemTextFont;
        this.itemTextFontHome = itemTextFontHome;
        this.previewToolbar = previewToolbar;
        this.tvSave = tvSave;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
