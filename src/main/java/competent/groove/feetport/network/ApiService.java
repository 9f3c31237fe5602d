package competent.groove.feetport.network;

import com.google.gson.JsonObject;

import competent.groove.feetport.ui.signup.model.SignUpModel;

import java.util.Map;

import r.q.f;
import r.q.j_2;
import r.q.o_2;

public interface ApiService {

    /**
     * Each call takes its headers as a map from the caller. No fixed headers are declared on these
     * endpoints.
     */
    @o_2("api/v2.0/signup")
    s.b<JsonObject> signUp(@j_2 Map<String, String> headers, @r.q.a SignUpModel signupModel);

    @o_2("api/v2.0/signup-v2")
    s.b<JsonObject> signUpV2(@j_2 Map<String, String> headers, @r.q.a SignUpModel signupModel);

    @f("api/v2.0/validate-signup")
    s.b<JsonObject> validateSignUp(@j_2 Map<String, String> headers);

    @f("api/v2.0/get-indurstry-list")
    s.b<JsonObject> getIndustryList(@j_2 Map<String, String> headers);
}
