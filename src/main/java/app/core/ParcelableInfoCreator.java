/*
 * Rebuilds a ParcelableInfo from a safe-parcel encoded Parcel. It reads field headers until the
 * object's end offset, stores fields 1 to 5 as version, binder, a nested t00, and two flags, and
 * skips any other field id.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import app.core.t00;

public final class ParcelableInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        t00 result = null;
        IBinder binder = null;
        // Fields can arrive in any order or be absent; absent ones keep their defaults, so a
        // parcel holding only field 1 yields a null binder, a null result and both flags false.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    result = (t00) SafeParcelReader.createParcelable(parcel, header, t00.CREATOR);
                    break;
                case 4:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset before the object is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInfo(version, binder, result, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableInfo[size];
    }
}
