package competent.groove.feetport.qrCodeReader;

/**
 * What one scan read: the text of the QR or bar code.
 */
public class ScanResult {

    private final String qrCode;

    public ScanResult(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getQRCode() {
        return qrCode;
    }
}
