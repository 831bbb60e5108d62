/*
 * Builds view models on demand for one view-model scope. Each instance holds an index chosen by
 * ViewModelComponentImpl, and get switches on that index to call one view model's constructor.
 * Dependencies come from several places: repositories and services from the singleton component's
 * providers, ad helpers from createAdsHelper, the scope's saved-state handle from the view-model
 * component, and the application context from the context module. get keeps no instance of its
 * own, so every call constructs a new view model. Indices 0 to 25 are handled, and any other index
 * throws.
 */
package app.di;

import android.content.Context;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import repository.LanguageRepository;

import com.android.messenger.color.app.fragments.appearance.AppearanceViewModel;
import com.android.messenger.color.app.fragments.background.BackgroundChatViewModel;
import com.android.messenger.color.app.fragments.background.BackgroundHomeViewModel;
import com.android.messenger.color.app.fragments.bubble_chat.BelviViaViewModel;
import com.android.messenger.color.app.fragments.color_text.ColorTextViewModel;
import com.android.messenger.color.app.fragments.edit_preview.EditPreviewThemeViewModel;
import com.android.messenger.color.app.fragments.edit_theme.EditThemeViewModel;
import com.android.messenger.color.app.fragments.home.HomeViewModel;
import com.android.messenger.color.app.fragments.home.TooltipViewModel;
import com.android.messenger.color.app.fragments.language.LanguageViewModel;
import com.android.messenger.color.app.fragments.main.contact.ContactViewModel;
import com.android.messenger.color.app.fragments.main.conversation.ConversationViewModel;
import com.android.messenger.color.app.fragments.main.explore.NewThemeExploreViewModel;
import com.android.messenger.color.app.fragments.main.more.MoreViewModel;
import com.android.messenger.color.app.fragments.my_theme.MyThemeViewModel;
import com.android.messenger.color.app.fragments.preview_download.ThemePreviewViewModel;
import com.android.messenger.color.app.fragments.stared.StartedViewModel;
import com.android.messenger.color.app.fragments.started_new.StartedNewViewModel;
import com.android.messenger.color.app.fragments.started_theme.StartChooseThemeViewModel;
import com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppViewModel;
import com.android.messenger.color.app.fragments.theme.ThemeExploreListViewModel;
import com.android.messenger.color.app.fragments.theme.ThemeExploreViewModel;
import com.android.messenger.color.app.fragments.thread.ThreadViewModel;
import com.android.messenger.color.app.fragments.webview.WebViewViewModel;
import com.android.messenger.color.core.ads.AdsHelper;
import com.android.messenger.color.core.ads.NativeAdsViewModel;
import com.android.messenger.color.core.data.repositories.BubbleRepository;
import com.android.messenger.color.core.data.repositories.CategoryRepository;
import com.android.messenger.color.core.data.repositories.ThemeRepository;
import com.android.messenger.color.core.data.repositories.WallpaperRepository;
import com.android.messenger.color.core.models.RoutingViewModel;
import com.android.messenger.color.core.models.ThemeAppModel;
import com.android.messenger.color.core.network.api.ApiService;
import com.android.messenger.color.core.network.api.DownloadService;
import com.android.messenger.color.core.utility.networks.ConnectivityManagerNetworkMonitor;

/**
 * Implements the raw Provider type, so get returns Object. ViewModelComponentImpl stores these
 * providers as Provider<ViewModel>.
 */
public final class ViewModelSwitchProvider implements Provider {
    public final SingletonComponent component;
    public final ViewModelComponentImpl componentImpl;
    /**
     * Fixed at construction. It selects the switch case in get and must lie between 0 and 25.
     */
    public final int index;

    public ViewModelSwitchProvider(SingletonComponent singletonComponent, ViewModelComponentImpl viewModelComponentImpl, int index) {
        this.component = singletonComponent;
        this.componentImpl = viewModelComponentImpl;
        this.index = index;
    }

