/*
 * Activity-level Hilt component: it keeps the app-wide SingletonComponent and the
 * ActivityRetainedComponent that built it, injects activities, and hands out fragment components
 * and the view model factory. Activity injection sets a single field, the ThemeAppModel read from
 * the singleton component's double-checked provider, so every activity injected here receives the
 * same model instance. View models are made by a ViewModelBuilder over the same two parent
 * components, and the factory only serves the class names listed in getHiltInternalFactoryFactory.
 * Fragment components built here keep a reference back to this activity component and ask it for
 * their view model factory.
 */
package app.di;

import com.android.messenger.color.app.activities.FirstActivity;
import com.android.messenger.color.app.activities.FirstActivity_GeneratedInjector;
import com.android.messenger.color.app.activities.FirstV2Activity;
import com.android.messenger.color.app.activities.FirstV2Activity_GeneratedInjector;
import com.android.messenger.color.app.activities.RoutingActivity;
import com.android.messenger.color.app.activities.RoutingActivity_GeneratedInjector;
import com.android.messenger.color.core.models.ThemeAppModel;
import com.android.messenger.color.core.ui.activities.BaseAppActivity;
import com.android.messenger.color.core.ui.activities.BaseAppActivity_GeneratedInjector;
import com.android.messenger.color.core.ui.activities.BaseAppActivity_MembersInjector;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity;
import com.android.messenger.color.core.ui.activities.BaseSimpleActivity_GeneratedInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Set;

import work.ViewModelBuilder;

public final class ActivityComponent implements FirstActivity_GeneratedInjector, FirstV2Activity_GeneratedInjector, RoutingActivity_GeneratedInjector, BaseAppActivity_GeneratedInjector, BaseSimpleActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.components.ActivityComponent, GeneratedComponent {

    /**
     * Source of app-wide providers such as themeAppModel; the same instance is passed to every
     * fragment component built from this one.
     */
    public final SingletonComponent singletonComponent;

    /**
     * The retained component whose builder created this one; it is handed to ViewModelBuilder
     * together with singletonComponent.
     */
    public final ActivityRetainedComponent retainedComponent;

    public final ActivityComponent selfRef = this;

    /**
     * Both parents are stored as given, with no null check; ActivityRetainedComponent's builder
     * passes its own singleton component and itself.
     */
    public ActivityComponent(SingletonComponent singletonComponent, ActivityRetainedComponent componentImpl) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = componentImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Keys of the view models this activity may create, as fully qualified class names.
        // Guava's of(e1, ..., e6, others...) overload takes the first six names one by one and the
        // rest as an array; the set keeps insertion order and would drop a repeated name. One
        // entry comes from the NativeAdsViewModel key module's provide() call instead of a
        // literal.
        ImmutableSet<String> build = ImmutableSet.of(
                "com.android.messenger.color.app.fragments.appearance.AppearanceViewModel",
                "com.android.messenger.color.app.fragments.background.BackgroundChatViewModel",
                "com.android.messenger.color.app.fragments.background.BackgroundHomeViewModel",
                "com.android.messenger.color.app.fragments.bubble_chat.BelviViaViewModel",
                "com.android.messenger.color.app.fragments.color_text.ColorTextViewModel",
                "com.android.messenger.color.app.fragments.main.contact.ContactViewModel",
                new String[]{
                "com.android.messenger.color.app.fragments.main.conversation.ConversationViewModel",
                "com.android.messenger.color.app.fragments.edit_preview.EditPreviewThemeViewModel",
                "com.android.messenger.color.app.fragments.edit_theme.EditThemeViewModel",
                "com.android.messenger.color.app.fragments.home.HomeViewModel",
                "com.android.messenger.color.app.fragments.language.LanguageViewModel",
                "com.android.messenger.color.app.fragments.main.more.MoreViewModel",
                "com.android.messenger.color.app.fragments.my_theme.MyThemeViewModel",
                com.android.messenger.color.core.ads.NativeAdsViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.android.messenger.color.app.fragments.main.explore.NewThemeExploreViewModel",
                "com.android.messenger.color.core.models.RoutingViewModel",
                "com.android.messenger.color.app.fragments.started_theme.StartChooseThemeViewModel",
                "com.android.messenger.color.app.fragments.started_theme.StartedDefaultAppViewModel",
                "com.android.messenger.color.app.fragments.started_new.StartedNewViewModel",
                "com.android.messenger.color.app.fragments.stared.StartedViewModel",
                "com.android.messenger.color.core.models.ThemeAppModel",
                "com.android.messenger.color.app.fragments.theme.ThemeExploreListViewModel",
                "com.android.messenger.color.app.fragments.theme.ThemeExploreViewModel",
                "com.android.messenger.color.app.fragments.preview_download.ThemePreviewViewModel",
                "com.android.messenger.color.app.fragments.thread.ThreadViewModel",
                "com.android.messenger.color.app.fragments.home.TooltipViewModel",
                "com.android.messenger.color.app.fragments.webview.WebViewViewModel"});

