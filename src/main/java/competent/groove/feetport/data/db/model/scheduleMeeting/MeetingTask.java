/*
 * Describes the task linked from a scheduled meeting (activity name, code and id, company and
 * company domain, a numeric id, mobile user, stage and a textual state) as a Realm-storable object
 * that Gson fills from JSON. Public getX/setX methods only call realmGet$/realmSet$ methods, which
 * alone access the fields. A RealmObjectProxy subclass that overrides them therefore changes where
 * every read and write goes. Numeric fields are boxed Integers and text fields are Strings; all
 * are nullable, with no validation or conversion.
 */
package competent.groove.feetport.data.db.model.scheduleMeeting;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.competent_groove_feetport_data_db_model_scheduleMeeting_MeetingTaskRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MeetingTask extends RealmObject implements
        competent_groove_feetport_data_db_model_scheduleMeeting_MeetingTaskRealmProxyInterface {

    @Expose
    @SerializedName("activity")
    private String activity;
    @Expose
    @SerializedName("activity_code")
    private String activity_code;
    /**
     * Boxed, so a missing or JSON null activity_id stays null rather than 0; the same holds for
     * id, mobile_user and stage.
     */
    @Expose
    @SerializedName("activity_id")
    private Integer activity_id;
    @Expose
    @SerializedName("company")
    private String company;
    @Expose
    @SerializedName("company_domain")
    private String company_domain;
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * mobile_user is a number, not text. Gson still accepts a quoted number such as "12", but
     * non-numeric text makes it throw JsonSyntaxException.
     */
    @Expose
    @SerializedName("mobile_user")
    private Integer mobile_user;
    /**
     * stage is numeric while state is free text, and nothing here keeps the two consistent.
     */
    @Expose
    @SerializedName("stage")
    private Integer stage;
    @Expose
    @SerializedName("state")
    private String state;


    /**
     * realm$injectObjectContext is called only when this instance is a RealmObjectProxy. Otherwise all fields
     * start null.
     */
    public MeetingTask() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getActivity() {
        return realmGet$activity();
    }

    public String getActivityCode() {
        return realmGet$activity_code();
    }

    /**
     * Returns null when no activity_id was set; unboxing it to int without a check throws
     * NullPointerException.
     */
    public Integer getActivityId() {
        return realmGet$activity_id();
    }

    public String getCompany() {
        return realmGet$company();
    }

    public String getCompanyDomain() {
        return realmGet$company_domain();
    }

    /**
     * This id is separate from activity_id; the class links neither of them to another object.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public Integer getMobileUser() {
        return realmGet$mobile_user();
    }

    public Integer getStage() {
        return realmGet$stage();
    }

    public String getState() {
        return realmGet$state();
    }

    public void setActivity(String activity) {
        realmSet$activity(activity);
    }

    public void setActivityCode(String activity_code) {
        realmSet$activity_code(activity_code);
    }

    public void setActivityId(Integer activity_id) {
        realmSet$activity_id(activity_id);
    }

    public void setCompany(String company) {
        realmSet$company(company);
    }

    public void setCompanyDomain(String company_domain) {
        realmSet$company_domain(company_domain);
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public void setMobileUser(Integer mobile_user) {
        realmSet$mobile_user(mobile_user);
    }

    /**
     * Accepts any Integer, including null and negative values; there is no range check.
     */
    public void setStage(Integer stage) {
        realmSet$stage(stage);
    }

    public void setState(String state) {
        realmSet$state(state);
    }

    @Override
    public String realmGet$activity() {
        return this.activity;
    }

    @Override
    public String realmGet$activity_code() {
        return this.activity_code;
    }

    @Override
    public Integer realmGet$activity_id() {
        return this.activity_id;
    }

    @Override
    public String realmGet$company() {
        return this.company;
    }

    @Override
    public String realmGet$company_domain() {
        return this.company_domain;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public Integer realmGet$mobile_user() {
        return this.mobile_user;
    }

    @Override
    public Integer realmGet$stage() {
        return this.stage;
    }

    @Override
    public String realmGet$state() {
        return this.state;
    }

    @Override
    public void realmSet$activity(String activity) {
        this.activity = activity;
    }

    @Override
    public void realmSet$activity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    @Override
    public void realmSet$activity_id(Integer activity_id) {
        this.activity_id = activity_id;
    }

    @Override
    public void realmSet$company(String company) {
        this.company = company;
    }

    @Override
    public void realmSet$company_domain(String company_domain) {
        this.company_domain = company_domain;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$mobile_user(Integer mobile_user) {
        this.mobile_user = mobile_user;
    }

    @Override
    public void realmSet$stage(Integer stage) {
        this.stage = stage;
    }

    /**
     * Like every realmSet$ here, this is a bare assignment: the last value written wins and null
     * is allowed.
     */
    @Override
    public void realmSet$state(String state) {
        this.state = state;
    }
}
