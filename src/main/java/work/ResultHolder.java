/*
 * Bundles several unrelated roles into one class: the int kind records which role an instance was
 * built for, and the two Object slots hold that role's collaborators, which most instance methods
 * cast to the types they expect. A method called on an instance built for another role therefore
 * fails with a ClassCastException or NullPointerException. Roles include a bitmap pool strategy
 * keyed by width, height and config, MMS settings lookups where a Bundle of overrides beats
 * provider defaults, an orientation reader that rewinds its stream, an object constructor that
 * skips constructors, a task continuation, an event interceptor, a Handler-posted result callback
 * and a dependency provider.
 */
package work;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.room.RoomDatabase;
import androidx.room.a0_2;

import app.conversation.adapter.Strings;
import app.shimmer.ShimmerHolder;

import bitmappool.ByteArrayPool;
import bitmappool.PoolStrategy;
import bitmappool.SizeConfigKey;

import callbacks.DefaultContinuation;

import cancel.CancelListener;

import collection.ArrayCache;

import com.google.android.gms.internal.measurement.zzdj;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import grouping.LinkedGroups;

import imageheader.HeaderParser;
import imageheader.OrientationSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import keypool.BaseKeyPool;

import measurement.AccountManager;
import measurement.AppComponents;
import measurement.InterceptHook;

import messaging.MessagingDefaults;
import messaging.MessengerClient;

import mlkit.ComponentDependency;
import mlkit.ContextModuleProvider;
import mlkit.ContextualComponent;

import mms.MmsContextProvider;

import provider.ValueProvider;

import request.RequestParams;

import results.ResultEvent;
import results.ResultRunnable;

import tables.TextTables;

import tasks.PendingTask;
import tasks.TaskStep;

