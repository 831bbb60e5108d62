package com.google.android.gms.common.api;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import parcelwriter.ParcelWriter;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.zzo;
import com.google.android.gms.common.zzq;
import com.google.android.gms.common.zzs;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzbj;
import com.google.android.gms.location.zzbo;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;

import parcelreader.ParcelReader;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeCreator implements Parcelable.Creator<Object> {
    // Index of the parcelable type this creator reads and allocates.
    public final int type;
    public MultiTypeCreator(int i) {
        this.type = i;
    }
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new Scope[i];
            case 1:
                return new Status[i];
            case 2:
                return new ClientIdentity[i];
            case 3:
                return new TelemetryData[i];
            case 4:
                return new MethodInvocation[i];
            case 5:
                return new zat[i];
            case 6:
                return new zav[i];
            case 7:
                return new RootTelemetryConfiguration[i];
            case 8:
                return new zzk[i];
            case 9:
                return new ConnectionTelemetryConfiguration[i];
            case 10:
                return new GetServiceRequest[i];
            case 11:
                return new ConnectionResult[i];
            case 12:
                return new Feature[i];
            case 13:
                return new zzo[i];
            case 14:
                return new zzq[i];
            case 15:
                return new zzs[i];
            case 16:
                return new GeofencingRequest[i];
            case 17:
                return new LocationAvailability[i];
            case 18:
                return new LocationRequest[i];
            case 19:
                return new LocationResult[i];
            case 20:
                return new zzbj[i];
            case 21:
                return new LocationSettingsRequest[i];
            case 22:
                return new LocationSettingsResult[i];
            case 23:
                return new LocationSettingsStates[i];
            case 24:
                return new zzbo[i];
            case 25:
                return new zzbq[i];
            case 26:
                return new SleepSegmentRequest[i];
            case 27:
                return new zzbx[i];
            case 28:
                return new ActivityTransition[i];
            default:
                return new ActivityTransitionRequest[i];
        }
    }
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String scopeUri = null;
                int versionCode = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        scopeUri = ParcelReader.createString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Scope(versionCode, scopeUri);
            }
            case 1: {
                int end = ParcelReader.validateObjectHeader(parcel);
                PendingIntent pendingIntent = null;
                ConnectionResult connectionResult = null;
                String statusMessage = null;
                int statusCode = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        statusCode = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 2) {
                        statusMessage = ParcelReader.createString(readInt, parcel);
                    } else if (fieldId == 3) {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
            }
            case 2: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String packageName = null;
                int uid = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        uid = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        packageName = ParcelReader.createString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ClientIdentity(uid, packageName);
            }
            case 3: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int telemetryVersion = 0;
                ArrayList methodInvocations = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        telemetryVersion = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        methodInvocations = ParcelReader.createTypedList(parcel, readInt, MethodInvocation.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new TelemetryData(telemetryVersion, methodInvocations);
            }
            case 4: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int methodKey = 0;
                int resultStatusCode = 0;
                int connectionResultStatusCode = 0;
                long startTimeMillis = 0;
                long endTimeMillis = 0;
                String callingModuleId = null;
                String callingEntryPoint = null;
                int serviceId = 0;
                int latencyMillis = -1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001':
                            methodKey = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0002':
                            resultStatusCode = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0003':
                            connectionResultStatusCode = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0004':
                            startTimeMillis = ParcelReader.readLong(readInt, parcel);
                            continue;
                        case '\u0005':
                            endTimeMillis = ParcelReader.readLong(readInt, parcel);
                            continue;
                        case '\u0006':
                            callingModuleId = ParcelReader.createString(readInt, parcel);
                            continue;
                        case '\u0007':
                            callingEntryPoint = ParcelReader.createString(readInt, parcel);
                            continue;
                        case '\b':
                            serviceId = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\t':
                            latencyMillis = ParcelReader.readInt(readInt, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(readInt, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new MethodInvocation(methodKey, resultStatusCode, connectionResultStatusCode, startTimeMillis, endTimeMillis, callingModuleId, callingEntryPoint, serviceId, latencyMillis);
            }
            case 5: {
                int end = ParcelReader.validateObjectHeader(parcel);
                GoogleSignInAccount signInAccount = null;
                Account account = null;
                int versionCode = 0;
                int sessionId = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 2) {
                        account = (Account) ParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                    } else if (fieldId == 3) {
                        sessionId = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        signInAccount = (GoogleSignInAccount) ParcelReader.createParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zat(versionCode, account, sessionId, signInAccount);
            }
            case 6: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ConnectionResult connectionResult = null;
                IBinder accountAccessor = null;
                int versionCode = 0;
                boolean saveDefaultAccount = false;
                boolean fromCrossClientAuth = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 2) {
                        accountAccessor = ParcelReader.readIBinder(readInt, parcel);
                    } else if (fieldId == 3) {
                        connectionResult = (ConnectionResult) ParcelReader.createParcelable(parcel, readInt, ConnectionResult.CREATOR);
                    } else if (fieldId == 4) {
                        saveDefaultAccount = ParcelReader.readBoolean(readInt, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        fromCrossClientAuth = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zav(versionCode, accountAccessor, connectionResult, saveDefaultAccount, fromCrossClientAuth);
            }
            case 7: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean invocationTelemetryEnabled = false;
                boolean timingTelemetryEnabled = false;
                int version = 0;
                int batchPeriod = 0;
                int maxInvocationsInBatch = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        version = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 2) {
                        invocationTelemetryEnabled = ParcelReader.readBoolean(readInt, parcel);
                    } else if (fieldId == 3) {
                        timingTelemetryEnabled = ParcelReader.readBoolean(readInt, parcel);
                    } else if (fieldId == 4) {
                        batchPeriod = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        maxInvocationsInBatch = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new RootTelemetryConfiguration(version, invocationTelemetryEnabled, timingTelemetryEnabled, batchPeriod, maxInvocationsInBatch);
            }
            case 8: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                Feature[] features = null;
                ConnectionTelemetryConfiguration telemetryConfiguration = null;
                int connectionType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        bundle = ParcelReader.createBundle(readInt, parcel);
                    } else if (fieldId == 2) {
                        features = (Feature[]) ParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                    } else if (fieldId == 3) {
                        connectionType = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        telemetryConfiguration = (ConnectionTelemetryConfiguration) ParcelReader.createParcelable(parcel, readInt, ConnectionTelemetryConfiguration.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzk(bundle, features, connectionType, telemetryConfiguration);
            }
            case 9: {
                int end = ParcelReader.validateObjectHeader(parcel);
                RootTelemetryConfiguration rootConfiguration = null;
                boolean invocationTelemetryEnabled = false;
                boolean timingTelemetryEnabled = false;
                int[] methodKeyAllowlist = null;
                int maxInvocationsLogged = 0;
                int[] methodKeyDisallowlist = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001':
                            rootConfiguration = (RootTelemetryConfiguration) ParcelReader.createParcelable(parcel, readInt, RootTelemetryConfiguration.CREATOR);
                            continue;
                        case '\u0002':
                            invocationTelemetryEnabled = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0003':
                            timingTelemetryEnabled = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0004': {
                            int size = ParcelReader.readSize(readInt, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                methodKeyAllowlist = null;
                                continue;
                            }
                            methodKeyAllowlist = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            continue;
                        }
                        case '\u0005':
                            maxInvocationsLogged = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0006': {
                            int size = ParcelReader.readSize(readInt, parcel);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                methodKeyDisallowlist = null;
                                continue;
                            }
                            methodKeyDisallowlist = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            continue;
                        }
                        default:
                            ParcelReader.skipUnknownField(readInt, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConnectionTelemetryConfiguration(rootConfiguration, invocationTelemetryEnabled, timingTelemetryEnabled, methodKeyAllowlist, maxInvocationsLogged, methodKeyDisallowlist);
            }
            case 10: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int clientLibraryVersion = 0;
                int version = 0;
                int serviceId = 0;
                Feature[] defaultFeatures = GetServiceRequest.D;
                Feature[] apiFeatures = defaultFeatures;
                int apiVersion = 0;
                String callingPackage = null;
                IBinder accountAccessor = null;
                Scope[] scopes = GetServiceRequest.C;
                Account account = null;
                Bundle extraArgs = new Bundle();
                boolean requestingTelemetry = false;
                String attributionTag = null;
                boolean requestingConnectionInfo = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001':
                            version = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0002':
                            serviceId = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0003':
                            apiVersion = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0004':
                            callingPackage = ParcelReader.createString(readInt, parcel);
                            continue;
                        case '\u0005':
                            accountAccessor = ParcelReader.readIBinder(readInt, parcel);
                            continue;
                        case '\u0006':
                            scopes = (Scope[]) ParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                            continue;
                        case '\u0007':
                            extraArgs = ParcelReader.createBundle(readInt, parcel);
                            continue;
                        case '\b':
                            account = (Account) ParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                            continue;
                        case '\n':
                            defaultFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                            continue;
                        case '\u000b':
                            apiFeatures = (Feature[]) ParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                            continue;
                        case '\f':
                            requestingTelemetry = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\r':
                            clientLibraryVersion = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u000e':
                            requestingConnectionInfo = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u000f':
                            attributionTag = ParcelReader.createString(readInt, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(readInt, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new GetServiceRequest(version, serviceId, apiVersion, callingPackage, accountAccessor, scopes, extraArgs, account, defaultFeatures, apiFeatures, requestingTelemetry, clientLibraryVersion, requestingConnectionInfo, attributionTag);
            }
            case 11: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int statusCode = 0;
                String statusMessage = null;
                PendingIntent resolution = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        versionCode = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 2) {
                        statusCode = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 3) {
                        resolution = (PendingIntent) ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        statusMessage = ParcelReader.createString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ConnectionResult(versionCode, statusCode, resolution, statusMessage);
            }
            case 12: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long version = -1;
                String name = null;
                int oldVersion = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        name = ParcelReader.createString(readInt, parcel);
                    } else if (fieldId == 2) {
                        oldVersion = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        version = ParcelReader.readLong(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new Feature(name, oldVersion, version);
            }
            case 13: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String callingPackage = null;
                boolean allowTestKeys = false;
                boolean ignoreTestKeysOverride = false;
                IBinder contextBinder = null;
                boolean isChimeraPackage = false;
                boolean includeHashes = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001':
                            callingPackage = ParcelReader.createString(readInt, parcel);
                            continue;
                        case '\u0002':
                            allowTestKeys = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0003':
                            ignoreTestKeysOverride = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0004':
                            contextBinder = ParcelReader.readIBinder(readInt, parcel);
                            continue;
                        case '\u0005':
                            isChimeraPackage = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0006':
                            includeHashes = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(readInt, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzo(callingPackage, allowTestKeys, ignoreTestKeysOverride, contextBinder, isChimeraPackage, includeHashes);
            }
            case 14: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String packageName = null;
                boolean enabled = false;
                int firstCode = 0;
                int secondCode = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        enabled = ParcelReader.readBoolean(readInt, parcel);
                    } else if (fieldId == 2) {
                        packageName = ParcelReader.createString(readInt, parcel);
                    } else if (fieldId == 3) {
                        firstCode = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        secondCode = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzq(packageName, firstCode, secondCode, enabled);
            }
            case 15: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String callingPackage = null;
                IBinder binder = null;
                boolean allowTestKeys = false;
                boolean ignoreTestKeysOverride = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        callingPackage = ParcelReader.createString(readInt, parcel);
                    } else if (fieldId == 2) {
                        binder = ParcelReader.readIBinder(readInt, parcel);
                    } else if (fieldId == 3) {
                        allowTestKeys = ParcelReader.readBoolean(readInt, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        ignoreTestKeysOverride = ParcelReader.readBoolean(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzs(callingPackage, binder, allowTestKeys, ignoreTestKeysOverride);
            }
            case 16: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList geofences = null;
                String attributionTag = null;
                String tag = "";
                int initialTrigger = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        geofences = ParcelReader.createTypedList(parcel, readInt, zzbe.CREATOR);
                    } else if (fieldId == 2) {
                        initialTrigger = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 3) {
                        tag = ParcelReader.createString(readInt, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        attributionTag = ParcelReader.createString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new GeofencingRequest(geofences, initialTrigger, tag, attributionTag);
            }
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long elapsedRealtimeNs = 0;
                zzbo[] statuses = null;
                int locationStatus = 1000;
                int cellStatus = 1;
                int wifiStatus = 1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        cellStatus = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 2) {
                        wifiStatus = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 3) {
                        elapsedRealtimeNs = ParcelReader.readLong(readInt, parcel);
                    } else if (fieldId == 4) {
                        locationStatus = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        statuses = (zzbo[]) ParcelReader.createTypedArray(parcel, readInt, zzbo.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationAvailability(locationStatus, cellStatus, wifiStatus, elapsedRealtimeNs, statuses);
            }
            case 18: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long fastestInterval = 600000;
                long expireAt = Long.MAX_VALUE;
                long maxWaitTime = 0;
                int numUpdates = Integer.MAX_VALUE;
                float smallestDisplacement = 0.0f;
                int priority = 102;
                boolean explicitFastestInterval = false;
                long interval = 3600000;
                boolean waitForAccurateLocation = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001':
                            priority = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0002':
                            interval = ParcelReader.readLong(readInt, parcel);
                            continue;
                        case '\u0003':
                            fastestInterval = ParcelReader.readLong(readInt, parcel);
                            continue;
                        case '\u0004':
                            explicitFastestInterval = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0005':
                            expireAt = ParcelReader.readLong(readInt, parcel);
                            continue;
                        case '\u0006':
                            numUpdates = ParcelReader.readInt(readInt, parcel);
                            continue;
                        case '\u0007':
                            smallestDisplacement = ParcelReader.readFloat(readInt, parcel);
                            continue;
                        case '\b':
                            maxWaitTime = ParcelReader.readLong(readInt, parcel);
                            continue;
                        case '\t':
                            waitForAccurateLocation = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(readInt, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationRequest(priority, interval, fastestInterval, explicitFastestInterval, expireAt, numUpdates, smallestDisplacement, maxWaitTime, waitForAccurateLocation);
            }
            case 19: {
                int end = ParcelReader.validateObjectHeader(parcel);
                List locations = LocationResult.p;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if (((char) readInt) != 1) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        locations = ParcelReader.createTypedList(parcel, readInt, Location.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationResult(locations);
            }
            case 20: {
                int end = ParcelReader.validateObjectHeader(parcel);
                String firstText = "";
                String fifthText = firstText;
                String secondText = fifthText;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        firstText = ParcelReader.createString(readInt, parcel);
                    } else if (fieldId == 2) {
                        secondText = ParcelReader.createString(readInt, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        fifthText = ParcelReader.createString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzbj(fifthText, firstText, secondText);
            }
            case 21: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList locationRequests = null;
                zzbj configuration = null;
                boolean alwaysShow = false;
                boolean needBle = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        locationRequests = ParcelReader.createTypedList(parcel, readInt, LocationRequest.CREATOR);
                    } else if (fieldId == 2) {
                        alwaysShow = ParcelReader.readBoolean(readInt, parcel);
                    } else if (fieldId == 3) {
                        needBle = ParcelReader.readBoolean(readInt, parcel);
                    } else if (fieldId != 5) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        configuration = (zzbj) ParcelReader.createParcelable(parcel, readInt, zzbj.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationSettingsRequest(locationRequests, alwaysShow, needBle, configuration);
            }
            case 22: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        status = (Status) ParcelReader.createParcelable(parcel, readInt, Status.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        locationSettingsStates = (LocationSettingsStates) ParcelReader.createParcelable(parcel, readInt, LocationSettingsStates.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationSettingsResult(status, locationSettingsStates);
            }
            case 23: {
                int end = ParcelReader.validateObjectHeader(parcel);
                boolean gpsUsable = false;
                boolean networkLocationUsable = false;
                boolean bleUsable = false;
                boolean gpsPresent = false;
                boolean networkLocationPresent = false;
                boolean blePresent = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case '\u0001':
                            gpsUsable = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0002':
                            networkLocationUsable = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0003':
                            bleUsable = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0004':
                            gpsPresent = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0005':
                            networkLocationPresent = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        case '\u0006':
                            blePresent = ParcelReader.readBoolean(readInt, parcel);
                            continue;
                        default:
                            ParcelReader.skipUnknownField(readInt, parcel);
                            continue;
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new LocationSettingsStates(gpsUsable, networkLocationUsable, bleUsable, gpsPresent, networkLocationPresent, blePresent);
            }
            case 24: {
                int end = ParcelReader.validateObjectHeader(parcel);
                long firstTime = -1;
                long secondTime = -1;
                int firstStatus = 1;
                int secondStatus = 1;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        firstStatus = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 2) {
                        secondStatus = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 3) {
                        firstTime = ParcelReader.readLong(readInt, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        secondTime = ParcelReader.readLong(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzbo(firstStatus, secondStatus, firstTime, secondTime);
            }
            case 25: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList ids = null;
                PendingIntent pendingIntent = null;
                String tag = "";
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        ids = ParcelReader.createStringList(readInt, parcel);
                    } else if (fieldId == 2) {
                        pendingIntent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                    } else if (fieldId != 3) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        tag = ParcelReader.createString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzbq(ids, pendingIntent, tag);
            }
            case 26: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList userPreferences = null;
                int requestedDataType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        userPreferences = ParcelReader.createTypedList(parcel, readInt, zzbx.CREATOR);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        requestedDataType = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new SleepSegmentRequest(requestedDataType, userPreferences);
            }
            case 27: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int firstValue = 0;
                int secondValue = 0;
                int thirdValue = 0;
                int fourthValue = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        firstValue = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 2) {
                        secondValue = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId == 3) {
                        thirdValue = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        fourthValue = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new zzbx(firstValue, secondValue, thirdValue, fourthValue);
            }
            case 28: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int activityType = 0;
                int transitionType = 0;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        activityType = ParcelReader.readInt(readInt, parcel);
                    } else if (fieldId != 2) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        transitionType = ParcelReader.readInt(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ActivityTransition(activityType, transitionType);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                ArrayList transitions = null;
                String tag = null;
                ArrayList clients = null;
                String contextAttributionTag = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    char fieldId = (char) readInt;
                    if (fieldId == 1) {
                        transitions = ParcelReader.createTypedList(parcel, readInt, ActivityTransition.CREATOR);
                    } else if (fieldId == 2) {
                        tag = ParcelReader.createString(readInt, parcel);
                    } else if (fieldId == 3) {
                        clients = ParcelReader.createTypedList(parcel, readInt, ClientIdentity.CREATOR);
                    } else if (fieldId != 4) {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        contextAttributionTag = ParcelReader.createString(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new ActivityTransitionRequest(transitions, tag, clients, contextAttributionTag);
            }
        }
    }
    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, getServiceRequest.o);
        ParcelWriter.writeInt(parcel, 2, getServiceRequest.p);
        ParcelWriter.writeInt(parcel, 3, getServiceRequest.q);
        ParcelWriter.writeString(parcel, 4, getServiceRequest.r);
        ParcelWriter.writeIBinder(parcel, 5, getServiceRequest.s);
        ParcelWriter.writeTypedArray(parcel, 6, getServiceRequest.t, i);
        ParcelWriter.writeBundle(parcel, 7, getServiceRequest.u_2);
        ParcelWriter.writeParcelable(parcel, 8, getServiceRequest.v, i);
        ParcelWriter.writeTypedArray(parcel, 10, getServiceRequest.w, i);
        ParcelWriter.writeTypedArray(parcel, 11, getServiceRequest.x, i);
        ParcelWriter.writeBoolean(parcel, 12, getServiceRequest.y);
        ParcelWriter.writeInt(parcel, 13, getServiceRequest.z);
        ParcelWriter.writeBoolean(parcel, 14, getServiceRequest.A);
        ParcelWriter.writeString(parcel, 15, getServiceRequest.B);
        ParcelWriter.finishObjectHeader(headerPosition, parcel);
    }
}
