package competent.groove.feetport.utils.realm;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import competent.groove.feetport.data.db.model.RealmStringMapEntry;

import io.realm.RealmList;

import java.io.IOException;

/**
 * Gson adapter between a JSON object of string values and a RealmList of RealmStringMapEntry
 * key/value pairs. Entries keep the order of the object's members, and ADAPTER is nullSafe, so a
 * whole JSON null maps to a null list.
 */
public class RealmStringMapEntryListTypeAdapter extends TypeAdapter<RealmList<RealmStringMapEntry>> {

    public static final TypeAdapter<RealmList<RealmStringMapEntry>> ADAPTER = new RealmStringMapEntryListTypeAdapter().nullSafe();

    // Don't allow other classes to instantiate this class
    private RealmStringMapEntryListTypeAdapter() {}

    @Override
    public RealmList<RealmStringMapEntry> read(JsonReader reader) throws IOException {
        // For example {"a":"1","b":null} reads as two entries, a→"1" and b→null, so null values
        // are kept.
        RealmList<RealmStringMapEntry> strings = new RealmList<>();
        reader.beginObject();
        while(reader.hasNext()) {
            RealmStringMapEntry realmString = new RealmStringMapEntry();
            // The name must be read before the value, because JsonReader hands out object members
            // in name-then-value order.
            realmString.realmSet$key(reader.nextName());
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                realmString.realmSet$value(null);
            } else {
                // nextString also accepts numbers and gives them back as text, but a nested object
                // or array throws.
                realmString.realmSet$value(reader.nextString());
            }
            strings.add(realmString);
        }
        reader.endObject();
        return strings;
    }

    @Override
    public void write(JsonWriter writer, RealmList<RealmStringMapEntry> strings) throws IOException {
        writer.beginObject();
        for (RealmStringMapEntry realmString : strings) {
            writer.name(realmString.realmGet$key());
            // A null value is written as JSON null, so the entry survives a round trip through
            // read.
            writer.value(realmString.realmGet$value());
        }
        writer.endObject();
    }
}
