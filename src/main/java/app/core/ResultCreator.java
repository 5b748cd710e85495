/*
 * Rebuilds a ResultWithStatus from a parcel in SafeParcel form: field 1 supplies the int value,
 * field 2 a Status2, and any field absent keeps 0 or null.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcel creator for {@link ResultWithStatus}.
 */
public final class ResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    Status2 status = null;
    int value = 0;

    // Fields may come in any order; a repeated id overwrites the earlier value.
    while(parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch(SafeParcelReader.getFieldId(header)) {
        case 1:
          value = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          status = (Status2) SafeParcelReader.createParcelable(parcel, header, Status2.CREATOR);
          break;
        default:
          // Unknown ids are skipped, so parcels carrying extra fields still read.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Throws if reading did not stop exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ResultWithStatus(value, status);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ResultWithStatus[size];
  }
}
