/*
 * Fragment-level Hilt component, created anew each time ActivityComponent's fragment builder is
 * built. It implements the generated injector interfaces of the app's fragments, dialogs and
 * bottom sheets, and holds the singleton component and its parent activity component as its only
 * state. It injects nothing into BaseAppFragment. Its view model factory is the parent activity's,
 * so a fragment and its activity create view models from the same list of class names and through
 * the same parent components.
 */
package app.di;

import app.dialog.listeners.SetupCompleteComponent;
import app.dialog.listeners.SetupFailedComponent;
import app.editprofile.listeners.EditProfileFragment_GeneratedInjector;
import app.theme.StartedChooseThemeFragmentComponent;
import app.theme.StartedDefaultAppFragmentComponent;
import app.theme2.EditThemeFragment_GeneratedInjector;
import app.ui.HomeFragment_GeneratedInjector;
import app.ui.ResendBottomSheetFragment_GeneratedInjector;
import app.ui.ToolTipTourDialogFragment_GeneratedInjector;
import appearance.AppearanceComponent;
import backgroundinjector.BackgroundChatComponent;
import backgroundinjector.BackgroundHomeComponent;
import belvivia.BelviViaComponent;
import callbacks.ThreadFragmentInjector;
import colortext.ColorTextFragmentInjector;
import components.MyListThemeFragmentInjector;
import contacts.ContactFragment_GeneratedInjector;
import contacts.SearchContactFragment_GeneratedInjector;
import conversations.ConversationFragment_GeneratedInjector;
import conversations.SearchMessageFragment_GeneratedInjector;
import injection.NewThemeExploreFragmentInjector;
import languages.LanguageFragment_GeneratedInjector;
import languages.LanguageNewFragment_GeneratedInjector;
import languages.LanguageSettingFragment_GeneratedInjector;
import onboarding.StartedFragmentComponent;
import paymentdialoginjection.PaymentDialogFragment_GeneratedInjector;
import paymentinjection.PaymentFragment_GeneratedInjector;
import permissioninjection.PermissionFragment_GeneratedInjector;
import photoviewinjection.PhotoViewFragment_GeneratedInjector;
import photoviewinjection.PreviewThemeFragment_GeneratedInjector;
import rating.RatingBottomSheetComponent;
import startednew.StartedNewFragmentComponent;
import theme.ThemeExploreFragmentComponent;
import theme.ThemeExploreListFragmentComponent;
import themepreview.ApplySuccessFragmentInjector;
import themepreview.EditPreviewThemeFragmentInjector;
import ui2.ApplyThemeSuccessDialogComponent;
import ui2.ApplyThemeSuccessFragmentComponent;
import ui2.ThemePreviewDownloadFragmentComponent;
import ui2.ThemeUnlockBottomSheetFragmentComponent;
import webview.WebViewComponent;
import wiring.MoreFragmentInjector;

import com.android.messenger.color.core.ui.fragments.BaseAppFragment;
import com.android.messenger.color.core.ui.fragments.BaseAppFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class FragmentComponent
        implements AppearanceComponent,
        ApplySuccessFragmentInjector,
        ApplyThemeSuccessDialogComponent,
        ApplyThemeSuccessFragmentComponent,
        BackgroundChatComponent,
        BackgroundHomeComponent,
        BelviViaComponent,
        ColorTextFragmentInjector,
        ContactFragment_GeneratedInjector,
        ConversationFragment_GeneratedInjector,
        EditPreviewThemeFragmentInjector,
        EditProfileFragment_GeneratedInjector,
        EditThemeFragment_GeneratedInjector,
        HomeFragment_GeneratedInjector,
        LanguageFragment_GeneratedInjector,
        LanguageNewFragment_GeneratedInjector,
        LanguageSettingFragment_GeneratedInjector,
        MoreFragmentInjector,
        MyListThemeFragmentInjector,
        NewThemeExploreFragmentInjector,
        PaymentDialogFragment_GeneratedInjector,
        PaymentFragment_GeneratedInjector,
        PermissionFragment_GeneratedInjector,
        PhotoViewFragment_GeneratedInjector,
        PreviewThemeFragment_GeneratedInjector,
        RatingBottomSheetComponent,
        ResendBottomSheetFragment_GeneratedInjector,
        SearchContactFragment_GeneratedInjector,
        SearchMessageFragment_GeneratedInjector,
        SetupCompleteComponent,
        SetupFailedComponent,
        StartedChooseThemeFragmentComponent,
        StartedDefaultAppFragmentComponent,
        StartedFragmentComponent,
        StartedNewFragmentComponent,
        ThemeExploreFragmentComponent,
        ThemeExploreListFragmentComponent,
        ThemePreviewDownloadFragmentComponent,
        ThemeUnlockBottomSheetFragmentComponent,
        ThreadFragmentInjector,
        ToolTipTourDialogFragment_GeneratedInjector,
        WebViewComponent,
        BaseAppFragment_GeneratedInjector,
        DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        GeneratedComponent {

    // App-wide provider holder; the same instance the parent activity component uses.
    public final SingletonComponent singletonComponent;

    // Parent activity component; getHiltInternalFactoryFactory depends on it, so it must not be
    // null.
    public final ActivityComponent activityComponent;

    // Both references are stored as given; ActivityComponent passes its own singleton component
    // and itself.
    public FragmentComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    // BaseAppFragment receives no members from this component.
    @Override
    public void injectBaseAppFragment(BaseAppFragment baseAppFragment) {
    }

    /**
     * A fragment's view models come from the same factory as its activity's.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // ActivityComponent rebuilds the key set, the key map and the ViewModelBuilder on each
        // call, so every request here also yields a fresh factory.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