public final class ResultHolder
implements CancelListener,
OrientationSource,
PoolStrategy,
TaskStep,
InterceptHook,
ValueProvider,
ObjectConstructor {
    // Selects which role this instance plays and how the fields below are used.
    public int kind;
    /**
     * Collaborators for the current role; the bitmap strategy, for example, keeps its key pool
     * here and its grouped bitmap map in second.
     */
    public Object first;
    public Object second;

    /**
     * Kind 3, with both slots left null.
     */
    public ResultHolder() {
        this.kind = 3;
    }

    public ResultHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Same as the (kind, first, second) constructor, but the slot arguments come in reverse order,
     * so callers must pass second before first.
     */
    public ResultHolder(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Kind 0 keeps the database in first and puts in second a CategoryRepository built from this
     * holder and the database with selector 3.
     */
    public ResultHolder(RoomDatabase database) {
        this.kind = 0;
        this.first = database;
        this.second = new CategoryRepository(this, database, 3);
    }

    /**
     * Wraps the list item in RequestParams and reuses the RequestParams constructor.
     */
    public ResultHolder(ListItem listItem) {
        this(new RequestParams(listItem));
        this.kind = 7;
    }

    public ResultHolder(RequestParams requestParams) {
        this.kind = 7;
        this.second = new a0_2(1);
        this.first = requestParams;
    }

    public ResultHolder(com.squareup.okhttp.o_2 left, com.squareup.okhttp.q_2 right) {
        this(16, left, right);
        this.kind = 16;
    }

    /**
     * The pattern is wrapped in ^ and $, so a match must cover the whole input; for example "a(b)"
     * compiles as "^a(b)$". An invalid pattern throws PatternSyntaxException here. The group
     * indexes are kept unchanged in second.
     */
    public ResultHolder(String pattern, Integer[] groups) {
        this.kind = 17;
        this.first = Pattern.compile("^" + pattern + "$");
        this.second = groups;
    }

    /**
     * Kind 10 fills only second with a HashMap, kind 13 gets two empty Rects, kind 8 an
     * AtomicReference and an ArrayCache, and kind 9 leaves both slots null. Every other kind gets
     * the key pool and grouped map that put, get and removeLast use; kind 6, for example, takes
     * this path and is the case that toString prints as AttributeStrategy.
     */
    public ResultHolder(int kind) {
        this.kind = kind;
        if (kind != 10) {
            if (kind != 13) {
                if (kind != 8) {
                    if (kind != 9) {
                        this.first = new ShimmerHolder(0);
                        this.second = new LinkedGroups(6);
                    }
                } else {
                    this.first = new AtomicReference();
                    this.second = new ArrayCache();
                }
            } else {
                this.first = new Rect();
                this.second = new Rect();
            }
        } else {
            this.second = new HashMap();
        }
    }

    /**
     * Builds the label from "[", width, "x", height and "], ", then appends the config; describe
     * delegates here so every bitmap label shares one format.
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return Strings.builderIntStringIntString("[", width, "x", height, "], ").append(config).toString();
    }

    /**
     * Calls the per-subscription getLine1NumberForSubscriber through reflection. Any exception,
     * such as the method being missing or access being refused, falls back to the number of the
     * default line, and either result may be null.
     */
    public static String getPhoneNumber(int subscriptionId, Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
        try {
            return (String)telephonyManager.getClass().getMethod("getLine1NumberForSubscriber", int.class)
                    .invoke(telephonyManager, subscriptionId);
        }
        catch (Exception exception) {
            return telephonyManager.getLine1Number();
        }
    }

    @Override
    public final void put(Bitmap bitmap) {
        // Keys are taken from the pool instead of being allocated, and are refilled with this
        // bitmap's width, height and config before they are used for storage.
        BaseKeyPool keyPool = (ShimmerHolder)this.first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        SizeConfigKey key = (SizeConfigKey)keyPool.obtainPooled();
        key.width = width;
        key.height = height;
        key.config = config;
        ((LinkedGroups)this.second).put(key, bitmap);
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        // Fills the key exactly as put does, so a lookup matches on the same width, height and
        // config that were used when the bitmap was stored.
        SizeConfigKey key = (SizeConfigKey)((ShimmerHolder)this.first).obtainPooled();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap)((LinkedGroups)this.second).get(key);
    }

    @Override
    public final Bitmap removeLast() {
        // Delegates the choice of which bitmap to evict to the grouped map.
        return (Bitmap)((LinkedGroups)this.second).removeLast();
    }

    /**
     * Passes cancellation to the object held in first.
     */
    @Override
    public final void onCancel() {
        ((androidx.transition.u)this.first).cancel();
    }

    @Override
    public final String describe(int width, int height, Bitmap.Config config) {
        return ResultHolder.describeBitmap(width, height, config);
    }

    @Override
    public final int readOrientation(HeaderParser parser) throws IOException {
        // Hands the stream and the byte pool to the parser. The finally block resets the stream
        // even when parsing throws, so the next reader starts again from the stream's mark.
        try {
            return parser.getOrientation((InputStream)this.first, (ByteArrayPool)this.second);
        }
        finally {
            ((InputStream)this.first).reset();
        }
    }

    @Override
    public final int sizeOf(Bitmap bitmap) {
        // Size accounting is left to the shared byte-size helper.
        return TextTables.byteSize(bitmap);
    }

    @Override
    public final String describe(Bitmap bitmap) {
        // Labels a stored bitmap using its own dimensions and config.
        return ResultHolder.describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * A non-null override Bundle wins. Bundle.getBoolean falls back to the provider default when
     * the key is absent, so with a default of true and no override entry the result is true.
     */
    public final boolean getBooleanParam(String key) {
        MmsContextProvider provider = (MmsContextProvider)this.first;
        Boolean defaultValue = (Boolean)provider.defaults.get(key);
        Bundle overrides = (Bundle)this.second;
        return overrides != null ? overrides.getBoolean(key, defaultValue.booleanValue()) : defaultValue.booleanValue();
    }

    public final int getIntParam(String key) {
        MmsContextProvider provider = (MmsContextProvider)this.first;
        Integer defaultValue = (Integer)provider.defaults.get(key);
        Bundle overrides = (Bundle)this.second;
        return overrides != null ? overrides.getInt(key, defaultValue.intValue()) : defaultValue.intValue();
    }

    /**
     * The override is used whenever the key is present, so a key explicitly mapped to null in the
     * Bundle returns null instead of the provider default.
     */
    public final String getStringParam(String key) {
        Bundle overrides = (Bundle)this.second;
        if (overrides != null && overrides.containsKey(key)) {
            return ((Bundle)this.second).getString(key);
        }
        Object value = ((MmsContextProvider)this.first).defaults.get(key);
        return value != null ? (String)value : null;
    }

    @Override
    public final Object construct() {
        try {
            // Allocates the class held in first without running any of its constructors; any
            // failure is rethrown with advice on how to register a creator.
            return UnsafeAllocator.INSTANCE.newInstance((Class)this.first);
        }
        catch (Exception exception) {
            throw new RuntimeException("Unable to create instance of " + (Class)this.first
                    + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    exception);
        }
    }

    /**
     * Checks three sources in order: a Bundle override, then the provider's own uaProfUrl field if
     * it is neither null nor empty, and finally the provider's defaults map.
     */
    public final String getUaProfUrl() {
        Bundle overrides = (Bundle)this.second;
        if (overrides != null && overrides.containsKey("uaProfUrl")) {
            return ((Bundle)this.second).getString("uaProfUrl");
        }
        String uaProfUrl;
        if (!TextUtils.isEmpty(((MmsContextProvider)this.first).uaProfUrl)) {
            uaProfUrl = ((MmsContextProvider)this.first).uaProfUrl;
        } else {
            Object value = ((MmsContextProvider)this.first).defaults.get("uaProfUrl");
            uaProfUrl = value != null ? (String)value : null;
        }
        return uaProfUrl;
    }

    /**
     * Uses the same three-step precedence as getUaProfUrl, applied to the user agent.
     */
    public final String getUserAgent() {
        Bundle overrides = (Bundle)this.second;
        if (overrides != null && overrides.containsKey("userAgent")) {
            return ((Bundle)this.second).getString("userAgent");
        }
        String userAgent;
        if (!TextUtils.isEmpty(((MmsContextProvider)this.first).userAgent)) {
            userAgent = ((MmsContextProvider)this.first).userAgent;
        } else {
            Object value = ((MmsContextProvider)this.first).defaults.get("userAgent");
            userAgent = value != null ? (String)value : null;
        }
        return userAgent;
    }

    /**
     * Forwards the event to the interceptor in first. On a RemoteException the error is logged
     * through the service's components once the account manager is initialized; if the components
     * are null the failure is dropped without a log.
     */
    public final void logEventIntercepted(String origin, String name, Bundle bundle, long timestamp) {
        try {
            ((zzdj)this.first).zza(origin, name, bundle, timestamp);
            return;
        }
        catch (RemoteException remoteException) {
            AppComponents components = ((AppMeasurementDynamiteService)this.second).o;
            if (components == null) return;
            AccountManager accountManager = components.accountManager;
            AppComponents.ensureInitialized(accountManager);
            accountManager.errorLog.log("Event interceptor threw exception", remoteException);
            return;
        }
    }

    /**
     * Code 0 posts a runnable that carries the event's value to the target; any other code posts a
     * different runnable that carries the code. In both cases delivery happens on the Handler's
     * thread, not on the caller's thread.
     */
    public final void postResult(ResultEvent event) {
        int code = event.code;
        if (code == 0) {
            com.google.mlkit.common.sdkinternal.b_2 target = (com.google.mlkit.common.sdkinternal.b_2)this.first;
            ((Handler)this.second).post(new ResultRunnable(this, target, event.value, 0));
        } else {
            com.google.mlkit.common.sdkinternal.b_2 target = (com.google.mlkit.common.sdkinternal.b_2)this.first;
            ((Handler)this.second).post(new androidx.activity.h_2(this, target, code, 4));
        }
    }

    /**
     * Sends the request again only when the task succeeded and its result Bundle contains
     * "google.messenger", and then returns the new chained task. In every other case, including
     * failure, the original task is returned unchanged.
     */
    @Override
    public final Object then(PendingTask task) {
        MessengerClient client = (MessengerClient)this.first;
        Bundle request = (Bundle)this.second;
        if (task.isSuccessful()) {
            Bundle result = (Bundle)task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                task = client.send(request).continueWith(MessagingDefaults.executor, DefaultContinuation.instance);
            }
        }
        return task;
    }

    /**
     * Only kind 6 prints its grouped map under the AttributeStrategy heading.
     */
    @Override
    public final String toString() {
        if (this.kind != 6) {
            return super.toString();
        }
        return "AttributeStrategy:\n  " + (LinkedGroups)this.second;
    }

    /**
     * Builds the component from the module's context and the dependency supplied by the provider
     * in second. A null context throws, matching the rule that this provider must never return
     * null.
     */
    @Override
    public final Object provide() {
        Context context = ((ContextModuleProvider)(ValueProvider)this.first).module.context;
        if (context != null) {
            return new ContextualComponent(context, (ComponentDependency)((ValueProvider)this.second).provide());
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
