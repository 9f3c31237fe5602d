/*
 * Screen contract through which one meeting's details arrive as separate string values, one setter
 * per field from title through end date, on top of BaseView. Nothing here fixes the order in which
 * the setters are called.
 */
package competent.groove.feetport.ui.meetings.view;

import competent.groove.feetport.ui.base.BaseView;

public interface MeetingDetailsView extends BaseView{

    public void setTitle(String val);

    public void setDescription(String val);

    public void setLocation(String val);

    public void setHost(String val);

    public void setInvitees(String val);

    public void setNotes(String val);

    public void setLabel(String val);

    public void setKey(String val);

    public void setRemark(String val);

    public void setStatus(String val);

    public void setOwner(String val);

    public void setDate(String val);

    public void setEndDate(String val);
}
