package competent.groove.feetport.ui.settings.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.utils.JsonConverter;
import competent.groove.feetport.utils.dialogs.callback.ItemCallback;

import javax.inject.Inject;
import javax.inject.Singleton;

import n.x;

import r.d;
import r.l_2;
import r.m_2;
import r.q.o_2;

@Singleton
public class ApiRecoverDatabase {

    private String baseUrl = "https://demo.example/";

    /**
     * Both arguments are ignored; nothing from them is kept.
     */
    @Inject
    public ApiRecoverDatabase(DataManager manager, Context context) {

    }

    public static class RetrofitClient {
        private static m_2 retrofit = null;

        // Builds the shared client once, logging full request and response bodies
        public static m_2 getRetrofit(String baseUrl) {
            // The client is built only on the first call. Later calls reuse it and ignore their
            // baseUrl argument, so the first URL passed wins.
            if (retrofit == null) {
                x.b builder = new x.b();
                n.h0.a logging = new n.h0.a();
                logging.d(n.h0.a.a_2.BODY);
                builder.a(logging);
                m_2.b builder1 = new m_2.b();
                builder1.c(baseUrl);
                builder1.b(r.p.a.a.d());
                builder1.g(builder.b());
                retrofit = builder1.e();
            }
            return retrofit;
        }
    }

    public static RecoverDataApi createApi(String baseUrl) {
        return RetrofitClient.getRetrofit(baseUrl).d(RecoverDataApi.class);
    }

    public interface RecoverDataApi {
        @o_2("fp/recover-data")
        r.b<JsonObject> postRecoverData(@r.q.a JsonObject jsonObject);


    }


    /**
     * Reports back through itemSelected: a fixed retry message on failure, or the server's
     * "message" field otherwise.
     */
    public void recoverData(JsonObject object, ItemCallback itemSelected) {
        RecoverDataApi recoverDataApi = createApi(baseUrl);
        recoverDataApi.postRecoverData(object).t0(new d<JsonObject>() {
            @Override
            public void a(r.b<JsonObject> call, Throwable t) {
                itemSelected.onItemSelected("Please try after some time");
            }

            @Override
            public void b(r.b<JsonObject> call, l_2<JsonObject> response) {
                // If this check fails, or the body has no "message" string, itemSelected is never
                // called.
                if (response.e()) {
                    try {
                        String info = JsonConverter.toOrgJson(response.a()).getString("message");
                        itemSelected.onItemSelected(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
