package location;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.location.zzs;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzal;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzmv;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.search.GoogleNowAuthState;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;
import com.google.android.material.badge.BadgeState$State;
import com.yalantis.ucrop.model.AspectRatio;

import parcel.ParcelReader;

import java.util.ArrayList;

// One creator shared by several parcelable types; kind selects which type is read.
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int type) {
        this.kind = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader;
        int m = 0;
        String n = null;
        switch (this.kind) {
            case 6:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                int m2 = 0;
                long l = 0;
                Long l2 = null;
                Float f = null;
                Double d = null;
                String o = null;
                String o2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt = parcel.readInt();
                    switch ((char) readInt) {
                        case 1:
                            m2 = ParcelReader.readInt(readInt, parcel);
                            break;
                        case 2:
                            o = ParcelReader.readString(readInt, parcel);
                            break;
                        case 3:
                            l = ParcelReader.readLong(readInt, parcel);
                            break;
                        case 4:
                            int d0 = ParcelReader.readSize(readInt, parcel);
                            if (d0 == 0) {
                                l2 = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, d0, 8);
                                l2 = parcel.readLong();
                                break;
                            }
                        case 5:
                            int d02 = ParcelReader.readSize(readInt, parcel);
                            if (d02 == 0) {
                                f = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, d02, 4);
                                f = parcel.readFloat();
                                break;
                            }
                        case 6:
                            o2 = ParcelReader.readString(readInt, parcel);
                            break;
                        case 7:
                            n = ParcelReader.readString(readInt, parcel);
                            break;
                        case '\b':
                            int d03 = ParcelReader.readSize(readInt, parcel);
                            if (d03 == 0) {
                                d = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, d03, 8);
                                d = parcel.readDouble();
                                break;
                            }
                        default:
                            ParcelReader.skipField(readInt, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zzno(m2, o, l, l2, f, o2, n, d);
            case 12:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                ConnectionResult connectionResult = null;
                int i = 0;
                zav thirdField = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt2 = parcel.readInt();
                    switch ((char) readInt2) {
                        case 1:
                            i = ParcelReader.readInt(readInt2, parcel);
                            break;
                        case 2:
                            connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, readInt2, ConnectionResult.CREATOR);
                            break;
                        case 3:
                            thirdField = (zav) ParcelReader.readParcelable(parcel, readInt2, zav.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt2, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zak(i, connectionResult, thirdField);
            case 5:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                int i2 = 0;
                String o3 = null;
                long l3 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt3 = parcel.readInt();
                    switch ((char) readInt3) {
                        case 1:
                            o3 = ParcelReader.readString(readInt3, parcel);
                            break;
                        case 2:
                            l3 = ParcelReader.readLong(readInt3, parcel);
                            break;
                        case 3:
                            i2 = ParcelReader.readInt(readInt3, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt3, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zzmv(i2, l3, o3);
            case 11:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                int i3 = 0;
                zat secondField = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt4 = parcel.readInt();
                    switch ((char) readInt4) {
                        case 1:
                            i3 = ParcelReader.readInt(readInt4, parcel);
                            break;
                        case 2:
                            secondField = (zat) ParcelReader.readParcelable(parcel, readInt4, zat.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt4, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zai(i3, secondField);
            case 10:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                ArrayList arrayList = null;
                String o4 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt5 = parcel.readInt();
                    switch ((char) readInt5) {
                        case 1:
                            arrayList = ParcelReader.readList(readInt5, parcel);
                            break;
                        case 2:
                            o4 = ParcelReader.readString(readInt5, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt5, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zag(arrayList, o4);
            case 0:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                boolean z = true;
                long l4 = 50;
                long l5 = Long.MAX_VALUE;
                int i4 = Integer.MAX_VALUE;
                float f2 = 0.0f;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt6 = parcel.readInt();
                    switch ((char) readInt6) {
                        case 1:
                            z = ParcelReader.readBoolean(readInt6, parcel);
                            break;
                        case 2:
                            l4 = ParcelReader.readLong(readInt6, parcel);
                            break;
                        case 3:
                            f2 = ParcelReader.readFloat(readInt6, parcel);
                            break;
                        case 4:
                            l5 = ParcelReader.readLong(readInt6, parcel);
                            break;
                        case 5:
                            i4 = ParcelReader.readInt(readInt6, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt6, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zzs(z, l4, f2, l5, i4);
            case 7:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                String str = "";
                String n2 = str;
                String n3 = n2;
                String n4 = n3;
                String n5 = null;
                String n6 = null;
                String n7 = null;
                String n8 = null;
                String n9 = null;
                long l6 = 0;
                long l7 = 0;
                long l8 = 0;
                long l9 = 0;
                long l10 = 0;
                long l11 = 0;
                long l12 = 0;
                int i5 = 100;
                int m3 = 0;
                boolean z2 = false;
                boolean z3 = false;
                boolean z4 = false;
                boolean z5 = true;
                boolean z6 = true;
                String str2 = null;
                Boolean bool = null;
                ArrayList arrayList2 = null;
                String n10 = null;
                String n11 = null;
                String n12 = null;
                long j = -2147483648L;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt7 = parcel.readInt();
                    switch ((char) readInt7) {
                        case 2:
                            n = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 3:
                            n5 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 4:
                            n6 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 5:
                            n7 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 6:
                            l6 = ParcelReader.readLong(readInt7, parcel);
                            break;
                        case 7:
                            l7 = ParcelReader.readLong(readInt7, parcel);
                            break;
                        case '\b':
                            n8 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case '\t':
                            z5 = ParcelReader.readBoolean(readInt7, parcel);
                            break;
                        case '\n':
                            z2 = ParcelReader.readBoolean(readInt7, parcel);
                            break;
                        case 11:
                            j = ParcelReader.readLong(readInt7, parcel);
                            break;
                        case '\f':
                            n9 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case '\r':
                            l8 = ParcelReader.readLong(readInt7, parcel);
                            break;
                        case 14:
                            l9 = ParcelReader.readLong(readInt7, parcel);
                            break;
                        case 15:
                            m = ParcelReader.readInt(readInt7, parcel);
                            break;
                        case 16:
                            z6 = ParcelReader.readBoolean(readInt7, parcel);
                            break;
                        case 18:
                            z3 = ParcelReader.readBoolean(readInt7, parcel);
                            break;
                        case 19:
                            str2 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 21:
                            int d04 = ParcelReader.readSize(readInt7, parcel);
                            if (d04 == 0) {
                                bool = null;
                                break;
                            } else {
                                ParcelReader.checkSize(parcel, d04, 4);
                                bool = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 22:
                            l10 = ParcelReader.readLong(readInt7, parcel);
                            break;
                        case 23:
                            arrayList2 = ParcelReader.readList(readInt7, parcel);
                            break;
                        case 24:
                            n10 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 25:
                            n2 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 26:
                            n3 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 27:
                            n11 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case 28:
                            z4 = ParcelReader.readBoolean(readInt7, parcel);
                            break;
                        case 29:
                            l11 = ParcelReader.readLong(readInt7, parcel);
                            break;
                        case 30:
                            i5 = ParcelReader.readInt(readInt7, parcel);
                            break;
                        case 31:
                            n4 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case ' ':
                            m3 = ParcelReader.readInt(readInt7, parcel);
                            break;
                        case '\"':
                            l12 = ParcelReader.readLong(readInt7, parcel);
                            break;
                        case '#':
                            n12 = ParcelReader.readString(readInt7, parcel);
                            break;
                        case '$':
                            str = ParcelReader.readString(readInt7, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt7, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zzn(n, n5, n6, n7, l6, l7, n8, z5, z2, j, n9, l8, l9, m, z6, z3, str2, bool, l10, arrayList2, n10, n2, n3, n11, z4, l11, i5, n4, m3, l12, n12, str);
            case 8:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                String n13 = null;
                long l13 = 0;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt8 = parcel.readInt();
                    switch ((char) readInt8) {
                        case 1:
                            n = ParcelReader.readString(readInt8, parcel);
                            break;
                        case 2:
                            n13 = ParcelReader.readString(readInt8, parcel);
                            break;
                        case 3:
                            l13 = ParcelReader.readLong(readInt8, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt8, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new GoogleNowAuthState(n, n13, l13);
            case 13:
                return new BadgeState$State(parcel);
            case 1:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                long l14 = 0;
                long l15 = 0;
                long l16 = 0;
                boolean z7 = false;
                String n14 = null;
                String n15 = null;
                zzno fourthField = null;
                zzbf eighthField = null;
                zzbf tenthField = null;
                zzbf twelfthField = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt9 = parcel.readInt();
                    switch ((char) readInt9) {
                        case 2:
                            n = ParcelReader.readString(readInt9, parcel);
                            break;
                        case 3:
                            n14 = ParcelReader.readString(readInt9, parcel);
                            break;
                        case 4:
                            fourthField = (zzno) ParcelReader.readParcelable(parcel, readInt9, zzno.CREATOR);
                            break;
                        case 5:
                            l14 = ParcelReader.readLong(readInt9, parcel);
                            break;
                        case 6:
                            z7 = ParcelReader.readBoolean(readInt9, parcel);
                            break;
                        case 7:
                            n15 = ParcelReader.readString(readInt9, parcel);
                            break;
                        case '\b':
                            eighthField = (zzbf) ParcelReader.readParcelable(parcel, readInt9, zzbf.CREATOR);
                            break;
                        case '\t':
                            l15 = ParcelReader.readLong(readInt9, parcel);
                            break;
                        case '\n':
                            tenthField = (zzbf) ParcelReader.readParcelable(parcel, readInt9, zzbf.CREATOR);
                            break;
                        case 11:
                            l16 = ParcelReader.readLong(readInt9, parcel);
                            break;
                        case '\f':
                            twelfthField = (zzbf) ParcelReader.readParcelable(parcel, readInt9, zzbf.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt9, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zzac(n, n14, fourthField, l14, z7, n15, eighthField, l15, tenthField, l16, twelfthField);
            case 4:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                long l19 = 0;
                zzba bundleParcel = null;
                String n18 = null;
                String n17 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt10 = parcel.readInt();
                    switch ((char) readInt10) {
                        case 2:
                            n18 = ParcelReader.readString(readInt10, parcel);
                            break;
                        case 3:
                            bundleParcel = (zzba) ParcelReader.readParcelable(parcel, readInt10, zzba.CREATOR);
                            break;
                        case 4:
                            n17 = ParcelReader.readString(readInt10, parcel);
                            break;
                        case 5:
                            l19 = ParcelReader.readLong(readInt10, parcel);
                            break;
                        default:
                            ParcelReader.skipField(readInt10, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zzbf(n18, bundleParcel, n17, l19);
            case 2:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt11 = parcel.readInt();
                    if ((char) readInt11 != '\u0001') {
                        ParcelReader.skipField(readInt11, parcel);
                    } else {
                        bundle = ParcelReader.readBundle(readInt11, parcel);
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zzal(bundle);
            case 3:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                Bundle bundle2 = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt12 = parcel.readInt();
                    if ((char) readInt12 != '\u0002') {
                        ParcelReader.skipField(readInt12, parcel);
                    } else {
                        bundle2 = ParcelReader.readBundle(readInt12, parcel);
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zzba(bundle2);
            case 9:
                validateObjectHeader = ParcelReader.readHeader(parcel);
                int i7 = 0;
                int i8 = 0;
                Intent intent = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readInt13 = parcel.readInt();
                    switch ((char) readInt13) {
                        case 1:
                            i7 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        case 2:
                            i8 = ParcelReader.readInt(readInt13, parcel);
                            break;
                        case 3:
                            intent = (Intent) ParcelReader.readParcelable(parcel, readInt13, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(readInt13, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(validateObjectHeader, parcel);
                return new zaa(i7, i8, intent);
            default:
                return new AspectRatio(parcel);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 12:
                return new zak[i];
            case 11:
                return new zai[i];
            case 5:
                return new zzmv[i];
            case 10:
                return new zag[i];
            case 0:
                return new zzs[i];
            case 7:
                return new zzn[i];
            case 8:
                return new GoogleNowAuthState[i];
            case 13:
                return new BadgeState$State[i];
            case 1:
                return new zzac[i];
            case 9:
                return new zaa[i];
            case 4:
                return new zzbf[i];
            case 6:
                return new zzno[i];
            case 2:
                return new zzal[i];
            case 3:
                return new zzba[i];
            default:
                return new AspectRatio[i];
        }
    }
}
