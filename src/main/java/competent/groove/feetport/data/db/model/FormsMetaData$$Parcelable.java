/*
 * Flattens a FormsMetaData into an Android Parcel and rebuilds it, so the object can travel inside
 * Intents or Bundles. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it
 * to the static writeFormsMetaDataToParcel and readFromParcel. Other callers can also call that
 * static pair with a collection they share. The pair first exchanges an int identity. For an
 * object not yet seen in that collection, every field then follows in one fixed sequence: lists go
 * through RealmListParcelConverter, and scalars go through Parcel's own string and int methods.
 * The read side must consume values in exactly the order the write side produced them.
 */
package competent.groove.feetport.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import competent.groove.feetport.utils.realm.RealmListParcelConverter;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one FormsMetaData instance, and that same instance is what gets written and what getParcel
 * hands back.
 */
public class FormsMetaData$$Parcelable
        implements Parcelable, ParcelWrapper<FormsMetaData> {
    private FormsMetaData formsMetaData;

    /**
     * Android finds this static field by name when unparcelling. Each createFromParcel call gets
     * its own IdentityCollection, so identities are shared only within one top-level read.
     */
    public static final Parcelable.Creator<FormsMetaData$$Parcelable> CREATOR = new Parcelable.Creator<FormsMetaData$$Parcelable>() {
        @Override
        public FormsMetaData$$Parcelable createFromParcel(Parcel parcel) {
            return new FormsMetaData$$Parcelable(FormsMetaData$$Parcelable.readFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public FormsMetaData$$Parcelable[] newArray(int size) {
            return new FormsMetaData$$Parcelable[size];
        }
    };

    public FormsMetaData$$Parcelable(FormsMetaData formsMetaData) {
        this.formsMetaData = formsMetaData;
    }

    /**
     * Returning 0 declares no special contents, such as file descriptors, in what writeToParcel
     * produces.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new IdentityCollection per call means repeat detection covers only the objects written
     * during this one call.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeFormsMetaDataToParcel(formsMetaData, parcel, flags, new IdentityCollection());
    }

    public static void writeFormsMetaDataToParcel(FormsMetaData formsMetaData, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet in this collection. Any other value means the
        // instance was already written earlier in the same stream.
        int identity = identityMap.getKey(formsMetaData);
        if (identity != -1) {
            // Repeat occurrence: only the identity goes out, and the reader maps it back to the
            // instance it already built. For example, writing the same object twice with one
            // collection costs its fields once, plus a single int the second time.
            parcel.writeInt(identity);
        } else {
            // put assigns the next identity to this instance. That int is written ahead of the
            // fields, and the fields then follow in the exact sequence readFromParcel reads them,
            // so adding or moving a field means changing both methods in step.
            parcel.writeInt(identityMap.put(formsMetaData));

            // form_settings
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$form_settings(), parcel);

            // phone_fields
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$phone_fields(), parcel);

            // f_type
            parcel.writeString(formsMetaData.realmGet$f_type());

            // priority_fields
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$priority_fields(), parcel);

            // org_name
            parcel.writeString(formsMetaData.realmGet$org_name());

            // is_audio_for_fields
            parcel.writeString(formsMetaData.realmGet$is_audio_for_fields());

            // order
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$order(), parcel);

            // assigned_activities
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$assigned_activities(), parcel);

            // item_count
            parcel.writeString(formsMetaData.realmGet$item_count());

            // workflow
            parcel.writeInt(formsMetaData.realmGet$workflow());

            // canonical_name
            parcel.writeString(formsMetaData.realmGet$canonical_name());

            // primary_dark_color
            parcel.writeString(formsMetaData.realmGet$primary_dark_color());

            // org
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$org(), parcel);

            // f_sub_type
            parcel.writeString(formsMetaData.realmGet$f_sub_type());

            // form_id
            parcel.writeString(formsMetaData.realmGet$form_id());

            // primary_color
            parcel.writeString(formsMetaData.realmGet$primary_color());

            // address_fields
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$address_fields(), parcel);

            // email_fields
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$email_fields(), parcel);

            // version
            parcel.writeString(formsMetaData.realmGet$version());

            // org_heirarchy
            parcel.writeString(formsMetaData.realmGet$org_heirarchy());

            // org_id
            parcel.writeString(formsMetaData.realmGet$org_id());

            // form_desc
            parcel.writeString(formsMetaData.realmGet$form_desc());

            // order_package_key
            parcel.writeString(formsMetaData.realmGet$order_package_key());

            // fields
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$fields(), parcel);

            // form_name
            parcel.writeString(formsMetaData.realmGet$form_name());

            // form_shortcode
            parcel.writeString(formsMetaData.realmGet$form_shortcode());

            // page_break_info
            new RealmListParcelConverter().toParcel(formsMetaData.realmGet$page_break_info(), parcel);
        }
    }

    public static FormsMetaData readFromParcel(Parcel parcel, IdentityCollection identityMap) {
        // The first int is always an identity, whether or not fields follow it.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known identity that is still only reserved has no finished object behind it, so
            // the read stops with an exception instead of returning it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // Back-reference: no fields follow this identity in the parcel, so the instance built
            // earlier is returned as is.
            return (FormsMetaData) identityMap.get(identity);
        }

        // Reserving a key and then putting the new instance straight away registers it before any
        // of its fields are read.
        int key = identityMap.reserve();

        // Fields are set through the realmSet$ methods, in the same sequence
        // writeFormsMetaDataToParcel wrote them. workflow is the only one read as an int; every
        // other field is a string or a converter list.
        FormsMetaData formsMetaData = new FormsMetaData();
        identityMap.put(key, formsMetaData);

        // form_settings
        formsMetaData.realmSet$form_settings(new RealmListParcelConverter().fromParcel(parcel));

        // phone_fields
        formsMetaData.realmSet$phone_fields(new RealmListParcelConverter().fromParcel(parcel));

        // f_type
        formsMetaData.realmSet$f_type(parcel.readString());

        // priority_fields
        formsMetaData.realmSet$priority_fields(new RealmListParcelConverter().fromParcel(parcel));

        // org_name
        formsMetaData.realmSet$org_name(parcel.readString());

        // is_audio_for_fields
        formsMetaData.realmSet$is_audio_for_fields(parcel.readString());

        // order
        formsMetaData.realmSet$order(new RealmListParcelConverter().fromParcel(parcel));

        // assigned_activities
        formsMetaData.realmSet$assigned_activities(new RealmListParcelConverter().fromParcel(parcel));

        // item_count
        formsMetaData.realmSet$item_count(parcel.readString());

        // workflow
        formsMetaData.realmSet$workflow(parcel.readInt());

        // canonical_name
        formsMetaData.realmSet$canonical_name(parcel.readString());

        // primary_dark_color
        formsMetaData.realmSet$primary_dark_color(parcel.readString());

        // org
        formsMetaData.realmSet$org(new RealmListParcelConverter().fromParcel(parcel));

        // f_sub_type
        formsMetaData.realmSet$f_sub_type(parcel.readString());

        // form_id
        formsMetaData.realmSet$form_id(parcel.readString());

        // primary_color
        formsMetaData.realmSet$primary_color(parcel.readString());

        // address_fields
        formsMetaData.realmSet$address_fields(new RealmListParcelConverter().fromParcel(parcel));

        // email_fields
        formsMetaData.realmSet$email_fields(new RealmListParcelConverter().fromParcel(parcel));

        // version
        formsMetaData.realmSet$version(parcel.readString());

        // org_heirarchy
        formsMetaData.realmSet$org_heirarchy(parcel.readString());

        // org_id
        formsMetaData.realmSet$org_id(parcel.readString());

        // form_desc
        formsMetaData.realmSet$form_desc(parcel.readString());

        // order_package_key
        formsMetaData.realmSet$order_package_key(parcel.readString());

        // fields
        formsMetaData.realmSet$fields(new RealmListParcelConverter().fromParcel(parcel));

        // form_name
        formsMetaData.realmSet$form_name(parcel.readString());

        // form_shortcode
        formsMetaData.realmSet$form_shortcode(parcel.readString());

        // page_break_info
        formsMetaData.realmSet$page_break_info(new RealmListParcelConverter().fromParcel(parcel));

        // Also records the instance under the identity read from the parcel, which is the key that
        // later back-references in this stream look up.
        identityMap.put(identity, formsMetaData);
        return formsMetaData;
    }

    @Override
    public FormsMetaData getParcel() {
        return formsMetaData;
    }
}
