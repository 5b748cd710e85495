/*
 * Decodes a ParcelableRecord from a safe-parcel Parcel. It reads the header that marks where the
 * object ends, loops over the tagged fields up to that point storing ids 1 to 9 in locals and
 * skipping any other id, and then checks that reading stopped exactly at the end.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class NineFieldParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults of 0, 0L or null, except clientEvent,
        // which a parcel without field 9 leaves at -1.
        long carbonResourceId = 0L;
        long clientId = 0L;
        int paginationDataType = 0;
        int jobId = 0;
        int fontResource = 0;
        String jobStatusDate = null;
        String navHostFragment = null;
        int duration = 0;
        int clientEvent = -1;
        // Each header carries the field id and size, so fields can come in any order, and a
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    paginationDataType = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    jobId = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    fontResource = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    // Ids 4 and 5 are read as longs, 6 and 7 as strings, and every other known id
                    // as an int.
                    carbonResourceId = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 5:
                    clientId = SafeParcelReader.readLong(parcel, readHeader);
                    break;
                case 6:
                    jobStatusDate = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    navHostFragment = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    duration = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 9:
                    clientEvent = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so a parcel that
                    // carries extra fields still decodes.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 1 through 9 in order.
        return new ParcelableRecord(paginationDataType, jobId, fontResource, carbonResourceId, clientId, jobStatusDate, navHostFragment, duration, clientEvent);
    }

    @Override
    public final Object[] newArray(int size) {
        // Array factory that Parcelable.Creator requires; its slots start out null.
        return new ParcelableRecord[size];
    }
}
