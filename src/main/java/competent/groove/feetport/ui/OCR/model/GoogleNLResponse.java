/*
 * Maps a natural-language entity response read with Gson: the top level holds a list of entities
 * and a language code. Each Entity nests a list of Mention objects, each wrapping a Text with its
 * content and begin offset, plus a Metadata block and a salience score. @SerializedName ties each
 * field to its JSON key, and @Expose marks it for a Gson instance built to honour that annotation.
 */
package competent.groove.feetport.ui.OCR.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoogleNLResponse {

    /**
     * Stays null, not an empty list, when the JSON has no "entities" key.
     */
    @Expose
    @SerializedName("entities")
    private List<Entity> entities = null;
    @Expose
    @SerializedName("language")
    private String language;

    public class Entity {

        @Expose
        @SerializedName("mentions")
        private List<Mention> mentions;
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("metadata")
        private Metadata metadata;
        /**
         * Boxed so that a missing score reads as null rather than 0.0.
         */
        @Expose
        @SerializedName("salience")
        private Double salience;

    }

    public class Mention {
        @Expose
        @SerializedName("text")
        private Text text;
        @Expose
        @SerializedName("type")
        private String type;

    }

    public class Metadata {
        @Expose
        @SerializedName("mid")
        private String mid;
        @Expose
        @SerializedName("wikipedia_url")
        private String wikipediaUrl;

    }

    public class Text {
        @Expose
        @SerializedName("beginOffset")
        private Integer beginOffset;
        @Expose
        @SerializedName("content")
        private String content;

    }
}
