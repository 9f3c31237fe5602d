/*
 * Converts JSON objects between the Gson tree type and org.json by writing one out as text and
 * parsing that text with the other library; toOrgJson catches and prints failures, while
 * toGsonObject lets them propagate to the caller.
 */
package competent.groove.feetport.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {


    public static JSONObject toOrgJson(JsonObject jsonObject) {

        // Starts as an empty object, so any failure below still returns a non-null, empty result.
        JSONObject jsonObject_ = new JSONObject();

        try {

            Gson gson = new Gson();

            String jsonString = gson.toJson(jsonObject);


            jsonObject_ = new JSONObject(jsonString);


        } catch (JSONException ex) {
            ex.printStackTrace();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return jsonObject_;
    }


    public static JsonObject toGsonObject(JSONObject jsonObject) {


        JsonParser parser = new JsonParser();
        JsonObject _jsonObject = (JsonObject) parser.parse(jsonObject.toString());

        return _jsonObject;
    }
}
