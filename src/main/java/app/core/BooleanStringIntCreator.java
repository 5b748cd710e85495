/*
 * Rebuilds a ParcelableFlagRecord from a safe-parcel Parcel. The object header gives the position
 * where the object ends, and tagged fields are read up to that position: id 1 holds a boolean, 2 a
 * string and 3 an int, and unknown ids are skipped.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanStringIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of 0, false and null.
        int versionCode = 0;
        boolean enableFirebaseCloudMessagingService = false;
        String senderId = null;
        // Fields may come in any order; a repeated id overwrites the value read earlier.
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    enableFirebaseCloudMessagingService = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 2:
                    senderId = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 3:
                    versionCode = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
            }
        }
        // Fails when reading stopped anywhere other than the end position recorded from the
        // header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableFlagRecord(enableFirebaseCloudMessagingService, senderId, versionCode);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableFlagRecord[size];
    }
}
