/*
 * Shared state for the resume ad managers, read and written by the managers, their load callback
 * and the full-screen callbacks. getInstance lazily creates an AppResumeManager, so the instance
 * is that subclass unless the public field is assigned directly.
 */
package app.tasks;

import android.app.Application;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ResumeManagerBase implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
   public static volatile ResumeManagerBase instance;
   public AppOpenAd appOpenAd = null;
   public boolean isShowingAd = false;
   public long loadTime = 0L;
   /**
    * A weak reference keeps the current activity collectable after it is destroyed.
    */
   public WeakReference activityRef;
   public Class splashActivity;
   public boolean resumeEnabled = true;
   public boolean interstitialShowing = false;
   public boolean skipNextResume = false;
   public boolean isLoading = false;
   /**
    * Activity classes on which onResume returns without showing an ad.
    */
   public final ArrayList excludedActivities = new ArrayList();

   public static synchronized ResumeManagerBase getInstance() {
      if (instance == null) {
    	  instance = new AppResumeManager();
      }

      return instance;
   }
}