        // The set, the key map and the ViewModelBuilder are rebuilt on every call and nothing is
        // cached, so each request gets a separate factory over the same parent components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModelKeys(build),
                new ViewModelBuilder(this.singletonComponent, this.retainedComponent)
        );
    }

    @Override
    public void injectBaseAppActivity(BaseAppActivity baseAppActivity) {
        // themeAppModel is double-checked, so the first injection builds the model through
        // SwitchingProvider case 13 and every later one reuses it.
        BaseAppActivity_MembersInjector.injectThemeAppModel(baseAppActivity, (ThemeAppModel) singletonComponent.themeAppModel.get());
    }

    @Override
    public void injectBaseSimpleActivity(BaseSimpleActivity baseSimpleActivity) {
        // Goes through the BaseAppActivity injector as well, so a BaseSimpleActivity receives the
        // same shared ThemeAppModel.
        BaseAppActivity_MembersInjector.injectThemeAppModel(baseSimpleActivity, (ThemeAppModel) singletonComponent.themeAppModel.get());
    }

    @Override
    public void injectFirstActivity(FirstActivity firstActivity) {
        // Same one-field injection as for BaseAppActivity; FirstV2Activity below is handled the
        // same way.
        BaseAppActivity_MembersInjector.injectThemeAppModel(firstActivity, (ThemeAppModel) singletonComponent.themeAppModel.get());
    }

    @Override
    public void injectFirstV2Activity(FirstV2Activity firstV2Activity) {
        BaseAppActivity_MembersInjector.injectThemeAppModel(firstV2Activity, (ThemeAppModel) singletonComponent.themeAppModel.get());
    }

    /**
     * RoutingActivity receives no members from this component.
     */
    @Override
    public void injectRoutingActivity(RoutingActivity routingActivity) {
    }

    /**
     * Hilt's view model factory takes the keys as classes; the lazy map resolves each name only
     * when a view model of that class is asked for.
     */
    private static Map<Class<?>, Boolean> viewModelKeys(Set<String> names) {
        // Every class name maps to true; the value only marks the key as present.
        ImmutableMap.Builder<String, Boolean> keys = ImmutableMap.builder();
        for (String name : names) {
            keys.put(name, true);
        }
        // ImmutableMap.Builder.build throws on a repeated key, but the names come from a set, so
        // each key is distinct and the build cannot fail on duplicates.
        return LazyClassKeyMap.of(keys.build());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A fresh builder is made per call; the fragment passed in is ignored, so the component it
        // builds does not depend on which fragment asked.
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.FragmentComponent build() {
                // Each build makes a new FragmentComponent tied to this activity component and its
                // singleton component.
                return new FragmentComponent(singletonComponent, ActivityComponent.this);
            }
        };
    }
}
