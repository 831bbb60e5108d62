package app.di;

import app.dialog.listeners.SetupCompleteComponent;
import app.dialog.listeners.SetupFailedComponent;

import app.contacts.ui.ContactFragmentComponent;
import app.contacts.ui.SearchContactFragmentComponent;
import app.editprofile.listeners.EditProfileComponent;
import app.language.picker.LanguageFragmentComponent;
import app.language.picker.LanguageNewFragmentComponent;
import app.language.picker.LanguageSettingFragmentComponent;
import app.payment.PaymentFragmentComponent;
import app.permission.PermissionFragmentComponent;
import app.state.MoreComponent;
import app.theme.ThemeExploreComponent;
import app.theme.ThemeExploreListComponent;
import app.theme.section.ExploreComponent;
import app.theme.ui.MyThemeComponent;
import app.theme2.HomeComponent;
import app.thread.callbacks.ThreadComponent;
import app.ui.MainComponent;
import app.ui.MainPageComponent;
import app.ui.MainTabComponent;
import app.ui2.DownloadDialogComponent;
import app.ui2.DownloadListComponent;
import app.ui2.DownloadResultComponent;
import app.ui2.PreviewDownloadComponent;
import appearance.AppearanceComponent;
import background.BackgroundChatComponent;
import background.BackgroundHomeComponent;
import belvivia.BelviViaComponent;
import colortext.ColorTextComponent;
import conversation.ConversationFragmentComponent;
import conversation.SearchMessageFragmentComponent;
import defaultapp.StartedDefaultAppComponent;
import onboarding.StartedNewComponent;
import payment.dialog.PaymentDialogFragmentComponent;
import preview.PhotoViewFragmentComponent;
import preview.PreviewThemeFragmentComponent;
import started.StartedComponent;
import startedtheme.StartChooseThemeComponent;
import theme.ThemeComponent;
import theme.ThemeListComponent;
import themepreview.EditPreviewComponent;
import themepreview.EditPreviewSheetComponent;
import webview.WebViewComponent;

import com.android.messenger.color.core.ui.fragments.BaseAppFragment;
import com.android.messenger.color.core.ui.fragments.BaseAppFragment_GeneratedInjector;

/**
 * Implements one component interface per fragment screen. It keeps the singleton and activity
 * components it was created with.
 */
public final class FragmentComponent
        implements SetupCompleteComponent,
        SetupFailedComponent,
        StartedDefaultAppComponent,
        AppearanceComponent,
        BackgroundChatComponent,
        BackgroundHomeComponent,
        BelviViaComponent,
        ColorTextComponent,
        EditPreviewComponent,
        EditPreviewSheetComponent,
        EditProfileComponent,
        HomeComponent,
        MainComponent,
        MainTabComponent,
        MainPageComponent,
        LanguageFragmentComponent,
        LanguageNewFragmentComponent,
        LanguageSettingFragmentComponent,
        ContactFragmentComponent,
        SearchContactFragmentComponent,
        ConversationFragmentComponent,
        SearchMessageFragmentComponent,
        ExploreComponent,
        MoreComponent,
        MyThemeComponent,
        PaymentFragmentComponent,
        PaymentDialogFragmentComponent,
        PermissionFragmentComponent,
        PhotoViewFragmentComponent,
        PreviewThemeFragmentComponent,
        PreviewDownloadComponent,
        DownloadDialogComponent,
        DownloadListComponent,
        DownloadResultComponent,
        StartedComponent,
        StartedNewComponent,
        StartChooseThemeComponent,
        ThemeExploreComponent,
        ThemeExploreListComponent,
        ThemeComponent,
        ThemeListComponent,
        ThreadComponent,
        WebViewComponent,
        BaseAppFragment_GeneratedInjector,
        ge.b_2,
        je.a_2 {

    public final SingletonComponent singletonComponent;

    public final ActivityComponent activityComponent;

    public FragmentComponent(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * Empty body: BaseAppFragment gets no fields from this component.
     */
    @Override
    public void injectBaseAppFragment(BaseAppFragment baseAppFragment) {
    }
}
