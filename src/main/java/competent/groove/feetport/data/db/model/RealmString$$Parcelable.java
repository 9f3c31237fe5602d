/*
 * Wraps a RealmString so it can be passed through an Android Parcel, writing an identity id
 * followed by the string value and reading them back in the same order. An IdentityCollection maps
 * ids to instances, so a reference already written goes out as just its id and is read back as the
 * same object. CREATOR and writeToParcel each start with a fresh map.
 */
package competent.groove.feetport.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmString$$Parcelable implements Parcelable, ParcelWrapper<RealmString> {
    private RealmString realmString;

    public static final Parcelable.Creator<RealmString$$Parcelable> CREATOR = new Parcelable.Creator<RealmString$$Parcelable>() {
        @Override
        public RealmString$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmString$$Parcelable(readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public RealmString$$Parcelable[] newArray(int size) {
            return new RealmString$$Parcelable[size];
        }
    };

    public RealmString$$Parcelable(RealmString realmString) {
        this.realmString = realmString;
    }

    @Override
    public RealmString getParcel() {
        return realmString;
    }

    public static RealmString readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        int _id = parcel.readInt();
        // An id seen before returns the existing instance; if that slot is only reserved, the
        // object is still being built, which means a reference loop.
        if (identityMap.containsKey(_id)) {
            if (identityMap.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmString) identityMap.get(_id);
        }
        RealmString realmString;
        // Reserve a slot so nested references resolve to this instance
        int wrapped = identityMap.reserve();
        realmString = new RealmString();
        identityMap.put(wrapped, realmString);
        realmString.realmSet$value(parcel.readString());
        // The object is also filed under the id read from the parcel, so a later occurrence of
        // that id returns it instead of reading another string.
        identityMap.put(_id, realmString);
        return realmString;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeRealmString(realmString, parcel, flags, new IdentityCollection());
    }

    public static void writeRealmString(RealmString realmString, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written; an instance already written is
        // emitted as its id alone, with no string after it.
        int _id = identityMap.getKey(realmString);
        if (_id != -1) {
            parcel.writeInt(_id);
            return;
        }
        parcel.writeInt(identityMap.put(realmString));

        // The value must follow the id directly, because readFromParcel reads the int and then the
        // string in that order.
        parcel.writeString(realmString.realmGet$value());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
