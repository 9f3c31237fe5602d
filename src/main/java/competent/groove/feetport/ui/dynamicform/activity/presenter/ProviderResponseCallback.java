/*
 * Takes the response of a provider lookup request and sends the result either to the form view or
 * to the provider list adapter. The choice depends on whether the structure's API output type
 * equals "Object", ignoring case. A 204 response carries no rows, so the view receives null or the
 * adapter receives an empty array whose row clicks report null. Any other response is converted to
 * org.json, its "data" array is used, and row clicks go through FormDialogDataCallback. Any
 * exception while processing falls back to showing the form with null data.
 */
package competent.groove.feetport.ui.dynamicform.activity.presenter;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;

import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import competent.groove.feetport.utils.JsonConverter;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import rx.Observer;
import timber.log.Timber;

class ProviderResponseCallback
        implements Observer<Response<JsonObject>>
{
    final ActivityPresenter presenter;
    final ActivityStructure activityStructure;

    ProviderResponseCallback(ActivityPresenter activityPresenter, ActivityStructure activityStructure)
    {
        this.presenter = activityPresenter;
        this.activityStructure = activityStructure;
    }

    @Override
    public void onNext(Response<JsonObject> response)
    {
        try {
            this.presenter.getAttachedView().hideLoading();
            int responseCode = response.code();
            this.presenter.getAttachedView().hideLoading();
            if (responseCode == 204) {
                // A null output type throws here. The outer catch handles it by showing the form
                // with null data.
                if (this.activityStructure.getApiOutputType().equalsIgnoreCase("Object"))
                {
                    this.presenter.getAttachedView().
                            showFormData(this.activityStructure.getApiOutputType(), this.activityStructure.getApi(), this.activityStructure, null);
                }
                else
                {
                    try
                    {
                        if (this.presenter.progressBar != null) {
                            this.presenter.progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    JSONArray jsonArray = new JSONArray();
                    this.presenter.providerAdapter.setData((Activity)this.presenter.context, jsonArray, new FormDialogNullCallback(this));
                }
            }
            else
            {
                JSONObject jsonObject = JsonConverter.toOrgJson(response.body());
                Timber.d("providerRequest formsData " + jsonObject);
                // getJSONArray throws JSONException if "data" is missing or is not an array. That
                // also lands in the outer catch, so the form is shown with null data instead of
                // the list.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                Timber.d("providerRequest dataArray " + jsonArray);
                if (this.activityStructure.getApiOutputType().equalsIgnoreCase("Object")) {
                    try
                    {
                        this.activityStructure.setApiExternalRequestId("");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    this.presenter.getAttachedView().
                            showFormData(this.activityStructure.getApiOutputType(), this.activityStructure.getApi(), this.activityStructure, jsonArray);
                }
                else
                {
                    try
                    {
                        if (this.presenter.progressBar != null) {
                            this.presenter.progressBar.setVisibility(View.INVISIBLE);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    // Rows passed here keep their content when clicked, unlike the 204 branch,
                    // where every click reports null.
                    this.presenter.providerAdapter.setData((Activity)this.presenter.context, jsonArray, new FormDialogDataCallback(this));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Loading is hidden again because the failure may have happened before the earlier
            // hideLoading calls ran.
            this.presenter.getAttachedView().hideLoading();
            this.presenter.getAttachedView().
                    showFormData(this.activityStructure.getApiOutputType(), this.activityStructure.getApi(), this.activityStructure, null);
        }
    }

    @Override
    public void onCompleted()
    {
        this.presenter.getAttachedView().hideLoading();
    }

    @Override
    public void onError(Throwable error)
    {
        // Network failures go to the view's Retrofit error handler before the loading indicator is
        // cleared. onNext's fallback form is not shown in this case.
        this.presenter.getAttachedView().handleRetrofitError(error);
        this.presenter.getAttachedView().hideLoading();
    }
}
