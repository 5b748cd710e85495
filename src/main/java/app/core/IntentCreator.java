/*
 * Rebuilds an IntentRequest from a parcel by walking entry headers until it reaches the end
 * position read at the start. It keeps two int values and an Intent, and passes any other header
 * to t.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.u(parcel);
        Intent intent = null;
        // Entries absent from the parcel leave these defaults: 0, 0 and a null intent.
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.n(parcel);
            int i = SafeParcelReader.i(header);
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        SafeParcelReader.t(parcel, header);
                    } else {
                        // The value 3 selects the intent, which is read with the platform's
                        // Intent.CREATOR.
                        intent = (Intent) SafeParcelReader.c(parcel, header, Intent.CREATOR);
                    }
                } else {
                    secondValue = SafeParcelReader.p(parcel, header);
                }
            } else {
                firstValue = SafeParcelReader.p(parcel, header);
            }
        }
        SafeParcelReader.h(parcel, end);
        return new IntentRequest(firstValue, secondValue, intent);

    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentRequest[size];
    }
}
