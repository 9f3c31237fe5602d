package competent.groove.feetport.utils.realm;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import org.parceler.d;
import org.parceler.f;

/**
 * The read order must mirror the write order: a count, then that many parcelables.
 */
public class RealmListParcelConverter implements f<RealmList<? extends RealmObject>, RealmList<? extends RealmObject>> {
    @Override
    public RealmList a(Parcel source) {
        // A null list is written as -1, so the loop doesn't run and null comes back as an empty
        // list.
        int size = source.readInt();
        RealmList<RealmObject> res = new RealmList<RealmObject>();
        for (int i = 0; i < size; i++) {
            Parcelable parc = source.readParcelable(RealmListParcelConverter.class.getClassLoader());
            res.add((RealmObject)d.a(parc));
        }
        return res;
    }

    @Override
    public void b(RealmList<? extends RealmObject> input, Parcel outParcel) {
        if (input == null) {
            outParcel.writeInt(-1);
            return;
        }
        outParcel.writeInt(input.size());
        for (RealmObject value : input) {
            // Each element is wrapped so that it can be written as a Parcelable.
            outParcel.writeParcelable(d.c(value), 0);
        }
    }
}
