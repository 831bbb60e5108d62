/*
 * App-wide Hilt component: it keeps the four modules and one provider per singleton binding, each
 * a SwitchingProvider with its own id, wrapped so that the value is built once. Providers reach
 * each other through this object: the repositories call messagesDatabase, apiService and
 * downloadService, and themeAppModel calls themeRepository, so objects are built lazily in
 * whatever order the first get calls demand. It also hands out a fresh
 * ActivityRetainedComponentBuilder each time Hilt asks.
 */
package app.di;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import android.content.Context;

import com.android.messenger.color.core.ads.AdsHelper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

import modules.AdsModule;
import modules.AppModule;
import modules.DataBinder;

/**
 * Lưu trữ các module và các provider của những dependency singleton.
 * */
public final class SingletonComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

  public final AppModule appModule;
  public final AdsModule adsModule;
  public final DataBinder dataModule;
  /**
   * Source of the application context for the database, ThemeAppModel and AdsHelper.
   */
  public final ApplicationContextModule contextModule;

  public final SingletonComponent selfRef = this;
  /**
   * Built by SwitchingProvider case 2; the spam repository and every database-backed repository
   * read the same cached database through it.
   */
  public Provider messagesDatabase;
  /**
   * Case 1 yields a SpamMessageRepository wrapping the database's SpamMessageDao.
   */
  public Provider spamMessageDao;
  public Provider adsBinder;
  public Provider themeBinder;
  public Provider chatBinder;
  public Provider fileBinder;
  public Provider apiService;
  public Provider downloadService;
  public Provider themeRepository;
  public Provider wallpaperRepository;
  public Provider categoryRepository;
  public Provider bubbleRepository;
  public Provider extraBinder;
  public Provider themeAppModel;
  public Provider interAdServiceProvider;

  public SingletonComponent(
      AdsModule adsModule,
      ApplicationContextModule contextModule,
      AppModule appModule,
      DataBinder dataModule) {

    this.appModule = appModule;
    this.contextModule = contextModule;
    this.dataModule = dataModule;
    this.adsModule = adsModule;

    // The assignment order does not matter: no provider's get runs during the constructor, so a
    // provider that reads another field, as case 1 reads messagesDatabase, only does so after
    // every field is set.
    SwitchingProvider messagesDatabaseProvider = new SwitchingProvider(this, 2);
    this.messagesDatabase = DoubleCheck.provider(messagesDatabaseProvider);
    // DoubleCheck locks on the first get, so even concurrent first callers receive one shared
    // instance.
    this.spamMessageDao = DoubleCheck.provider(new SwitchingProvider(this, 1));

    // SingleCheck caches the first value without locking, so concurrent first calls may each build
    // one. These four hold worker factories: cases 0, 3, 4 and 5 map to IdProvider ids 0, 1, 2 and
    // 3.
    this.adsBinder = SingleCheck.provider(new SwitchingProvider(this, 0));
    this.themeBinder = SingleCheck.provider(new SwitchingProvider(this, 3));
    this.chatBinder = SingleCheck.provider(new SwitchingProvider(this, 4));
    this.fileBinder = SingleCheck.provider(new SwitchingProvider(this, 5));

    this.apiService = DoubleCheck.provider(new SwitchingProvider(this, 7));
    this.downloadService = DoubleCheck.provider(new SwitchingProvider(this, 9));

    this.themeRepository = DoubleCheck.provider(new SwitchingProvider(this, 8));
    this.wallpaperRepository = DoubleCheck.provider(new SwitchingProvider(this, 10));
    this.categoryRepository = DoubleCheck.provider(new SwitchingProvider(this, 11));
    this.bubbleRepository = DoubleCheck.provider(new SwitchingProvider(this, 12));

    // Case 6 holds a worker factory with IdProvider id 4.
    this.extraBinder = SingleCheck.provider(new SwitchingProvider(this, 6));

    // Case 13 reads themeRepository, which in turn reads the database and both network services,
    // so the first ThemeAppModel request builds that whole chain.
    this.themeAppModel = DoubleCheck.provider(new SwitchingProvider(this, 13));
    // Case 14 builds an InterAdService around a new AdsHelper.
    this.interAdServiceProvider = DoubleCheck.provider(new SwitchingProvider(this, 14));
  }

  /**
   * Not cached: each call builds a new AdsHelper from the application context. Its caller in
   * SwitchingProvider case 14 sits behind a double-checked provider, so that path runs once per
   * component.
   */
  public static AdsHelper createAdsHelper(SingletonComponent singletonComponent) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.contextModule);
    // Throws NullPointerException if the context module yields null.
    checkNotNullFromProvides(context);
    return new AdsHelper(context);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // No flags are contributed, so Hilt's fragment getContext handling keeps its default
    // behaviour.
    return Collections.emptySet();
  }

  /**
   * Hilt's retained-component manager asks for one ActivityRetainedComponent per activity it keeps
   * across configuration changes.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The saved-state holder is ignored; each build makes a new ActivityRetainedComponent over
    // this component.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public dagger.hilt.android.components.ActivityRetainedComponent build() {
        return new ActivityRetainedComponent(SingletonComponent.this);
      }
    };
  }
}
