// Stand-in for a renamed Play services SafeParcel creator. Kind 29 reads SessionState (fields 1
// to 4 as SessionState writes them); it is the only kind used.
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionStateCreator implements Parcelable.Creator {
    public final int kind;

    public SessionStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 29) {
            throw new IllegalStateException("Unknown parcel kind: " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle extras = null;
        Feature[] items = null;
        int count = 0;
        ConnectionTelemetryConfiguration details = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 2:
                    items = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    details = SafeParcelReader.createParcelable(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SessionState(extras, items, count, details);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind != 29) {
            throw new IllegalStateException("Unknown parcel kind: " + kind);
        }
        return new SessionState[size];
    }
}
