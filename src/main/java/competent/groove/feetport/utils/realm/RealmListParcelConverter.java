/*
 * Parceler converter that writes a RealmList of Realm objects into a Parcel and reads it back.
 * toParcel writes the size and then each element wrapped by Parcels.wrap. fromParcel reads them in
 * the same order and unwraps each one, so both methods must keep that layout in step.
 */
package competent.groove.feetport.utils.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.Parcels;
import org.parceler.TypeRangeParcelConverter;

public class RealmListParcelConverter implements TypeRangeParcelConverter<RealmList<? extends RealmObject>, RealmList<? extends RealmObject>> {
    @Override
    public RealmList fromParcel(Parcel source) {
        // A list written as null is stored as -1. The loop then runs zero times, so it reads back
        // as an empty list rather than null.
        int size = source.readInt();
        RealmList<RealmObject> res = new RealmList<RealmObject>();
        for (int i = 0; i < size; i++) {
            // This class's loader is used to find the wrapped Parcelable classes.
            Parcelable parc = source.readParcelable(RealmListParcelConverter.class.getClassLoader());
            res.add((RealmObject)Parcels.unwrap(parc));
        }
        return res;
    }

    @Override
    public void toParcel(RealmList<? extends RealmObject> input, Parcel outParcel) {
        if (input == null) {
            outParcel.writeInt(-1);
            return;
        }
        outParcel.writeInt(input.size());
        for (RealmObject value : input) {
            outParcel.writeParcelable(Parcels.wrap(value), 0);
        }
    }
}
