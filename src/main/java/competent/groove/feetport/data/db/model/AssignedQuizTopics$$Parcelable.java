/*
 * Moves AssignedQuizTopics objects through an Android Parcel by flattening every field, nested
 * RealmLists included, into a fixed sequence. writeTopicsToParcel and readTopicsFromParcel each
 * use one IdentityCollection per operation. An instance seen twice is written in full once and
 * afterwards sent only as its id, and reading hands back the same instance for that id. The two
 * methods must list the fields in exactly the same order and with matching types, because the
 * parcel carries no field names.
 */
package competent.groove.feetport.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import competent.groove.feetport.utils.realm.RealmListParcelConverter;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AssignedQuizTopics$$Parcelable
        implements Parcelable, ParcelWrapper<AssignedQuizTopics> {
    private AssignedQuizTopics assignedQuizTopics;

    /**
     * Each unparcel starts with an empty IdentityCollection, so ids from one parcel are never
     * matched against objects from another.
     */
    public static final Creator<AssignedQuizTopics$$Parcelable> CREATOR = new Creator<AssignedQuizTopics$$Parcelable>() {
        @Override
        public AssignedQuizTopics$$Parcelable createFromParcel(Parcel parcel) {
            return new AssignedQuizTopics$$Parcelable(AssignedQuizTopics$$Parcelable.readTopicsFromParcel(parcel, new IdentityCollection()));
        }

        @Override
        public AssignedQuizTopics$$Parcelable[] newArray(int size) {
            return new AssignedQuizTopics$$Parcelable[size];
        }
    };

    public AssignedQuizTopics$$Parcelable(AssignedQuizTopics topics) {
        this.assignedQuizTopics = topics;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        writeTopicsToParcel(this.assignedQuizTopics, parcel, flags, new IdentityCollection());
    }

    public static void writeTopicsToParcel(AssignedQuizTopics topics, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 when this instance has not yet been written with this map.
        int identity = identityMap.getKey(topics);
        if (identity != -1) {
            // already written: only the reference id goes into the parcel
            parcel.writeInt(identity);
        } else {
            // For a new instance, put assigns its id and the id goes first, so the reader can
            // register the object under it before the fields follow.
            parcel.writeInt(identityMap.put(topics));
            parcel.writeString(topics.realmGet$image());
            parcel.writeString(topics.realmGet$doc_count());
            new RealmListParcelConverter().toParcel(topics.realmGet$images(), parcel);
            parcel.writeString(topics.realmGet$media_count());
            parcel.writeString(topics.realmGet$time_to_read());
            parcel.writeString(topics.realmGet$link_count());
            parcel.writeString(topics.realmGet$levels_count());
            new RealmListParcelConverter().toParcel(topics.realmGet$videos(), parcel);
            new RealmListParcelConverter().toParcel(topics.realmGet$points(), parcel);
            new RealmListParcelConverter().toParcel(topics.realmGet$docs(), parcel);
            parcel.writeString(topics.realmGet$topic_name());
            parcel.writeString(topics.realmGet$is_public());
            parcel.writeString(topics.realmGet$topic_id());
            // created_date is a Date and is sent as a Serializable; the reader casts it back to
            // Date.
            parcel.writeSerializable(topics.realmGet$created_date());
            parcel.writeString(topics.realmGet$formatted_time_to_read());
            new RealmListParcelConverter().toParcel(topics.realmGet$levels(), parcel);
            parcel.writeString(topics.realmGet$topic_desc());
        }
    }

    public static AssignedQuizTopics readTopicsFromParcel(Parcel parcel, IdentityCollection identityMap) {

        // Every record starts with an id, whether it carries a full object or only a reference to
        // one.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id names an object whose fields are still being read. Meeting it again
            // means the data points back into an object under construction, so reading stops with
            // an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (AssignedQuizTopics) identityMap.get(identity);
        }

        // The new object is stored under a freshly reserved key before any of its fields are read.
        int reservation = identityMap.reserve();
        AssignedQuizTopics topics = new AssignedQuizTopics();

        identityMap.put(reservation, topics);
        topics.realmSet$image(parcel.readString());
        topics.realmSet$doc_count(parcel.readString());
        topics.realmSet$images(new RealmListParcelConverter().fromParcel(parcel));
        topics.realmSet$media_count(parcel.readString());
        topics.realmSet$time_to_read(parcel.readString());
        topics.realmSet$link_count(parcel.readString());
        topics.realmSet$levels_count(parcel.readString());
        topics.realmSet$videos(new RealmListParcelConverter().fromParcel(parcel));
        topics.realmSet$points(new RealmListParcelConverter().fromParcel(parcel));
        topics.realmSet$docs(new RealmListParcelConverter().fromParcel(parcel));
        topics.realmSet$topic_name(parcel.readString());

        topics.realmSet$is_public(parcel.readString());
        topics.realmSet$topic_id(parcel.readString());
        topics.realmSet$created_date((Date) parcel.readSerializable());
        topics.realmSet$formatted_time_to_read(parcel.readString());
        topics.realmSet$levels(new RealmListParcelConverter().fromParcel(parcel));
        topics.realmSet$topic_desc(parcel.readString());


        // The object is mapped under the parcel's own id only after all its fields are read, so a
        // later record in the same parcel that carries just this id resolves to this instance.
        identityMap.put(identity, topics);
        return topics;
    }

    /**
     * 0 marks that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AssignedQuizTopics getParcel() {
        return this.assignedQuizTopics;
    }
}
