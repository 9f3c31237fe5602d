package competent.groove.feetport.smartlocation.model;

/**
 * The serving GSM cell: country code, network code, area code and cell id; -1 when unknown.
 */
public class GsmCellLocation {

    private int mcc = -1;
    private int mnc = -1;
    private int lac = -1;
    private int cid = -1;

    public int getMcc() {
        return mcc;
    }

    public void setMcc(int mcc) {
        this.mcc = mcc;
    }

    public int getMnc() {
        return mnc;
    }

    public void setMnc(int mnc) {
        this.mnc = mnc;
    }

    public int getLac() {
        return lac;
    }

    public void setLac(int lac) {
        this.lac = lac;
    }

    public int getCellId() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
