package competent.groove.feetport.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import competent.groove.feetport.utils.realm.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Generated implementation of the {@link org.parceler.Parcel} domain class by Parceler.  Do not edit!
 */
public class TaxDetails$$Parcelable
    implements Parcelable, ParcelWrapper<competent.groove.feetport.data.db.model.TaxDetails>
{

    private competent.groove.feetport.data.db.model.TaxDetails taxDetails;

    public TaxDetails$$Parcelable(competent.groove.feetport.data.db.model.TaxDetails taxDetails) {
        this.taxDetails = taxDetails;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        writeDetails(taxDetails, parcel, flags, new IdentityCollection());
    }

    public static void writeDetails(competent.groove.feetport.data.db.model.TaxDetails taxDetails, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(taxDetails);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(taxDetails));
            parcel .writeString(taxDetails.realmGet$auto_id());
            parcel .writeString(taxDetails.realmGet$tax_type());
            parcel .writeString(taxDetails.realmGet$name());
            parcel .writeString(taxDetails.realmGet$tax());
            parcel .writeString(taxDetails.realmGet$type());
            (new RealmListParcelConverter()).toParcel(taxDetails.realmGet$group(), parcel);
        }
    }

    public static competent.groove.feetport.data.db.model.TaxDetails readDetails(android.os.Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((competent.groove.feetport.data.db.model.TaxDetails) identityMap .get(identity));
        }
        int reservation = identityMap .reserve();
        competent.groove.feetport.data.db.model.TaxDetails details = new competent.groove.feetport.data.db.model.TaxDetails();
        identityMap .put(reservation, details);
        details .realmSet$auto_id(parcel .readString());
        details .realmSet$tax_type(parcel .readString());
        details .realmSet$name(parcel .readString());
        details .realmSet$tax(parcel .readString());
        details .realmSet$type(parcel .readString());
        details .realmSet$group((new RealmListParcelConverter()).fromParcel(parcel));
        identityMap .put(identity, details);
        return details;
    }

    @Override
    public competent.groove.feetport.data.db.model.TaxDetails getParcel() {
        return taxDetails;
    }

    public static final Parcelable.Creator<competent.groove.feetport.data.db.model.TaxDetails$$Parcelable> CREATOR = new Parcelable.Creator<competent.groove.feetport.data.db.model.TaxDetails$$Parcelable>() {


        @Override
        public competent.groove.feetport.data.db.model.TaxDetails$$Parcelable[] newArray(int size) {
            return new competent.groove.feetport.data.db.model.TaxDetails$$Parcelable[size] ;
        }

        @Override
        public competent.groove.feetport.data.db.model.TaxDetails$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new competent.groove.feetport.data.db.model.TaxDetails$$Parcelable(readDetails(parcel, new IdentityCollection()));
        }

    }
    ;

}
