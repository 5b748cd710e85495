/*
 * Rebuilds a SamplingConfig from a safe-parcel encoded Parcel by reading tagged fields until the
 * object's end offset. Fields 1 to 5 map in order to the five constructor arguments. Absent fields
 * keep 0 or false and unknown IDs are skipped, so the order of fields in the parcel does not
 * matter.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableVoucherCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object ends; the loop must stop there and not run into
        // data that follows.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                firstInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                secondFlag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 4) {
                secondInt = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdInt = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Fails if the reads did not land exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Example: a parcel holding only fields 1 and 5 produces SamplingConfig(field1, false,
        // false, 0, field5).
        return new SamplingConfig(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SamplingConfig[i];
    }
}
