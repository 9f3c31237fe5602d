/*
 * Carries a user's contact details, namely username, email, first and last name, mobile number and
 * a unique code, through paired getters and setters whose camel-case names map onto the
 * underscore-named fields.
 */
package competent.groove.feetport.ui.dashboard.model;

public class FreshChatModel {
    private  String username;
    private  String email ;
    private  String first_name;
    private  String last_name ;
    private  String mobile_no;
    private  String unique_code;

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public String getMobileNo() {
        return mobile_no;
    }

    public String getUniqueCode() {
        return unique_code;
    }

    public String getUsername() {
        return username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public void setMobileNo(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setUniqueCode(String unique_code) {
        this.unique_code = unique_code;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * These two fields have getters only, and nothing in this class assigns them, so they read
     * null unless something outside these accessors sets them.
     */
    private String phone;
    private String companyCode;

    public String getPhone() {
        return phone;
    }

    public String getCompanyCode() {
        return companyCode;
    }
}
