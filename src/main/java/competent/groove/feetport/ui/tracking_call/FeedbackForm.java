/*
 * Plain holder for a feedback submission: subject, description and whether logs are included, each
 * with a getter and setter and no validation. includeLogs is a boxed Boolean, so it is null until
 * it is set, and unboxing it before then throws.
 */
package competent.groove.feetport.ui.tracking_call;

public class FeedbackForm {
    
    private String description;
    private Boolean includeLogs;
    private String subject;
    
    public String getSubject() {
        return subject;
    }
    
    public Boolean getIncludeLogs() {
        return includeLogs;
    }
    
    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }
    
    public void setSubject(String subject) {
        this.subject = subject;
    }
    
    public void setIncludeLogs(Boolean includeLogs) {
        this.includeLogs = includeLogs;
    }
    
    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }
    
}