    // Builds the view model that belongs to this provider's index.
    @Override
    public final Object get() {
        // The fields are copied into locals once, so every case reads the same components and
        // index.
        ViewModelComponentImpl viewModelComponentImpl = this.componentImpl;
        SingletonComponent singletonComponent = this.component;
        int i = this.index;
        switch (i) {
            case 0:
                // Case 0 needs only an ads helper, as do cases 5, 11, 13, 18 and 19.
                // createAdsHelper is called once for each view model built.
                return new AppearanceViewModel(SingletonComponent.createAdsHelper(singletonComponent));
            case 1:
                // The casts show that the singleton's provider fields are not typed to the
                // repository. A wrong type therefore surfaces as a ClassCastException when the
                // view model is built, not at compile time.
                return new BackgroundChatViewModel((WallpaperRepository) singletonComponent.wallpaperRepository.get(), viewModelComponentImpl.viewModelStore);
            case 2:
                return new BackgroundHomeViewModel((WallpaperRepository) singletonComponent.wallpaperRepository.get(), viewModelComponentImpl.viewModelStore);
            case 3:
                return new BelviViaViewModel((BubbleRepository) singletonComponent.bubbleRepository.get(), viewModelComponentImpl.viewModelStore);
            case 4:
                // Cases 4, 23, 24 and 25 take no dependencies and never touch either component.
                return new ColorTextViewModel();
            case 5:
                return new ContactViewModel(SingletonComponent.createAdsHelper(singletonComponent));
            case 6:
                return new ConversationViewModel((ThemeAppModel) singletonComponent.themeAppModel.get(), SingletonComponent.createAdsHelper(singletonComponent));
            case 7:
                return new EditPreviewThemeViewModel(viewModelComponentImpl.viewModelStore, SingletonComponent.createAdsHelper(singletonComponent), (ThemeRepository) singletonComponent.themeRepository.get());
            case 8:
                return new EditThemeViewModel(viewModelComponentImpl.viewModelStore, (ThemeRepository) singletonComponent.themeRepository.get());
            case 9:
                return new HomeViewModel((ApiService) singletonComponent.apiService.get());
            case 10:
                // The ads helper is created before the context is read. If the null check below
                // throws, this helper has already been made and is dropped.
                AdsHelper adsHelper = SingletonComponent.createAdsHelper(singletonComponent);
                // Cases 10, 14, 15 and 21 each read the context from the singleton's context
                // module and pass it through checkNotNullFromProvides before building anything from it. Keep that
                // call ahead of the constructor in each of them.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponentImpl.component.contextModule);
                Preconditions.checkNotNullFromProvides(context);
                return new LanguageViewModel(adsHelper, new LanguageRepository(context));
            case 11:
                return new MoreViewModel(SingletonComponent.createAdsHelper(singletonComponent));
            case 12:
                return new MyThemeViewModel((ThemeRepository) singletonComponent.themeRepository.get());
            case 13:
                return new NativeAdsViewModel(SingletonComponent.createAdsHelper(singletonComponent));
            case 14:
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponentImpl.component.contextModule);
                Preconditions.checkNotNullFromProvides(context2);
                // A new ConnectivityManagerNetworkMonitor is built from the checked context for
                // each view model, so view models never share one.
                return new NewThemeExploreViewModel(new ConnectivityManagerNetworkMonitor(context2), (ThemeRepository) singletonComponent.themeRepository.get(), (CategoryRepository) singletonComponent.categoryRepository.get(), SingletonComponent.createAdsHelper(singletonComponent));
            case 15:
                // Case 15 fetches the theme repository and both services before it reads the
                // context. If the context check fails, those three providers have already been
                // asked.
                ThemeRepository themeRepository = (ThemeRepository) singletonComponent.themeRepository.get();
                ApiService apiService = (ApiService) singletonComponent.apiService.get();
                DownloadService downloadService = (DownloadService) singletonComponent.downloadService.get();
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponentImpl.component.contextModule);
                Preconditions.checkNotNullFromProvides(context3);
                return new RoutingViewModel(themeRepository, apiService, downloadService, new ConnectivityManagerNetworkMonitor(context3));
            case 16:
                return new StartChooseThemeViewModel(SingletonComponent.createAdsHelper(singletonComponent), (ThemeRepository) singletonComponent.themeRepository.get());
            case 17:
                return new StartedDefaultAppViewModel(SingletonComponent.createAdsHelper(singletonComponent), (ThemeRepository) singletonComponent.themeRepository.get());
            case 18:
                return new StartedNewViewModel(SingletonComponent.createAdsHelper(singletonComponent));
            case 19:
                return new StartedViewModel(SingletonComponent.createAdsHelper(singletonComponent));
            case 20:
                return new ThemeExploreListViewModel(viewModelComponentImpl.viewModelStore, (ThemeRepository) singletonComponent.themeRepository.get());
            case 21:
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponentImpl.component.contextModule);
                Preconditions.checkNotNullFromProvides(context4);
                // Case 21 takes the same four dependencies in the same order as case 14.
                return new ThemeExploreViewModel(new ConnectivityManagerNetworkMonitor(context4), (ThemeRepository) singletonComponent.themeRepository.get(), (CategoryRepository) singletonComponent.categoryRepository.get(), SingletonComponent.createAdsHelper(singletonComponent));
            case 22:
                // Case 22 has the most dependencies: the saved-state handle, three repositories
                // and an ads helper.
                return new ThemePreviewViewModel(viewModelComponentImpl.viewModelStore, (ThemeRepository) singletonComponent.themeRepository.get(), (BubbleRepository) singletonComponent.bubbleRepository.get(), (WallpaperRepository) singletonComponent.wallpaperRepository.get(), SingletonComponent.createAdsHelper(singletonComponent));
            case 23:
                return new ThreadViewModel();
            case 24:
                return new TooltipViewModel();
            case 25:
                return new WebViewViewModel();
            default:
                // Reached only for an index outside 0 to 25, and the error carries that index. For
                // example, an index of 26 fails with AssertionError(26) on the first get, not when
                // the provider is constructed.
                throw new AssertionError(i);
        }
    }
}
