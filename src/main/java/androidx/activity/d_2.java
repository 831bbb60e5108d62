/*
 * Packs many unrelated deferred actions into one Runnable: the constructor stores a target object
 * and an integer kind, and run switches on the kind, casts the target to the type that branch
 * expects and performs one action. The actions include refreshing an activity menu, recreating an
 * activity, showing the soft keyboard, sending ON_PAUSE and ON_STOP events, closing a held
 * Closeable, settling a delegating worker's future, toggling payment views and making guarded
 * calls into app-event and indexing code. The kind and target must match, or run fails with a
 * ClassCastException. Kind 3 has no case, so like any value outside 0 to 28 it reaches the default
 * branch. The private method a delivers a finished result to listeners, and sneakyThrow lets a
 * checked IOException leave run.
 */
package androidx.activity;


import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.h1_2;
import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.p0_2;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.android.messenger.color.app.fragments.payment.PaymentFragment;
import com.android.messenger.color.app.fragments.payment_dialog.PaymentDialogFragment;
import com.android.messenger.color.app.fragments.started_new.StartedNewFragment;
import com.android.messenger.color.app.fragments.started_theme.StartedChooseThemeFragment;
import com.android.messenger.color.core.ui.extensions.ViewKt;
import com.android.messenger.color.core.ui.fragments.BaseAppFragment;
import com.facebook.appevents.FlushReason;

import e.m0_2;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.EmptyList;

