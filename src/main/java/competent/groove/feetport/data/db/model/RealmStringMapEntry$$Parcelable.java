/*
 * Lets a RealmStringMapEntry travel inside an Android Parcel. writeToParcel passes the held entry
 * to writeEntry, which writes an identity token and then the value and key strings.
 * CREATOR.createFromParcel calls readEntry, which reads the token back. It then returns the
 * instance already built under that token, or builds a new entry from the next two strings. Each
 * top-level write or read starts a fresh IdentityCollection, so tokens are matched only within
 * that one call.
 */
package competent.groove.feetport.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStringMapEntry$$Parcelable
        implements Parcelable, ParcelWrapper<RealmStringMapEntry> {
    /**
     * The wrapped entry: the constructor stores it, getParcel returns it and writeToParcel
     * serializes it.
     */
    private RealmStringMapEntry realmStringMapEntry$$0;

    public static final Parcelable.Creator<RealmStringMapEntry$$Parcelable> CREATOR = new Creator<RealmStringMapEntry$$Parcelable>() {


        @Override
        public RealmStringMapEntry$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmStringMapEntry$$Parcelable(RealmStringMapEntry$$Parcelable.readEntry( parcel, new IdentityCollection() ));
        }

        @Override
        public RealmStringMapEntry$$Parcelable[] newArray(int size) {
            return new RealmStringMapEntry$$Parcelable[size];
        }

    };

    public RealmStringMapEntry$$Parcelable(RealmStringMapEntry value) {
        realmStringMapEntry$$0 = value;

    }

    public static RealmStringMapEntry readEntry(Parcel parcel, IdentityCollection identityMap) {
        RealmStringMapEntry realmStringMapEntry;
        // The token always comes first, so readEntry can decide whether the strings that follow
        // belong to a new entry or were already consumed earlier in this pass.
        int token = parcel.readInt();
        // A token already in the map means this entry was read earlier in the same pass, so the
        // same instance is returned instead of a second copy.
        if (identityMap.containsKey(token)) {
            // A slot that is reserved but not yet filled means the read came back to an object
            // still being built, which cannot be finished, so the read stops with an exception.
            if (identityMap.isReserved(token)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RealmStringMapEntry) identityMap.get(token);
        }
        // The new instance is registered before its fields are read, so the map already holds it
        // while its strings are consumed.
        int setEntryIdentity_ = identityMap.reserve();
        realmStringMapEntry = new RealmStringMapEntry();
        identityMap.put(setEntryIdentity_, realmStringMapEntry);


        // The strings are read in the order writeEntry wrote them, value first and then key.
        // Changing the order on only one side would swap the two fields.
        realmStringMapEntry.realmSet$value(parcel.readString() );
        realmStringMapEntry.realmSet$key(parcel.readString() );
        // The entry is also stored under the token from the parcel, so a later repeat of that
        // token resolves to this instance.
        identityMap.put(token, realmStringMapEntry);


        return realmStringMapEntry;
    }

    public static void writeEntry(RealmStringMapEntry realmStringMapEntry, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an entry not yet written with this IdentityCollection.
        int token = identityMap.getKey(realmStringMapEntry);
        if (token != -1) {
            // A repeat writes only the token, so an entry that appears twice in one pass has its
            // strings written once.
            parcel.writeInt(token);
        } else {
            // On the first write, put registers the entry and returns its new token. The token is
            // written ahead of the strings because readEntry reads it first.
            parcel.writeInt(identityMap.put(realmStringMapEntry));


            parcel.writeString( (realmStringMapEntry.realmGet$value())  );

            parcel.writeString( (realmStringMapEntry.realmGet$key())  );
        }
    }




    @Override
    public RealmStringMapEntry getParcel() {
        return realmStringMapEntry$$0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per call means tokens from one parcel write are never matched
        // against another.
        RealmStringMapEntry$$Parcelable.writeEntry( realmStringMapEntry$$0, parcel, flags, new IdentityCollection() );
    }




}
