/*
 * Realm model for a stored file's metadata: description, label, type, url and a modified_at
 * string, plus ETag, Key, Size, StorageClass and a LastModified Date kept under their capitalised
 * names. Each getter and setter forwards to a realmGet$/realmSet$ accessor, which a Realm proxy
 * subclass overrides for managed objects.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_AssignedQuizTopicsFileRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class AssignedQuizTopicsFile extends RealmObject
        implements competent_groove_feetport_data_db_model_AssignedQuizTopicsFileRealmProxyInterface {

    /**
     * All are plain strings, Size included, so callers parse it before treating it as a number; a
     * null or non-numeric value passes through unchanged.
     */
    public String description, label, modified_at, type, url,
            ETag, Key, Size, StorageClass;

    /**
     * The only Date field; modified_at next to it is a string, and nothing in this class keeps the
     * two in step.
     */
    public Date LastModified;

    /**
     * A plain new instance stays unmanaged, with every field null until set.
     */
    public AssignedQuizTopicsFile(){
        // Realm proxy subclasses get their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDescription(){return realmGet$description();}
    /**
     * The capitalised field names carry through to accessor names such as getETag and
     * realmGet$ETag, which follow the field names exactly.
     */
    public String getETag(){return realmGet$ETag();}
    public String getKey(){return realmGet$Key();}
    public String getLabel(){return realmGet$label();}
    public Date getLastModified(){return realmGet$LastModified();}
    public String getModified_at(){return realmGet$modified_at();}
    public String getSize(){return realmGet$Size();}
    public String getStorageClass(){return realmGet$StorageClass();}
    public String getType(){return realmGet$type();}
    public String getUrl(){return realmGet$url();}

    public void setDescription(String description){realmSet$description(description);}
    public void setETag(String ETag){realmSet$ETag(ETag);}
    public void setKey(String Key){realmSet$Key(Key);}
    public void setLabel(String label){realmSet$label(label);}
    /**
     * The Date is assigned as-is on an unmanaged object, so a caller that later mutates that Date
     * object changes what this instance holds.
     */
    public void setLastModified(Date LastModified){realmSet$LastModified(LastModified);}
    public void setModified_at(String modified_at){realmSet$modified_at(modified_at);}
    public void setSize(String Size){realmSet$Size(Size);}
    public void setStorageClass(String StorageClass){realmSet$StorageClass(StorageClass);}
    public void setType(String type){realmSet$type(type);}
    public void setUrl(String url){realmSet$url(url);}

    @Override public String realmGet$ETag(){return ETag;}
    @Override public String realmGet$Key(){return Key;}
    @Override public Date realmGet$LastModified(){return LastModified;}
    @Override public String realmGet$Size(){return Size;}
    @Override public String realmGet$StorageClass(){return StorageClass;}
    @Override public String realmGet$description(){return description;}
    @Override public String realmGet$label(){return label;}
    @Override public String realmGet$modified_at(){return modified_at;}
    @Override public String realmGet$type(){return type;}
    @Override public String realmGet$url(){return url;}

    @Override public void realmSet$ETag(String ETag){this.ETag = ETag;}
    @Override public void realmSet$Key(String Key){this.Key = Key;}
    @Override public void realmSet$LastModified(Date LastModified){this.LastModified = LastModified;}
    @Override public void realmSet$Size(String Size){this.Size = Size;}
    @Override public void realmSet$StorageClass(String StorageClass){this.StorageClass = StorageClass;}
    @Override public void realmSet$description(String description){this.description = description;}
    @Override public void realmSet$label(String label){this.label = label;}
    @Override public void realmSet$modified_at(String modified_at){this.modified_at = modified_at;}
    @Override public void realmSet$type(String type){this.type = type;}
    @Override public void realmSet$url(String url){this.url = url;}

}
