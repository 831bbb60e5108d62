/*
 * Supplies the view models for one view-model scope. The constructor creates one provider per view
 * model, each tagged with an index from 0 to 25. getHiltViewModelMap then gives those providers to
 * the Hilt factory, keyed by each view model's class name. A provider builds nothing until its get
 * is called, and at that point it reads this object's saved-state handle and the singleton
 * component. The singleton component is shared across scopes, while the saved-state handle belongs
 * to this scope only.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;

public final class ViewModelComponentImpl extends ViewModelComponent {
    /**
     * Every provider field has the same type and differs only in the index it gets in the
     * constructor. The index, not the field name, decides which view model is built.
     */
    public ViewModelSwitchProvider appearanceViewModelProvider;
    public ViewModelSwitchProvider backgroundChatViewModelProvider;
    public ViewModelSwitchProvider backgroundHomeViewModelProvider;
    public ViewModelSwitchProvider belviViaViewModelProvider;
    public ViewModelSwitchProvider colorTextViewModelProvider;
    public ViewModelSwitchProvider contactViewModelProvider;
    public ViewModelSwitchProvider conversationViewModelProvider;
    public ViewModelSwitchProvider editPreviewThemeViewModelProvider;
    public ViewModelSwitchProvider editThemeViewModelProvider;
    public ViewModelSwitchProvider homeViewModelProvider;
    public ViewModelSwitchProvider languageViewModelProvider;
    public ViewModelSwitchProvider moreViewModelProvider;
    public ViewModelSwitchProvider myThemeViewModelProvider;
    public ViewModelSwitchProvider nativeAdsViewModelProvider;
    public ViewModelSwitchProvider newThemeExploreViewModelProvider;
    public ViewModelSwitchProvider routingViewModelProvider;
    public ViewModelSwitchProvider startChooseThemeViewModelProvider;
    public ViewModelSwitchProvider startedDefaultAppViewModelProvider;
    public ViewModelSwitchProvider startedNewViewModelProvider;
    public ViewModelSwitchProvider startedViewModelProvider;
    public ViewModelSwitchProvider themeExploreListViewModelProvider;
    public ViewModelSwitchProvider themeExploreViewModelProvider;
    public ViewModelSwitchProvider themePreviewViewModelProvider;
    public ViewModelSwitchProvider threadViewModelProvider;
    public ViewModelSwitchProvider tooltipViewModelProvider;
    public ViewModelSwitchProvider webViewViewModelProvider;
    /**
     * The singleton component that is also passed to every provider. ViewModelSwitchProvider
     * reaches the context module through this field.
     */
    public final SingletonComponent component;
    /**
     * Despite its name, this field holds the scope's SavedStateHandle. Providers pass it to the
     * view models that take one, namely indices 1, 2, 3, 7, 8, 20 and 22.
     */
    public final SavedStateHandle viewModelStore;

    /**
     * Providers keep a reference to this object and read its component and viewModelStore fields
     * only when get runs, not during construction.
     */
    public ViewModelComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle viewModelStore) {
        this.component = singletonComponent;
        this.viewModelStore = viewModelStore;
        // Each index must match a case number in ViewModelSwitchProvider.get. For example, index 9
        // here builds HomeViewModel there. Renumbering one side without the other hands out the
        // wrong view model, and an index above 25 throws AssertionError the first time get is
        // called.
        this.appearanceViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 0);
        this.backgroundChatViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 1);
        this.backgroundHomeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 2);
        this.belviViaViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 3);
        this.colorTextViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 4);
        this.contactViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 5);
        this.conversationViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 6);
        this.editPreviewThemeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 7);
        this.editThemeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 8);
        this.homeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 9);
        this.languageViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 10);
        this.moreViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 11);
        this.myThemeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 12);
        this.nativeAdsViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 13);
        this.newThemeExploreViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 14);
        this.routingViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 15);
        this.startChooseThemeViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 16);
        this.startedDefaultAppViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 17);
        this.startedNewViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 18);
        this.startedViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 19);
        this.themeExploreListViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 20);
        this.themeExploreViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 21);
        this.themePreviewViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 22);
        this.threadViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 23);
        this.tooltipViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 24);
        this.webViewViewModelProvider = new ViewModelSwitchProvider(singletonComponent, this, 25);
    }

    /**
     * Every view model this component builds, keyed by class; Hilt's factory looks a requested
     * class up here.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map is built on every call, but it holds the same provider objects each time. The
        // builder rejects duplicate keys, so two puts with the same class name make build throw
        // IllegalArgumentException.
        ImmutableMap.Builder<String, Provider<ViewModel>> map = ImmutableMap.builder();
        // Each key is a fully qualified class name and must be paired with the provider whose
        // index builds that class. If a key is mistyped, lookups for the real class find no entry.
        map.put("com.android.messenger.color.app.fragments.appearance.AppearanceViewModel", appearanceViewModelProvider)
                .put("com.android.messenger.color.app.fragments.background.BackgroundChatViewModel", backgroundChatViewModelProvider)
                .put("com.android.messenger.color.app.fragments.background.BackgroundHomeViewModel", backgroundHomeViewModelProvider)
                .put("com.android.messenger.color.app.fragments.bubble_chat.BelviViaViewModel", belviViaViewModelProvider)
                .put("com.android.messenger.color.app.fragments.color_text.ColorTextViewModel", colorTextViewModelProvider)
                .put("com.android.messenger.color.app.fragments.main.contact.ContactViewModel", contactViewModelProvider)
                .put("com.android.messenger.color.app.fragments.main.conversation.ConversationViewModel", conversationViewModelProvider)
                .put("com.android.messenger.color.app.fragments.edit_preview.EditPreviewThemeViewModel", editPreviewThemeViewModelProvider)
                .put("com.android.messenger.color.app.fragments.edit_theme.EditThemeViewModel", editThemeViewModelProvider)
                .put("com.android.messenger.color.app.fragments.home.HomeViewModel", homeViewModelProvider)
                .put("com.android.messenger.color.app.fragments.language.LanguageViewModel", languageViewModelProvider)
                .put("com.android.messenger.color.app.fragments.main.more.MoreViewModel", moreViewModelProvider)
                .put("com.android.messenger.color.app.fragments.my_theme.MyThemeViewModel", myThemeViewModelProvider)
                .put("com.android.messenger.color.core.ads.NativeAdsViewModel", nativeAdsViewModelProvider)
                .put("com.android.messenger.color.app.fragments.main.explore.NewThemeExploreViewModel", newThemeExploreViewModelProvider)
                .put("com.android.messenger.color.core.models.RoutingViewModel", routingViewModelProvider)
                .put("com.android.messenger.color.app.fragments.started_theme.StartChooseThemeViewModel", startChooseThemeViewModelProvider)
                .put("com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppViewModel", startedDefaultAppViewModelProvider)
                .put("com.android.messenger.color.app.fragments.started_new.StartedNewViewModel", startedNewViewModelProvider)
                .put("com.android.messenger.color.app.fragments.stared.StartedViewModel", startedViewModelProvider)
                .put("com.android.messenger.color.app.fragments.theme.ThemeExploreListViewModel", themeExploreListViewModelProvider)
                .put("com.android.messenger.color.app.fragments.theme.ThemeExploreViewModel", themeExploreViewModelProvider)
                .put("com.android.messenger.color.app.fragments.preview_download.ThemePreviewViewModel", themePreviewViewModelProvider)
                .put("com.android.messenger.color.app.fragments.thread.ThreadViewModel", threadViewModelProvider)
                .put("com.android.messenger.color.app.fragments.home.TooltipViewModel", tooltipViewModelProvider)
                .put("com.android.messenger.color.app.fragments.webview.WebViewViewModel", webViewViewModelProvider);
        // LazyClassKeyMap answers a lookup by Class using that class's name in the string-keyed
        // map, so building the map does not need the view model classes to be loaded.
        return LazyClassKeyMap.of(map.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // None of these view models uses assisted injection, so the assisted map is empty.
        return Collections.emptyMap();
    }
}
