/*
 * Handles a row click in the provider list that is filled after a 204 lookup response. It ignores
 * the clicked row, reports null for the structure's column field to the presenter's listener, and
 * then dismisses providerDialog.
 */
package competent.groove.feetport.ui.dynamicform.activity.presenter;

import competent.groove.feetport.ui.dynamicform.activity.dialogs.ProviderClickListener;

import org.json.JSONObject;

class FormDialogNullCallback
        implements ProviderClickListener
{
    final ProviderResponseCallback responseCallback;

    FormDialogNullCallback(ProviderResponseCallback providerResponseCallback)
    {
        this.responseCallback = providerResponseCallback;
    }

    @Override
    public void onItemClick(String requestId, JSONObject dataObject)
    {
        this.responseCallback.presenter.providerClickListener.onItemClick(this.responseCallback.activityStructure.getColumnValue(), null);
        this.responseCallback.presenter.providerDialog.dismiss();
    }
}
