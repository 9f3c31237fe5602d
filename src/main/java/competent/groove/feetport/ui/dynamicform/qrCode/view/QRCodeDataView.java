/*
 * Receives the built rows from the presenter; after a failure, the list may be partial or null.
 */
package competent.groove.feetport.ui.dynamicform.qrCode.view;

import competent.groove.feetport.ui.base.BaseView;
import competent.groove.feetport.ui.dynamicform.qrCode.model.QRCodeModel;

import java.util.ArrayList;

public interface QRCodeDataView extends BaseView {

    void showQRCodeData(ArrayList<QRCodeModel> qr_code_labels);

}
