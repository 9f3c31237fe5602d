package competent.groove.feetport.ui.dynamicform.activity.presenter;

import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;

import org.json.JSONObject;

/**
 * Listener for the picker dialog built from the response's "data" array.
 */
class FormDialogDataCallback
        implements ProviderClickListener
{
    final ProviderResponseCallback responseCallback;

    FormDialogDataCallback(ProviderResponseCallback providerResponseCallback)
    {
        this.responseCallback = providerResponseCallback;
    }

    @Override
    public void onItemClick(String requestId, JSONObject rowData)
    {
        // The clicked row is written to the field keyed by the structure's column value, then
        // providerDialog is closed.
        this.responseCallback.presenter.providerClickListener.onItemClick(this.responseCallback.activityStructure.getColumnValue(), rowData);
        this.responseCallback.presenter.providerDialog.dismiss();
    }
}
