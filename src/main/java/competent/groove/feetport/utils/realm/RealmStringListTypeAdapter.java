package competent.groove.feetport.utils.realm;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import competent.groove.feetport.data.db.model.RealmString;

import io.realm.RealmList;

import java.io.IOException;

/**
 * Gson adapter between a JSON array of strings and a RealmList of RealmString. It is used through
 * ADAPTER, which nullSafe wraps so that a JSON null reads as a null list and a null list writes as
 * JSON null.
 */
public class RealmStringListTypeAdapter  extends TypeAdapter<RealmList<RealmString>> {

public static final TypeAdapter<RealmList<RealmString>> ADAPTER = new RealmStringListTypeAdapter().nullSafe();

// Don't allow other classes to instantiate this class
private RealmStringListTypeAdapter() {}

@Override
public RealmList<RealmString> read(JsonReader reader) throws IOException {
        // For example ["a", null, "b"] reads as two entries, "a" and "b", because null elements
        // are skipped.
        RealmList<RealmString> strings = new RealmList<>();
        reader.beginArray();
        while(reader.hasNext()) {
        // A null must be consumed with nextNull, or nextString would throw on it.
        if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        } else {
        RealmString realmString = new RealmString();
        // Values are set through the realmSet$ accessor rather than a plain setter.
        realmString.realmSet$value(reader.nextString());
        strings.add(realmString);
        }
        }
        reader.endArray();
        return strings;
        }

@Override
public void write(JsonWriter writer, RealmList<RealmString> strings) throws IOException {
        writer.beginArray();
        // Each element's value is written in list order. A null value becomes a JSON null, which
        // read then drops.
        for (RealmString realmString : strings) {
        writer.value(realmString.realmGet$value());
        }
        writer.endArray();
        }
        }
