/*
 * Holds a session's extras bundle, feature array, count and telemetry configuration as immutable
 * fields and flattens them into a Parcel. Reading back goes through CREATOR, so its field
 * numbering must match the ids written here.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import w9.CoroutineUtils;

public final class SessionState extends AbstractSafeParcelable {

    public static final Parcelable.Creator<SessionState> CREATOR = new SessionStateCreator(29);

    public final Bundle extras;
    public final ConnectionTelemetryConfiguration details;
    public final int count;
    public final Feature[] items;

    public SessionState(Bundle extras, Feature[] items, int count, ConnectionTelemetryConfiguration details) {
        this.extras = extras;
        this.items = items;
        this.count = count;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is needed by finishObjectHeader so the header can record the
        // object's total length.
        int i = CoroutineUtils.beginObjectHeader(parcel, 20293);
        // Field ids 1 to 4 identify each value in the parcel, so changing an id breaks reading of
        // existing parcels.
        CoroutineUtils.writeBundle(parcel, 1, this.extras);
        CoroutineUtils.writeTypedArray(parcel, 2, this.items, flags);
        CoroutineUtils.writeInt(parcel, 3, this.count);
        CoroutineUtils.writeParcelable(parcel, 4, this.details, flags);
        CoroutineUtils.finishObjectHeader(parcel, i);
    }
}
