/*
 * Realm-persisted claim settings that hold three option flags as strings plus a list of OCR
 * configurations. ClaimOCRSettings supplies the list elements.
 */
package competent.groove.feetport.data.db.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class ClaimManagementSettings extends RealmObject {
    /**
     * The flags are strings rather than booleans, so callers decide how to read them by comparing
     * text, and null stays possible.
     */
    private String is_ocr;

    private String allow_comments;

    private String allow_attach_files;

    /**
     * This field has no access modifier, so classes in the same package can reach it directly, not
     * only through getOcr and setOcr.
     */
    RealmList<ClaimOCRSettings> ocr;

    public String getIs_ocr() {
        return is_ocr;
    }

    public String getAllow_comments() {
        return allow_comments;
    }

    public String getAllow_attach_files() {
        return allow_attach_files;
    }

    public RealmList<ClaimOCRSettings> getOcr() {
        return ocr;
    }

    public void setAllow_attach_files(String allow_attach_files) {
        this.allow_attach_files = allow_attach_files;
    }

    public void setAllow_comments(String allow_comments) {
        this.allow_comments = allow_comments;
    }

    public void setIs_ocr(String is_ocr) {
        this.is_ocr = is_ocr;
    }

    public void setOcr(RealmList<ClaimOCRSettings> ocr) {
        this.ocr = ocr;
    }
}
