package app.di;

import static com.google.android.material.floatingactionbutton.a_2.j;

import android.content.Context;

import com.android.messenger.color.core.ads.AdsHelper;

import app.window2.NullScrollState;
import modules.AppModule;
import modules.DataBinder;

/**
 * Lưu trữ các module và các provider của những dependency singleton.
 * */
public final class SingletonComponent implements AppInjector, ee.a_2, he.d_2, je.a_2 {

  public final AppModule appModule;
  public final NullScrollState adsModule;
  public final DataBinder dataModule;
  public final ie.a_2 contextModule;

  public final SingletonComponent selfRef = this;
  public we.a_2 messagesDatabase;
  public we.a_2 spamMessageDao;
  public we.a_2 adsBinder;
  public we.a_2 themeBinder;
  public we.a_2 chatBinder;
  public we.a_2 fileBinder;
  public we.a_2 apiService;
  public we.a_2 downloadService;
  public we.a_2 themeRepository;
  public we.a_2 wallpaperRepository;
  public we.a_2 categoryRepository;
  public we.a_2 bubbleRepository;
  public we.a_2 extraBinder;
  public we.a_2 themeAppModel;
  public we.a_2 interAdService;

  public SingletonComponent(
      NullScrollState adsModule,
      ie.a_2 contextModule,
      AppModule appModule,
      DataBinder dataModule) {

    // Modules are stored before any provider is created, because providers read them back through
    // this component.
    this.appModule = appModule;
    this.contextModule = contextModule;
    this.dataModule = dataModule;
    this.adsModule = adsModule;

    // Each field wraps a SwitchingProvider whose id selects a case in get(). For example, id 1
    // yields a SpamMessageRepository even though the field is named spamMessageDao.
    SwitchingProvider messagesDatabaseProvider = new SwitchingProvider(this, 2);
    this.messagesDatabase = ke.a_2.a(messagesDatabaseProvider);
    this.spamMessageDao = ke.a_2.a(new SwitchingProvider(this, 1));

    // Ids 0, 3, 4, 5 and 6, all of which return IdProvider, use ke.b_2; every other id uses
    // ke.a_2.
    this.adsBinder = ke.b_2.a(new SwitchingProvider(this, 0));
    this.themeBinder = ke.b_2.a(new SwitchingProvider(this, 3));
    this.chatBinder = ke.b_2.a(new SwitchingProvider(this, 4));
    this.fileBinder = ke.b_2.a(new SwitchingProvider(this, 5));

    this.apiService = ke.a_2.a(new SwitchingProvider(this, 7));
    this.downloadService = ke.a_2.a(new SwitchingProvider(this, 9));

    // Repositories are assigned after messagesDatabase, apiService and downloadService, which they
    // read.
    this.themeRepository = ke.a_2.a(new SwitchingProvider(this, 8));
    this.wallpaperRepository = ke.a_2.a(new SwitchingProvider(this, 10));
    this.categoryRepository = ke.a_2.a(new SwitchingProvider(this, 11));
    this.bubbleRepository = ke.a_2.a(new SwitchingProvider(this, 12));

    this.extraBinder = ke.b_2.a(new SwitchingProvider(this, 6));

    // themeAppModel follows themeRepository, which id 13 reads.
    this.themeAppModel = ke.a_2.a(new SwitchingProvider(this, 13));
    this.interAdService = ke.a_2.a(new SwitchingProvider(this, 14));
  }

  /**
   * Used by SwitchingProvider id 14; each call returns a new AdsHelper.
   */
  public static AdsHelper createAdsHelper(SingletonComponent singletonComponent) {
    Context context = singletonComponent.contextModule.a;
    j(context);
    return new AdsHelper(context);
  }
}
