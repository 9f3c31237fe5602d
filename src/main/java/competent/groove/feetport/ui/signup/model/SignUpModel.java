/*
 * Holds the form values and campaign tags for one sign-up request as write-only strings. Callers
 * fill it through the setters and pass it to SignUpPresenter.signUp or signUpV2, and any field
 * left unset stays null.
 */
package competent.groove.feetport.ui.signup.model;

/**
 * There are no getters, so the fields are read only by code that reaches them without accessors.
 * The annotation silences the unused-field warnings that follow from that.
 */
@SuppressWarnings("unused")
public class SignUpModel {
    private String Keyword;
    private String cf_action;
    private String company_name;
    private String email;
    private String first_name;
    private String industry_type_id;
    private String last_name;
    private String medium;
    private String mobile_number;
    private String utm_campaign;
    private String utm_keyword;
    private String utm_medium;
    private String utm_source;

    public void setCfAction(String cf_action) {
        this.cf_action = cf_action;
    }

    public void setCompanyName(String company_name) {
        this.company_name = company_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public void setIndustryTypeId(String industry_type_id) {
        this.industry_type_id = industry_type_id;
    }

    /**
     * The stored field is named Keyword with a capital K, unlike the lowercase parameter.
     */
    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setMobileNumber(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setUtmCampaign(String utm_campaign) {
        this.utm_campaign = utm_campaign;
    }

    public void setUtmKeyword(String utm_keyword) {
        this.utm_keyword = utm_keyword;
    }

    public void setUtmMedium(String utm_medium) {
        this.utm_medium = utm_medium;
    }

    public void setUtmSource(String utm_source) {
        this.utm_source = utm_source;
    }
}
