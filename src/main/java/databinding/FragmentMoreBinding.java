/*
 * Binds the more screen. bind resolves every child by resource ID through find, turns the
 * remove_ads and native_container views into nested bindings, and passes the eighteen results to
 * the constructor; getRoot returns the scrolling root. Any absent child stops construction with a
 * NullPointerException naming it.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.ResourceIds;
import app.ui.binding.NativeAdFullBinding;
import com.android.messenger.color.core.ui.views.ItemSetting;
import com.android.messenger.color.core.ui.views.MyTextView;

/**
 * Binding for fragment_more: the profile card, the remove-ads card, the setting rows and the
 * native ad slot.
 */
public final class FragmentMoreBinding implements ViewBinding {

    /**
     * bind casts the view it receives to NestedScrollView, so the layout root must be of that
     * type.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final MyTextView nameUser;
    @NonNull
    public final MyTextView phoneNumber;
    @NonNull
    public final MyTextView tvEdit;
    @NonNull
    public final MyTextView changePhoto;
    /**
     * Nested binding for the remove_ads entry, built by ItemUpdateProExploreBinding.bind from the
     * view found under that ID.
     */
    @NonNull
    public final ItemUpdateProExploreBinding removeAds;
    @NonNull
    public final MyTextView tvGeneral;
    @NonNull
    public final ItemSetting myTheme;
    @NonNull
    public final ItemSetting languageSetting;
    @NonNull
    public final ItemSetting advanceSetting;
    @NonNull
    public final ItemSetting appearance;
    @NonNull
    public final ItemSetting securitySetting;
    @NonNull
    public final MyTextView tvAboutUs;
    @NonNull
    public final ItemSetting rating;
    @NonNull
    public final ItemSetting termOfUse;
    @NonNull
    public final ItemSetting privacyPolicies;
    /**
     * Holds the binding returned by NativeAdFullBinding.bind for the native_container view, not
     * the container view itself.
     */
    @NonNull
    public final NativeAdFullBinding nativeContainer;

    public FragmentMoreBinding(@NonNull NestedScrollView rootView, @NonNull ImageView avatar, @NonNull ImageView ivBadge,
            @NonNull MyTextView nameUser, @NonNull MyTextView phoneNumber, @NonNull MyTextView tvEdit,
            @NonNull MyTextView changePhoto, @NonNull ItemUpdateProExploreBinding removeAds, @NonNull MyTextView tvGeneral,
            @NonNull ItemSetting myTheme, @NonNull ItemSetting languageSetting, @NonNull ItemSetting advanceSetting,
            @NonNull ItemSetting appearance, @NonNull ItemSetting securitySetting, @NonNull MyTextView tvAboutUs,
            @NonNull ItemSetting rating, @NonNull ItemSetting termOfUse, @NonNull ItemSetting privacyPolicies,
            @NonNull NativeAdFullBinding nativeContainer) {
        // Fields are stored exactly as passed; null checks run only in bind, not in this
        // constructor.
        this.rootView = rootView;
        this.avatar = avatar;
        this.ivBadge = ivBadge;
        this.nameUser = nameUser;
        this.phoneNumber = phoneNumber;
        this.tvEdit = tvEdit;
        this.changePhoto = changePhoto;
        this.removeAds = removeAds;
        this.tvGeneral = tvGeneral;
        this.myTheme = myTheme;
        this.languageSetting = languageSetting;
        this.advanceSetting = advanceSetting;
        this.appearance = appearance;
        this.securitySetting = securitySetting;
        this.tvAboutUs = tvAboutUs;
        this.rating = rating;
        this.termOfUse = termOfUse;
        this.privacyPolicies = privacyPolicies;
        this.nativeContainer = nativeContainer;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // Java evaluates arguments left to right, so the NestedScrollView cast runs first and then
        // the lookups in constructor order. The exception names the first absent ID in that order,
        // for example avatar if both avatar and rating are missing.
        return new FragmentMoreBinding((NestedScrollView) rootView,
                find(rootView, ResourceIds.avatar), find(rootView, ResourceIds.iv_badge),
                find(rootView, ResourceIds.name_user), find(rootView, ResourceIds.phone_number),
                find(rootView, ResourceIds.tv_edit), find(rootView, ResourceIds.change_photo),
                ItemUpdateProExploreBinding.bind(find(rootView, ResourceIds.remove_ads)), find(rootView, ResourceIds.tv_general),
                find(rootView, ResourceIds.my_theme), find(rootView, ResourceIds.language_setting),
                find(rootView, ResourceIds.advance_setting), find(rootView, ResourceIds.appearance),
                find(rootView, ResourceIds.security_setting), find(rootView, ResourceIds.tv_about_us),
                find(rootView, ResourceIds.rating), find(rootView, ResourceIds.term_of_use),
                find(rootView, ResourceIds.privacy_policies),
                NativeAdFullBinding.bind(find(rootView, ResourceIds.native_container)));
    }

    /**
     * T is inferred from the constructor parameter at each call, so a view found under the ID but
     * of the wrong class fails with ClassCastException at that call rather than here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full package:type/name of the ID, so the message points at
            // the layout entry by name rather than by number.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
