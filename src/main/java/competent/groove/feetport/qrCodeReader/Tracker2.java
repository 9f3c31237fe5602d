package competent.groove.feetport.qrCodeReader;

public class Tracker2 {
    public void release() {
        if (null == null) {
            throw new NullPointerException();
        }
    }
}
