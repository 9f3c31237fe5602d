/*
 * Wraps a DashBoardLineGraphsMetaData so it can travel in an Android Parcel through the Parceler
 * library. writeToParcel and CREATOR each start a fresh IdentityCollection and then call write or
 * read. Both methods must handle the data in the same order: an identity key, then auto_id, then
 * the graph_data list through RealmListParcelConverter. The identity key lets an instance that was
 * already written in the same pass be sent as a bare back-reference.
 */
package competent.groove.feetport.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import competent.groove.feetport.utils.realm.RealmListParcelConverter;

import io.realm.RealmList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DashBoardLineGraphsMetaData$$Parcelable
    implements Parcelable, ParcelWrapper<DashBoardLineGraphsMetaData>
{

  private DashBoardLineGraphsMetaData dashBoardLineGraphsMetaData$$0;
  /**
   * Android uses this static CREATOR to rebuild the wrapper. Each rebuild gets its own
   * IdentityCollection, so back-references resolve only within a single parcel read.
   */
  public final static Creator<DashBoardLineGraphsMetaData$$Parcelable>CREATOR = new Creator<DashBoardLineGraphsMetaData$$Parcelable>() {


    public DashBoardLineGraphsMetaData$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new DashBoardLineGraphsMetaData$$Parcelable(DashBoardLineGraphsMetaData$$Parcelable.read(parcel$$1, new IdentityCollection()));
    }

    public DashBoardLineGraphsMetaData$$Parcelable[] newArray(int size) {
      return new DashBoardLineGraphsMetaData$$Parcelable[size] ;
    }

  }
  ;

  public DashBoardLineGraphsMetaData$$Parcelable(DashBoardLineGraphsMetaData dashBoardLineGraphsMetaData$$2) {
    dashBoardLineGraphsMetaData$$0 = dashBoardLineGraphsMetaData$$2;
  }

  public int describeContents() {
    return  0;
  }

  public DashBoardLineGraphsMetaData getParcel() {
    return dashBoardLineGraphsMetaData$$0;
  }

  public void writeToParcel(Parcel parcel$$3, int flags) {
    write(dashBoardLineGraphsMetaData$$0, parcel$$3, flags, new IdentityCollection());
  }

  public static void write(DashBoardLineGraphsMetaData dashBoardLineGraphsMetaData$$1, Parcel parcel$$4, int flags, IdentityCollection identityCollection$$1) {
    // getKey returns -1 for an instance that has not been written yet. Any other key means only
    // that int goes out. For example, if the same object appears twice, its fields are written the
    // first time and only its key the second time.
    int identity$$5 = identityCollection$$1.getKey(dashBoardLineGraphsMetaData$$1);
    if (identity$$5 != -1) {
      parcel$$4 .writeInt(identity$$5);
    } else {
      parcel$$4 .writeInt(identityCollection$$1.put(dashBoardLineGraphsMetaData$$1));
      {
        parcel$$4 .writeString(dashBoardLineGraphsMetaData$$1 .realmGet$auto_id());
      } 
      {
        new RealmListParcelConverter().toParcel(dashBoardLineGraphsMetaData$$1 .realmGet$graph_data(), parcel$$4);
      } 
    } 
  }

  public static DashBoardLineGraphsMetaData read(Parcel parcel$$6, IdentityCollection identityCollection$$2) {
    int identity$$7 = parcel$$6 .readInt();
    if (identityCollection$$2.containsKey(identity$$7)) {
      if (identityCollection$$2.isReserved(identity$$7)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } 
      return (DashBoardLineGraphsMetaData) identityCollection$$2.get(identity$$7);
    } 
    // A slot is reserved and filled with the new object before its fields are read, so a nested
    // reference back to it resolves to this same object. If a key is met while still marked
    // reserved, the loop exception above is thrown.
    int index$$8 = identityCollection$$2.reserve();
    DashBoardLineGraphsMetaData dashBoardLineGraphsMetaData$$3 = new DashBoardLineGraphsMetaData();
    identityCollection$$2.put(index$$8, dashBoardLineGraphsMetaData$$3);
    String string$$0 = parcel$$6 .readString();
    dashBoardLineGraphsMetaData$$3 .realmSet$auto_id(string$$0);
    // This read must come after the auto_id string, mirroring the order in write, or the list
    // would be decoded from the wrong bytes.
    RealmList<DashboardLineGraphsData> list = new RealmListParcelConverter().fromParcel(parcel$$6);
    dashBoardLineGraphsMetaData$$3 .realmSet$graph_data(list);
    identityCollection$$2.put(identity$$7, dashBoardLineGraphsMetaData$$3);
    return dashBoardLineGraphsMetaData$$3;
  }

}