import app.tasks.ShowResumeManager;
import binding.FragmentPaymentBinding;
import app.ui.binding.FragmentStartedChooseThemeBinding;
import app.ui.binding.ItemPreviewDetailMessageBinding;
import app.theme2.ThemePreviewHolder;
import themepreview.ThemeViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class d_2 implements Runnable {
    /**
     * Selects the branch of run: 0 to 2 and 4 to 28 have their own case, and every other value, 3
     * included, goes to the default branch.
     */
    public final int o;
    /**
     * The object the chosen branch acts on; its runtime type must be the one that branch casts it
     * to.
     */
    public final Object p;

    /**
     * Takes the target first and the kind second, the reverse of the order in which the fields are
     * declared.
     */
    public d_2(Object target, int kind) {
        this.o = kind;
        this.p = target;
    }

    /**
     * Delivers the outcome held in task.d. A non-null value goes to every listener in task.a;
     * otherwise the throwable in result.b goes to every listener in task.b, or is only logged when
     * that list is empty. When task.d is null, nothing happens.
     */
    private final void a() {
        g4.x_2 task = (g4.x_2) this.p;
        g4.w_2 result = task.d;
        if (result != null) {
            Object value = result.a;
            if (value != null) {
                synchronized (task) {
                    // Iterating over a copy means a listener that changes task.a during its
                    // callback cannot cause a ConcurrentModificationException in this loop.
                    Iterator it = new ArrayList(task.a).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ((g4.u) it.next()).onResult(value);
                        } else {
                            break;
                        }
                    }
                }
                // Returning here keeps a success from also reaching the failure listeners.
                return;
            }
            Throwable error = result.b;
            synchronized (task) {
                ArrayList listeners = new ArrayList(task.b);
                // With no failure listener registered, the error is still logged, so it does not
                // vanish silently.
                if (listeners.isEmpty()) {
                    r4.b_2.c("Lottie encountered an error but no failure listener was added:", error);
                } else {
                    Iterator it2 = listeners.iterator();
                    while (it2.hasNext()) {
                        ((g4.u) it2.next()).onResult(error);
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        Object target = this.p;
        switch (this.o) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            // Runs the stored runnable at most once: the field is cleared only after a normal
            // return, so a later run does nothing, but if the runnable throws, the field stays
            // set.
            case 1:
                o_2 holder = (o_2) target;
                Runnable runnable = holder.p;
                if (runnable != null) {
                    runnable.run();
                    holder.p = null;
                    return;
                }
                return;
            case 2:
                q_2.a((q_2) target);
                return;
            // Recreates the activity unless it is finishing. From API 28 the platform recreate is
            // called directly; below that, reflective handles held in b0.l_2 are tried, and plain
            // recreate is the fallback whenever that path is skipped or throws.
            case 4:
                Activity activity = (Activity) target;
                int i = b0.j_2.a;
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean recreated = false;
                    if (sdkInt >= 28) {
                        Class recreatorClass = b0.l_2.a;
                        activity.recreate();
                        recreated = true;
                    } else {
                        Class recreatorClass = b0.l_2.a;
                        // On API 26 and 27 the reflected method in b0.l_2.f must exist; on other
                        // older levels it is not checked. On every older level, at least one of
                        // b0.l_2.e or b0.l_2.d must also be non-null.
                        boolean legacyApi = sdkInt == 26 || sdkInt == 27;
                        Method method = b0.l_2.f;
                        if ((!legacyApi || method != null) && (b0.l_2.e != null || b0.l_2.d != null)) {
                            try {
                                // Both reflected field reads must give non-null values; if either
                                // is null the reflective path ends and recreated stays false.
                                Object fieldValue = b0.l_2.c.get(activity);
                                if (fieldValue != null) {
                                    Object receiver = b0.l_2.b.get(activity);
                                    if (receiver != null) {
                                        Application application = activity.getApplication();
                                        // Callbacks built for this activity are registered with
                                        // the application before the restart, and a task holding
                                        // them with the reflected value is posted to the handler
                                        // in b0.l_2.g.
                                        b0.k_2 callbacks = new b0.k_2(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = b0.l_2.g;
                                        handler.post(new androidx.appcompat.widget.j_2(callbacks, fieldValue, 2));
                                        // On API 26 and 27 the reflected method is invoked on the
                                        // receiver with the reflected value followed by fixed
                                        // null, zero and false arguments for its other eight
                                        // parameters; on other levels recreate is called here.
                                        boolean invokeDirectly = sdkInt == 26 || sdkInt == 27;
                                        try {
                                            if (invokeDirectly) {
                                                method.invoke(receiver, new Object[]{fieldValue, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE});
                                            } else {
                                                activity.recreate();
                                            }
                                            recreated = true;
                                        } finally {
                                            // The finally queues a second task holding the
                                            // application and the callbacks even when the invoke
                                            // or recreate throws.
                                            handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                        }
                                    }
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Any skipped check or swallowed throwable on the reflective path leaves
                    // recreated false, so the activity is still recreated the normal way.
                    if (!recreated) {
                        activity.recreate();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                // The view's context must supply the input method service; the request to show the
                // soft keyboard passes no flags.
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 6:
                ArrayList arrayList = (ArrayList) target;
                Intrinsics.checkNotNullParameter(arrayList, "$transitioningViews");
                h1_2.a(4, arrayList);
                return;
            case 7:
                androidx.fragment.app.z_2.j((androidx.fragment.app.z_2) target);
                return;
            // Two counters on the owner decide which events go out. When p is 0, q is set and
            // ON_PAUSE is sent; then, if o is also 0 and q is set (now or by an earlier run),
            // ON_STOP is sent and r is set. Example: p=0 and o=0 send ON_PAUSE then ON_STOP; p=1
            // with q still false sends nothing.
            case 8:
                p0_2 owner = (p0_2) target;
                p0_2 instance = p0_2.w;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                if (owner.p == 0) {
                    owner.q = true;
                    owner.t.e(Lifecycle$Event.ON_PAUSE);
                }
                if (owner.o == 0 && owner.q) {
                    owner.t.e(Lifecycle$Event.ON_STOP);
                    owner.r = true;
                    return;
                }
                return;
            // Everything here runs under the lock held in closer.n. It clears g, then, under the
            // tracker's own lock, marks every entry of tracker.b false and sets tracker.d, and
            // only after that closes the Closeable in h, if one is set.
            case 9:
                androidx.room.p_2 closer = (androidx.room.p_2) target;
                synchronized (closer.n) {
                    closer.g = false;
                    androidx.room.l_2 tracker = closer.i;
                    synchronized (tracker) {
                        Arrays.fill(tracker.b, false);
                        tracker.d = true;
                    }
                    Closeable closeable = closer.h;
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            // run cannot declare IOException, so a failure from close is rethrown
                            // unchanged through sneakyThrow.
                            throw sneakyThrow(e);
                        }
                    }
                }
                return;
            case 10:
                p0.a_2 consumer = (p0.a_2) target;
                Intrinsics.checkNotNullParameter(consumer, "$callback");
                consumer.accept(new v2.i_2(EmptyList.o));
                return;
            // Acts only when the state in t.o is an m3.a_2; in that case s.c is called with null,
            // and any other state leaves the worker untouched.
            case 11:
                CoroutineWorker coroutineWorker = (CoroutineWorker) target;
                Intrinsics.checkNotNullParameter(coroutineWorker, "this$0");
                if (coroutineWorker.t.o instanceof m3.a_2) {
                    coroutineWorker.s.c(null);
                    return;
                }
                return;
            // Runs the delegation step unless future v already holds an m3.a_2 state. It reads the
            // delegate class name from the input data, builds the delegate through the worker
            // factory, loads this work's spec and checks its constraints before starting the
            // delegate. Each early exit settles v: with b3.k_2 for a missing name, a missing
            // delegate or a missing spec, and with b3.l_2 when the constraints are not met.
            case 12:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                Intrinsics.checkNotNullParameter(constraintTrackingWorker, "this$0");
                if (!(constraintTrackingWorker.v.o instanceof m3.a_2)) {
                    String className = constraintTrackingWorker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    b3.p_2 logger = b3.p_2.d();
                    Intrinsics.checkNotNullExpressionValue(logger, "get()");
                    boolean missingClassName = true;
                    // A null or empty class name counts as missing, so no factory lookup is
                    // attempted.
                    if (className != null && className.length() != 0) {
                        missingClassName = false;
                    }
                    String tag = o3.a_2.a;
                    if (missingClassName) {
                        logger.b(tag, "No worker to delegate to.");
                        androidx.work.impl.utils.futures.b_2 future = constraintTrackingWorker.v;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.h(new b3.k_2());
                        return;
                    }
                    b3.o_2 delegate = constraintTrackingWorker.getWorkerFactory().b(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.s);
                    // The delegate is kept in w, and the start step below reads it back from that
                    // field.
                    constraintTrackingWorker.w = delegate;
                    if (delegate == null) {
                        logger.a(tag, "No worker to delegate to.");
                        androidx.work.impl.utils.futures.b_2 future = constraintTrackingWorker.v;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.h(new b3.k_2());
                        return;
                    }
                    androidx.work.impl.a_2 workManagerImpl = androidx.work.impl.a_2.W(constraintTrackingWorker.getApplicationContext());
                    Intrinsics.checkNotNullExpressionValue(workManagerImpl, "getInstance(applicationContext)");
                    k3.u dao = workManagerImpl.j.h();
                    String uuid = constraintTrackingWorker.getId().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                    k3.r_2 spec = dao.p(uuid);
                    if (spec == null) {
                        androidx.work.impl.utils.futures.b_2 future = constraintTrackingWorker.v;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.h(new b3.k_2());
                        return;
                    }
                    k3.o_2 trackers = workManagerImpl.q;
                    Intrinsics.checkNotNullExpressionValue(trackers, "workManagerImpl.trackers");
                    // The tracker is built over the shared trackers with this worker as its second
                    // argument, given the iterable made from the spec, and then asked whether
                    // constraints hold for this work's id.
                    g3.c_2 constraintsTracker = new g3.c_2(trackers, constraintTrackingWorker);
                    constraintsTracker.b((Iterable) com.google.android.material.floatingactionbutton.a_2.z(spec));
                    String uuid2 = constraintTrackingWorker.getId().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid2, "id.toString()");
                    if (!constraintsTracker.a(uuid2)) {
                        logger.a(tag, "Constraints not met for delegate " + className + ". Requesting retry.");
                        androidx.work.impl.utils.futures.b_2 future = constraintTrackingWorker.v;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        future.h(new b3.l_2());
                        return;
                    }
                    logger.a(tag, "Constraints met for delegate " + className);
                    try {
                        b3.o_2 delegateWorker = constraintTrackingWorker.w;
                        Intrinsics.checkNotNull(delegateWorker);
                        fc.a_2 startWork = delegateWorker.startWork();
                        Intrinsics.checkNotNullExpressionValue(startWork, "delegate!!.startWork()");
                        // The listener, built with kind 14, this worker and the delegate's
                        // returned future, is registered to run on the background executor.
                        startWork.addListener(new m0_2(14, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                        return;
                    } catch (Throwable throwable) {
                        String logTag = o3.a_2.a;
                        String message = a5.b_2.j("Delegated worker ", className, " threw exception in startWork.");
                        // The stack trace is logged only when logger.a is at most 3, which is
                        // Log.DEBUG, so a higher configured level drops it.
                        if (logger.a <= 3) {
                            Log.d(logTag, message, throwable);
                        }
                        // Under lock t, flag u picks the outcome after a throwing startWork: when
                        // set, it logs a retry and completes with b3.l_2; when clear, it completes
                        // with b3.k_2.
                        synchronized (constraintTrackingWorker.t) {
                            if (constraintTrackingWorker.u) {
                                logger.a(logTag, "Constraints were unmet, Retrying.");
                                androidx.work.impl.utils.futures.b_2 future = constraintTrackingWorker.v;
                                Intrinsics.checkNotNullExpressionValue(future, "future");
                                future.h(new b3.l_2());
                                return;
                            }
                            androidx.work.impl.utils.futures.b_2 future = constraintTrackingWorker.v;
                            Intrinsics.checkNotNullExpressionValue(future, "future");
                            future.h(new b3.k_2());
                            return;
                        }
                    }
                } else {
                    return;
                }
            case 13:
                ShowResumeManager showResumeManager = (ShowResumeManager) target;
                // The two getClass calls only act as null checks: a null manager throws before
                // anything is logged.
                showResumeManager.getClass();
                Log.d("AppShowResumeManager", "loadAndShowResumeAds: timeout");
                showResumeManager.getClass();
                showResumeManager.fetchAd();
                return;
            case 14:
                HashMap cache = g4.k_2.a;
                r4.h_2.b((InputStream) target);
                return;
            case 15:
                com.airbnb.lottie.b_2 drawable = (com.airbnb.lottie.b_2) target;
                // When a layer exists, the semaphore is held while p.e() is passed to the layer's
                // r method, so this call does not overlap other code that acquires the same
                // semaphore; an interrupted acquire ends the branch.
                Semaphore semaphore = drawable.X;
                o4.e_2 layer = drawable.D;
                if (layer != null) {
                    try {
                        semaphore.acquire();
                        layer.r(drawable.p.e());
                    } catch (InterruptedException ignored) {
                        return;
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            case 16:
                // Delivers the finished result of the g4.x_2 task through the helper a above.
                a();
                return;
            case 17:
                // Passes 130 to l on the holder's scroll view; kind 18 makes the same call for the
                // preview holder.
                ThemeViewHolder themeViewHolder = (ThemeViewHolder) target;
                int viewType = ThemeViewHolder.VIEW_TYPE_THEME;
                Intrinsics.checkNotNullParameter(themeViewHolder, "this$0");
                ((NestedScrollView) themeViewHolder.binding.scrollView).l(130);
                return;
            case 18:
                ThemePreviewHolder themePreviewHolder = (ThemePreviewHolder) target;
                int previewViewType = ThemePreviewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(themePreviewHolder, "this$0");
                ((NestedScrollView) themePreviewHolder.binding.scrollView).l(130);
                return;
            // Switches the payment screen to its purchased state. Visibility 8 is View.GONE, so
            // purchaseLayout, viewPrice and tvContinue are hidden and tvContinue is also disabled,
            // while purchaseSuccess and tvConfirm are shown.
            case 19:
                PaymentFragment paymentFragment = (PaymentFragment) target;
                int paymentState = PaymentFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                ((FragmentPaymentBinding) paymentFragment.getBinding()).purchaseLayout.setVisibility(8);
                ((FragmentPaymentBinding) paymentFragment.getBinding()).tvContinue.setEnabled(false);
                LinearLayout linearLayout = ((FragmentPaymentBinding) paymentFragment.getBinding()).viewPrice;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "viewPrice");
                ViewKt.beGone(linearLayout);
                TextView textView = ((FragmentPaymentBinding) paymentFragment.getBinding()).purchaseSuccess;
                Intrinsics.checkNotNullExpressionValue(textView, "purchaseSuccess");
                ViewKt.beVisible(textView);
                TextView textView2 = ((FragmentPaymentBinding) paymentFragment.getBinding()).tvContinue;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvContinue");
                ViewKt.beGone(textView2);
                TextView textView3 = ((FragmentPaymentBinding) paymentFragment.getBinding()).tvConfirm;
                Intrinsics.checkNotNullExpressionValue(textView3, "tvConfirm");
                ViewKt.beVisible(textView3);
                return;
            // Applies the same purchased-state change to the dialog. The binding field is read
            // again before every step, and whenever it is null an
            // UninitializedPropertyAccessException naming binding is thrown, leaving any earlier
            // view changes in place.
            case 20:
                PaymentDialogFragment paymentDialogFragment = (PaymentDialogFragment) target;
                int dialogFlag = PaymentDialogFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(paymentDialogFragment, "this$0");
                ItemPreviewDetailMessageBinding dialogBinding = paymentDialogFragment.binding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RelativeLayout) dialogBinding.purchaseLayout).setVisibility(8);
                dialogBinding = paymentDialogFragment.binding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                dialogBinding.tvContinue.setEnabled(false);
                dialogBinding = paymentDialogFragment.binding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout2 = dialogBinding.viewPrice;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "viewPrice");
                ViewKt.beGone(linearLayout2);
                dialogBinding = paymentDialogFragment.binding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView4 = (TextView) dialogBinding.purchaseSuccess;
                Intrinsics.checkNotNullExpressionValue(textView4, "purchaseSuccess");
                ViewKt.beVisible(textView4);
                dialogBinding = paymentDialogFragment.binding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView5 = dialogBinding.tvContinue;
                Intrinsics.checkNotNullExpressionValue(textView5, "tvContinue");
                ViewKt.beGone(textView5);
                dialogBinding = paymentDialogFragment.binding;
                if (dialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView6 = dialogBinding.tvConfirm;
                Intrinsics.checkNotNullExpressionValue(textView6, "tvConfirm");
                ViewKt.beVisible(textView6);
                return;
            case 21:
                StartedNewFragment.startMainAfterAds((StartedNewFragment) target);
                return;
            case 22:
                StartedChooseThemeFragment startedChooseThemeFragment = (StartedChooseThemeFragment) target;
                int initialPage = StartedChooseThemeFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(startedChooseThemeFragment, "this$0");
                ((FragmentStartedChooseThemeBinding) startedChooseThemeFragment.getBinding()).viewPager.c(1, false);
                return;
            case 23:
                BaseAppFragment.dispatchHideLoading((BaseAppFragment) target);
                return;
            // Kinds 24, 26, 27 and 28 share a guard: when o8.a_2.b returns true for the owning
            // class, the action is skipped. Otherwise, any throwable is handed to o8.a_2.a for
            // that class and does not escape run; here that means u7.e_2.d receiving the flush
            // reason.
            case 24:
                FlushReason flushReason = (FlushReason) target;
                u7.b_2 eventState = u7.e_2.a;
                if (!o8.a_2.b(u7.e_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(flushReason, "$reason");
                        u7.e_2.d(flushReason);
                        return;
                    } catch (Throwable throwable) {
                        o8.a_2.a(u7.e_2.class, throwable);
                        return;
                    }
                } else {
                    return;
                }
            case 25:
                com.facebook.appevents.cloudbridge.a_2.a((t7.o_2) target);
                return;
            // Builds the extinfo array for the app id in this order: device model (empty when
            // null), the identifier from j8.c_2 or an empty string, a literal 0, 1 or 0 from
            // c8.c_2.z, and language_country of the resource locale. Example: model "M", no
            // identifier, z false and locale en_US give ["M","","0","0","en_US"].
            case 26:
                String appId = (String) target;
                x7.d_2 indexingInstance = x7.d_2.a;
                if (!o8.a_2.b(x7.d_2.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        j8.c_2 identifiers = u7.g_2.q(t7.j_2.a());
                        JSONArray extInfoArray = new JSONArray();
                        String model = Build.MODEL;
                        if (model == null) {
                            model = "";
                        }
                        extInfoArray.put(model);
                        if ((identifiers == null ? null : identifiers.a()) != null) {
                            extInfoArray.put(identifiers.a());
                        } else {
                            extInfoArray.put("");
                        }
                        extInfoArray.put("0");
                        extInfoArray.put(c8.c_2.z() ? "1" : "0");
                        Locale locale = null;
                        try {
                            locale = t7.j_2.a().getResources().getConfiguration().locale;
                        } catch (Exception ignored) {
                        }
                        // The resource locale read above can fail or be null, and in either case
                        // the default locale is used instead.
                        if (locale == null) {
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        }
                        extInfoArray.put(locale.getLanguage() + '_' + locale.getCountry());
                        String extInfo = extInfoArray.toString();
                        Intrinsics.checkNotNullExpressionValue(extInfo, "extInfoArray.toString()");
                        bundle.putString("device_session_id", x7.d_2.a());
                        bundle.putString("extinfo", extInfo);
                        String graphConstant = t7.o_2.j;
                        // Locale.US keeps the formatting of the request path independent of the
                        // device locale.
                        String format = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{appId}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                        JSONObject response = y7.d_2.z(format, bundle, null).c().b;
                        boolean enabled = false;
                        AtomicBoolean indexingEnabled = x7.d_2.g;
                        // A missing response or a missing key counts as false, so indexing stays
                        // off unless the response enables it.
                        if (response != null && response.optBoolean("is_app_indexing_enabled", false)) {
                            enabled = true;
                        }
                        indexingEnabled.set(enabled);
                        // When indexing is off, x7.d_2.e is cleared; when it is on, the indexer in
                        // x7.d_2.d, if present, has c called.
                        if (!indexingEnabled.get()) {
                            x7.d_2.e = null;
                        } else {
                            x7.l_2 indexer = x7.d_2.d;
                            if (indexer != null) {
                                indexer.c();
                            }
                        }
                        // h is reset after every completed request, including one that turned
                        // indexing off; a throwable skips this step and goes to o8.a_2.a.
                        x7.d_2.h = false;
                        return;
                    } catch (Throwable throwable) {
                        o8.a_2.a(x7.d_2.class, throwable);
                        return;
                    }
                } else {
                    return;
                }
            // Same guard as kind 24, here around a call to manager.b.
            case 27:
                x7.g_2 manager = (x7.g_2) target;
                u7.g_2 managerCompanion = x7.g_2.f;
                if (!o8.a_2.b(x7.g_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(manager, "this$0");
                        manager.b();
                        return;
                    } catch (Throwable throwable) {
                        o8.a_2.a(x7.g_2.class, throwable);
                        return;
                    }
                } else {
                    return;
                }
            // Walks the views under the root of the activity held in reference o. Each child for
            // which y7.d_2.u is false and whose text from g8.c_2.d has 1 to 300 characters is
            // passed, with the root view and the activity's local class name, to u7.g_2.f.
            case 28:
                g8.e_2 listener = (g8.e_2) target;
                u7.g_2 listenerCompanion = g8.e_2.r;
                if (!o8.a_2.b(g8.e_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(listener, "this$0");
                        Reference reference = listener.o;
                        try {
                            Activity hostActivity = (Activity) reference.get();
                            View rootView = c8.c_2.w(hostActivity);
                            Activity currentActivity = (Activity) reference.get();
                            // The reference is read twice, and if either read finds the activity
                            // gone, no view is visited.
                            if (rootView != null && currentActivity != null) {
                                Iterator viewIterator = g8.c_2.a(rootView).iterator();
                                while (viewIterator.hasNext()) {
                                    View child = (View) viewIterator.next();
                                    if (!y7.d_2.u(child)) {
                                        String text = g8.c_2.d(child);
                                        // Example: an empty text or one of 301 characters is
                                        // skipped, while any length from 1 to 300 is passed on.
                                        if (text.length() > 0 && text.length() <= 300) {
                                            HashSet tracked = g8.f_2.s;
                                            String localClassName = currentActivity.getLocalClassName();
                                            Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                            u7.g_2.f(child, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    } catch (Throwable throwable) {
                        o8.a_2.a(g8.e_2.class, throwable);
                    }
                }
                return;
            // Reached by kind 3 and by every value outside 0 to 28; the target must then be a
            // j8.n_2.
            default:
                j8.n_2.f((j8.n_2) target);
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic type erasure makes the cast to T unchecked at runtime, so the same exception
        // object is thrown unchanged and no RuntimeException is ever returned; callers write throw
        // sneakyThrow(e) only so the compiler accepts the flow.
        throw (T) thrown;
    }
}
