/*
 * Retrofit interface for the sign-up endpoints. Every method takes a header map that the caller
 * supplies for each request, and returns an RxJava Observable of the raw JSON object, so callers
 * read the response fields themselves.
 */
package competent.groove.feetport.network;

import com.google.gson.JsonObject;

import competent.groove.feetport.ui.signup.model.SignUpModel;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import rx.Observable;
import retrofit2.http.Body;

public interface ApiService {

    @POST("api/v2.0/signup")
    Observable<JsonObject> signUp(@HeaderMap Map<String, String> headers, @Body SignUpModel signupModel);

    /**
     * Sends the same SignUpModel body as signUp; only the path differs.
     */
    @POST("api/v2.0/signup-v2")
    Observable<JsonObject> signUpV2(@HeaderMap Map<String, String> headers, @Body SignUpModel signupModel);

    @GET("api/v2.0/validate-signup")
    Observable<JsonObject> validateSignUp(@HeaderMap Map<String, String> headers);

    @GET("api/v2.0/get-indurstry-list")
    Observable<JsonObject> getIndustryList(@HeaderMap Map<String, String> headers);
}
