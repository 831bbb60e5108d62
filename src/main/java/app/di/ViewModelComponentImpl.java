package app.di;

import androidx.lifecycle.w0_2;

/**
 * Holds one provider per view model, and all of them are created when this component is built.
 * Each field's index must match its case in ViewModelSwitchProvider.get(). For example, case 15
 * builds RoutingViewModel, so routingViewModelProvider must be given 15.
 */
public final class ViewModelComponentImpl extends ViewModelComponent {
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
     * This is the singleton graph that every provider here pulls its repositories and services
     * from.
     */
    public final SingletonComponent component;
    /**
     * Passed on only to the view models that take a store: cases 1, 2, 3, 7, 8, 20 and 22.
     */
    public final w0_2 viewModelStore;

    public ViewModelComponentImpl(SingletonComponent singletonComponent, ActivityRetainedComponent activityRetainedComponent, w0_2 viewModelStore) {
        // The component and the store are assigned before any provider is created. Each provider
        // keeps a reference to this object and reads those fields when get() runs.
        this.component = singletonComponent;
        this.viewModelStore = viewModelStore;
        // Adding a view model means adding a field here, adding a case with the next free index,
        // and growing the 0 to 25 range accepted by get().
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
}
