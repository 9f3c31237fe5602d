/*
 * Caption is the type of Record's caption field and offers only a text accessor.
 */
package competent.groove.feetport.data.db.model.detail;

public class Caption {
    public String getText() {
        throw null;
    }
}
