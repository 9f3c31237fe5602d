/*
 * Mutable holder for many String values that a caller fills through setters and readers fetch
 * through getters. No field has an initializer and there is no explicit constructor, so every
 * value starts as null and changes only when a setter stores it. No setter checks its argument, so
 * null and empty strings are kept as given. A getter returns whatever was last passed to the
 * setter that writes the same field. That field is usually, but not always, the one named in the
 * setter.
 */
package competent.groove.feetport.utils.taptargets;

/**
 * All state is per instance and nothing is static. Two separately built objects never see each
 * other's values; a shared instance shows every later setter call to all its holders.
 */
public class TapTargetText {

    /**
     * Numbered values: text1, then text4 through text54. There are no text2 or text3 fields;
     * setText2 and setText3 write the two Alt fields below instead.
     */
    private String text1;
    private String text4;

    private String text5;

    private String text6;

    private String text7;

    private String text8;

    private String text9;

    private String text10;

    /**
     * Fields are declared in number order, but their getters and setters are scattered through the
     * class, so search by name, not position.
     */
    private String text11;
    private String text12;

    private String text13;
    private String text14;
    private String text15;
    private String text16;
    private String text17;
    private String text18;
    private String text19;
    private String text20;
    private String text21;
    private String text22;
    private String text23;
    private String text24;
    private String text25;
    private String text26;
    private String text27;
    private String text28;
    private String text29;
    private String text30;
    private String text31;
    private String text32;
    private String text33;
    private String text34;
    private String text35;
    private String text36;
    private String text37;
    private String text38;
    private String text39;
    private String text40;
    private String text41;
    private String text42;
    private String text43;
    private String text44;
    private String text45;
    private String text46;
    private String text47;
    private String text48;
    private String text49;
    private String text50;
    private String text51;
    private String text52;
    private String text53;
    private String text54;

    /**
     * Written only by setText3 and read by getText31Alt. text31 is a separate field, handled by
     * setText31 and getText31.
     */
    private String text31Alt;

    /**
     * Written only by setText2 and read by getText29Alt. It is independent of text29, which
     * setText29 and getText29 manage.
     */
    private String text29Alt;

    /**
     * Returns text33 as stored by setText33, or null if that setter has not run on this instance.
     */
    public String getText33() {
        return text33;
    }

    public String getText23() {
        return text23;
    }

    public String getText30() {
        return text30;
    }

    /**
     * The parameter is named text50, but the value lands in text51. For example, setText51("a")
     * makes getText51 return "a", while getText50 keeps whatever setText50 last stored.
     */
    public void setText51(String text50) {
        this.text51 = text50;
    }

    /**
     * Parameter name aside, this writes text44, which getText44 returns. text33 is untouched.
     */
    public void setText44(String text33) {
        this.text44 = text33;
    }

    public String getText25() {
        return text25;
    }
    public String getText22() {
        return text22;
    }

    public String getText24() {
        return text24;
    }

    public String getText26() {
        return text26;
    }

    /**
     * Stores into text9; getText9 further down reads it back.
     */
    public void setText9(String text9) {
        this.text9 = text9;
    }

    public String getText28() {
        return text28;
    }

    public String getText47() {
        return text47;
    }

    public void setText34(String text34) {
        this.text34 = text34;
    }

    public void setText32(String text32) {
        this.text32 = text32;
    }

    public String getText32() {
        return text32;
    }

    /**
     * Getter and setter for text18, adjacent here. text19 and text20 follow the same pattern.
     */
    public String getText18() {
        return text18;
    }

    public void setText18(String text18) {
        this.text18 = text18;
    }

    public String getText19() {
        return text19;
    }

    public void setText19(String text19) {
        this.text19 = text19;
    }

    public String getText20() {
        return text20;
    }

    public void setText20(String text20) {
        this.text20 = text20;
    }

    public String getText7() {
        return text7;
    }

    public String getText35() {
        return text35;
    }

    /**
     * Writes text45; getText45 returns it.
     */
    public void setText45(String text45) {
        this.text45 = text45;
    }

    public void setText7(String text7) {
        this.text7 = text7;
    }

    public String getText39() {
        return text39;
    }

    public String getText38() {
        return text38;
    }

    public void setText42(String text42) {
        this.text42 = text42;
    }

    public void setText35(String text35) {
        this.text35 = text35;
    }

    public String getText5() {
        return text5;
    }

    public String getText36() {
        return text36;
    }

    /**
     * text4 is the lowest numbered field after text1. Its getter is further down.
     */
    public void setText4(String text4) {
        this.text4 = text4;
    }

    public String getText10() {
        return text10;
    }

    public void setText17(String text17) {
        this.text17 = text17;
    }

    public void setText39(String text39) {
        this.text39 = text39;
    }

    public String getText53() {
        return text53;
    }

    public void setText15(String text15) {
        this.text15 = text15;
    }

    public void setText38(String text38) {
        this.text38 = text38;
    }

    public String getText41() {
        return text41;
    }

    /**
     * Returns text11, or null until setText11 is called.
     */
    public String getText11() {
        return text11;
    }

    public void setText16(String text16) {
        this.text16 = text16;
    }

    public void setText5(String text5) {
        this.text5 = text5;
    }

    public String getText12() {
        return text12;
    }

    public String getText46() {
        return text46;
    }

    public void setText36(String text36) {
        this.text36 = text36;
    }

    public String getText13() {
        return text13;
    }

    public String getText43() {
        return text43;
    }

    public void setUnused9(String text9) {
    }

    public void setUnused10(String text10) {
    }

    public void setUnused11(String text11) {
    }

    public void setUnused12(String text12) {
    }

    public void setUnused13(String text13) {
    }

    public void setUnused6(String text6) {
    }

    /**
     * Returns text14 as last stored by setText14.
     */
    public String getText14() {
        return text14;
    }

    public void setText37(String text37) {
        this.text37 = text37;
    }

    /**
     * Writes text10, which getText10 above returns.
     */
    public void setText10(String text10) {
        this.text10 = text10;
    }

    public String getText31() {
        return text31;
    }

    public String getText44() {
        return text44;
    }

    public void setText40(String text40) {
        this.text40 = text40;
    }

    public void setUnused14(String text14) {
    }

    public void setUnused15(String text15) {
    }

    public String getText52() {
        return text52;
    }

    /**
     * Although the parameter is called text48, this stores into text53. getText48 is unaffected
     * and getText53 returns the new value.
     */
    public void setText53(String text48) {
        this.text53 = text48;
    }

    public String getText29() {
        return text29;
    }

    public void setText43(String text43) {
        this.text43 = text43;
    }

    public void setUnused16(String text16) {
    }

    public void setText8(String text8) {
        this.text8 = text8;
    }

    public String getText49() {
        return text49;
    }

    public void setUnused17(String text17) {
    }

    /**
     * Returns the value last passed to setText3, not setText31. The two are separate fields.
     */
    public String getText31Alt() {
        return text31Alt;
    }

    public void setUnused18(String text18) {
    }

    /**
     * Writes text31 only. getText31Alt keeps its own value set by setText3.
     */
    public void setText31(String text31) {
        this.text31 = text31;
    }

    public void setText6(String text6) {
        this.text6 = text6;
    }

    public void setUnused19(String text19) {
    }

    /**
     * Returns text50, which only setText50 writes. setText51 and setText52 take a parameter named
     * text50 but store elsewhere.
     */
    public String getText50() {
        return text50;
    }

    public void setUnused20(String text20) {
    }

    public void setText41(String text41) {
        this.text41 = text41;
    }

    public String getText1() {
        return text1;
    }

    /**
     * The text50-named parameter is stored into text52, read back by getText52.
     */
    public void setText52(String text50) {
        this.text52 = text50;
    }

    public void setUnused21(String text21) {
    }

    public void setText11(String text11) {
        this.text11 = text11;
    }

    public String getText54() {
        return text54;
    }

    public void setUnused22(String text22) {
    }

    public void setText12(String text12) {
        this.text12 = text12;
    }

    public void setUnused23(String text23) {
    }

    public String getText48() {
        return text48;
    }

    public void setUnused24(String text24) {
    }

    /**
     * Writes text29 only. setText2 and getText29Alt work on the separate text29Alt field.
     */
    public void setText29(String text29) {
        this.text29 = text29;
    }

    /**
     * Returns what setText2 last stored, or null if setText2 was never called.
     */
    public String getText29Alt() {
        return text29Alt;
    }

    public void setUnused25(String text25) {
    }

    public void setText21(String text21) {
        this.text21 = text21;
    }

    public void setUnused26(String text26) {
    }

    public String getText51() {
        return text51;
    }

    public String getText9() {
        return text9;
    }

    public void setUnused27(String text27) {
    }

    public void setUnused28(String text28) {
    }

    public void setText27(String text27) {
        this.text27 = text27;
    }

    public String getText34() {
        return text34;
    }

    public void setUnused29(String text29) {
    }

    public String getText45() {
        return text45;
    }

    public void setUnused30(String text30) {
    }

    public void setText49(String text49) {
        this.text49 = text49;
    }

    public void setText33(String text33) {
        this.text33 = text33;
    }

    public String getText42() {
        return text42;
    }

    /**
     * Stores into text31Alt. For example, setText3("x") followed by getText31Alt() gives "x",
     * while getText31() keeps its own value.
     */
    public void setText3(String text3) {
        this.text31Alt = text3;
    }

    public void setUnused31(String text31) {
    }

    public void setUnused32(String text32) {
    }

    public void setUnused33(String text33) {
    }

    public void setText23(String text23) {
        this.text23 = text23;
    }

    public String getText4() {
        return text4;
    }

    /**
     * The only setter that writes text50.
     */
    public void setText50(String text50) {
        this.text50 = text50;
    }

    public void setText30(String text30) {
        this.text30 = text30;
    }

    public void setUnused34(String text34) {
    }

    public void setText46(String text46) {
        this.text46 = text46;
    }

    public String getText17() {
        return text17;
    }

    public void setUnused35(String text35) {
    }

    public void setText25(String text25) {
        this.text25 = text25;
    }

    public String getText15() {
        return text15;
    }

    public void setUnused36(String text36) {
    }

    /**
     * Writes text1, the first numbered field, returned by getText1.
     */
    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setUnused37(String text37) {
    }

    public void setText22(String text22) {
        this.text22 = text22;
    }

    public String getText16() {
        return text16;
    }

    public void setUnused38(String text38) {
    }

    public String getText37() {
        return text37;
    }

    /**
     * Parameter named text44, but the value goes to text54. getText44 still returns what setText44
     * stored.
     */
    public void setText54(String text44) {
        this.text54 = text44;
    }

    public void setUnused39(String text39) {
    }

    public void setText13(String text13) {
        this.text13 = text13;
    }

    public String getText40() {
        return text40;
    }

    public void setUnused40(String text40) {
    }

    /**
     * Stores into text48 despite the parameter name text46. getText46 is unchanged.
     */
    public void setText48(String text46) {
        this.text48 = text46;
    }

    public void setText24(String text24) {
        this.text24 = text24;
    }

    public void setUnused41(String text41) {
    }

    public void setUnused42(String text42) {
    }

    public void setUnused43(String text43) {
    }

    public void setUnused44(String text44) {
    }

    public void setUnused45(String text45) {
    }

    public String getText8() {
        return text8;
    }

    /**
     * Stores into text29Alt; getText29Alt reads it back. text29 is not changed.
     */
    public void setText2(String text2) {
        this.text29Alt = text2;
    }

    public void setUnused46(String text46) {
    }

    public void setUnused47(String text47) {
    }

    public void setUnused48(String text48) {
    }

    public void setText26(String text26) {
        this.text26 = text26;
    }

    public String getText6() {
        return text6;
    }

    public void setUnused49(String text49) {
    }

    public void setUnused50(String text50) {
    }

    /**
     * Writes text28, returned by getText28.
     */
    public void setText28(String text28) {
        this.text28 = text28;
    }

    public void setUnused51(String text51) {
    }

    public String getText21() {
        return text21;
    }

    public void setUnused52(String text52) {
    }

    public void setText14(String text14) {
        this.text14 = text14;
    }

    public void setUnused53(String text53) {
    }

    public String getText27() {
        return text27;
    }

    public void setUnused54(String text54) {
    }

    /**
     * Writes text47; getText47 near the top of the class returns it.
     */
    public void setText47(String text47) {
        this.text47 = text47;
    }

    public void setUnused1(String text1) {
    }

    public void setUnused2(String text2) {
    }

    public void setUnused3(String text3) {
    }

    public void setUnused4(String text4) {
    }

    public void setUnused5(String text5) {
    }

    public void setUnused7(String text7) {
    }

    public void setUnused8(String text8) {
    }

    public void setUnused55(String text54) {
    }

    public void setUnused56(String text54) {
    }

    public void setUnused57(String text54) {
    }

    public void setUnused58(String text54) {
    }

    public void setUnused59(String text54) {
    }

    public void setUnused60(String text54) {
    }

    public void setUnused61(String text54) {
    }

    public void setUnused62(String text54) {
    }

    public void setUnused63(String text54) {
    }

    public void setUnused64(String text54) {
    }

    public void setUnused65(String text54) {
    }

    public void setUnused66(String text54) {
    }

    public void setUnused67(String text54) {
    }

    public void setUnused68(String text54) {
    }

    public void setUnused69(String text54) {
    }

    public void setUnused70(String text54) {
    }

    public void setUnused71(String text54) {
    }

    public void setUnused72(String text54) {
    }

    public void setUnused73(String text54) {
    }

    public void setUnused74(String text54) {
    }

    public void setUnused75(String text54) {
    }

    public void setUnused76(String text54) {
    }

    public void setUnused77(String text54) {
    }

    /**
     * Named values, mostly in Subject/Text pairs per screen element. Both halves of a pair have
     * setters; getters exist for no Subject half and for only some Text halves, such as
     * calendarText and attendanceText.
     */
    private String menuSubject;
    private String menuText;
    private String homeSubject;
    private String homeText;
    private String activitiesSubject;
    private String activitiesText;
    private String calendarSubject;
    private String calendarText;
    private String organisationHierarchySubject;
    private String organisationHierarchyText;
    private String attendanceSubject;
    private String attendanceText;
    private String profileSubject;
    private String profileText;
    private String pendingSubject;
    private String pendingText;
    private String checkInSubject;
    private String checkInText;
    private String resetSubject;
    private String resetText;
    private String saveSubject;
    private String saveText;
    private String hierarchySubject;
    private String hierarchyText;
    private String syncSubject;
    private String syncText;
    private String createSubject;
    private String createText;
    private String finishSubject;
    private String finishText;
    private String startSubject;
    private String startText;
    private String deferSubject;
    private String deferText;
    private String activitySubject;
    private String activityText;
    private String userProfileSubject;
    private String userProfileText;
    private String settingsSubject;
    private String settingsText;
    private String mapSubject;
    private String mapText;
    private String schedulerSubject;
    private String schedulerText;
    private String dashboardSubject;
    private String dashboardText;
    private String scheduleSubject;
    private String scheduleText;
    private String expensesSubject;
    private String expensesText;
    private String beatPlanSubject;
    private String beatPlanText;
    private String refreshSubject;
    private String refreshText;
    private String addSubject;
    private String addText;
    private String plannedAreaPlusSubject;
    private String plannedAreaPlusText;
    private String productSubject;
    private String productText;
    private String searchSubject;
    private String searchText;
    private String newTicketSubject;
    private String newTicketText;
    private String catalogSubject;
    private String catalogText;
    private String paymentSubject;
    private String paymentText;
    private String listingSubject;
    private String listingText;
    private String quotationSubject;
    private String quotationText;
    private String sortSubject;
    private String sortText;
    private String filterSubject;
    private String filterText;
    private String deleteSubject;
    private String deleteText;
    private String returnSubject;
    private String returnText;
    private String followUpSubject;
    private String followUpText;
    private String cancelSyncSubject;
    private String cancelSyncText;
    private String rescheduleSubject;
    private String rescheduleText;
    private String timelineSubject;
    private String timelineText;
    private String helpBubblesSubject;
    private String helpBubblesText;
    private String attachmentSubject;
    private String attachmentText;
    private String commentSubject;
    private String commentText;
    private String reminderSubject;
    private String reminderText;
    private String retrySubject;
    private String retryText;
    /**
     * Its setter is setRescheduleAltText. It shares nothing with rescheduleText, so setting it
     * does not change getRescheduleText.
     */
    private String rescheduleAltText;
    private String assignSubject;
    private String assignText;
    private String prioritySubject;
    private String priorityText;
    private String deadlineSubject;
    private String deadlineText;
    private String areaSubject;
    private String areaText;
    private String noteSubject;
    private String noteText;
    /**
     * From cardText to groupThirdText each value stands alone, with a Text setter and no Subject
     * partner.
     */
    private String cardText;
    private String cardTitleText;
    private String cardActionText;
    private String dynamicText;
    private String dynamicAltText;
    private String homeScreenText;
    private String homeScreenAltText;
    private String workflowText;
    private String statusOneText;
    private String statusTwoText;
    private String statusThreeText;
    private String statusFourText;
    private String blockText;
    private String avatarText;
    private String avatarAltText;
    private String editText;
    private String editAltText;
    private String locationText;
    private String locationAltText;
    private String groupText;
    private String groupAltText;
    private String groupThirdText;
    /**
     * From beatMapText to scheduleNowText the values are exposed through getters only. Like every
     * field here they have no initializer and start as null.
     */
    private String beatMapText;
    private String searchTitle;
    private String searchDescription;
    private String beatActionTitle;
    private String beatActionText;
    private String manualText;
    private String menuDrawerText;
    private String menuSearchText;
    private String formsTitleText;
    private String retryAllText;
    private String remindersDeleteText;
    private String routePlanText;
    private String routeResetText;
    private String expensesSubmitText;
    private String newBeatPlanConnectedText;
    private String newBeatPlanActionText;
    private String newBeatPlanNewText;
    private String newBeatPlanRouteText;
    private String newBeatPlanAllText;
    private String expensesSaveText;
    private String saveCloseText;
    private String followupAddText;
    private String meetingsNewText;
    private String newBeatPlanMapText;
    private String newBeatPlanContactText;
    private String fabText;
    private String remindersFabText;
    private String reminderSaveText;
    private String assignAreaText;
    private String beatListText;
    private String followUpTargetText;
    private String scheduleTaskText;
    private String schedulerStartText;
    private String scheduleNowText;

    /**
     * Each setter stores the reference as passed, with no trimming, copying or null check. A null
     * argument clears the value back to its starting state.
     */
    public void setMenuSubject(String menuSubject) {
        this.menuSubject = menuSubject;
    }

    public void setMenuText(String menuText) {
        this.menuText = menuText;
    }

    public void setHomeSubject(String homeSubject) {
        this.homeSubject = homeSubject;
    }

    public void setHomeText(String homeText) {
        this.homeText = homeText;
    }

    public void setActivitiesSubject(String activitiesSubject) {
        this.activitiesSubject = activitiesSubject;
    }

    public void setActivitiesText(String activitiesText) {
        this.activitiesText = activitiesText;
    }

    public void setCalendarSubject(String calendarSubject) {
        this.calendarSubject = calendarSubject;
    }

    public void setCalendarText(String calendarText) {
        this.calendarText = calendarText;
    }

    /**
     * Returns the last value given to setCalendarText, or null if none was.
     */
    public String getCalendarText() {
        return calendarText;
    }

    public void setOrganisationHierarchySubject(String organisationHierarchySubject) {
        this.organisationHierarchySubject = organisationHierarchySubject;
    }

    public void setOrganisationHierarchyText(String organisationHierarchyText) {
        this.organisationHierarchyText = organisationHierarchyText;
    }

    public void setAttendanceSubject(String attendanceSubject) {
        this.attendanceSubject = attendanceSubject;
    }

    public void setAttendanceText(String attendanceText) {
        this.attendanceText = attendanceText;
    }

    /**
     * Returns attendanceText. attendanceSubject is set alongside it but has no reader.
     */
    public String getAttendanceText() {
        return attendanceText;
    }

    public void setProfileSubject(String profileSubject) {
        this.profileSubject = profileSubject;
    }

    public void setProfileText(String profileText) {
        this.profileText = profileText;
    }

    public String getProfileText() {
        return profileText;
    }

    public void setPendingSubject(String pendingSubject) {
        this.pendingSubject = pendingSubject;
    }

    public void setPendingText(String pendingText) {
        this.pendingText = pendingText;
    }

    public void setCheckInSubject(String checkInSubject) {
        this.checkInSubject = checkInSubject;
    }

    public void setCheckInText(String checkInText) {
        this.checkInText = checkInText;
    }

    /**
     * Returns checkInText as last stored, possibly null.
     */
    public String getCheckInText() {
        return checkInText;
    }

    public void setResetSubject(String resetSubject) {
        this.resetSubject = resetSubject;
    }

    public void setResetText(String resetText) {
        this.resetText = resetText;
    }

    public String getResetText() {
        return resetText;
    }

    public void setSaveSubject(String saveSubject) {
        this.saveSubject = saveSubject;
    }

    public void setSaveText(String saveText) {
        this.saveText = saveText;
    }

    public void setHierarchySubject(String hierarchySubject) {
        this.hierarchySubject = hierarchySubject;
    }

    public void setHierarchyText(String hierarchyText) {
        this.hierarchyText = hierarchyText;
    }

    public void setSyncSubject(String syncSubject) {
        this.syncSubject = syncSubject;
    }

    public void setSyncText(String syncText) {
        this.syncText = syncText;
    }

    /**
     * Returns syncText. It is independent of cancelSyncText, which setCancelSyncText writes.
     */
    public String getSyncText() {
        return syncText;
    }

    public void setCreateSubject(String createSubject) {
        this.createSubject = createSubject;
    }

    public void setCreateText(String createText) {
        this.createText = createText;
    }

    public void setFinishSubject(String finishSubject) {
        this.finishSubject = finishSubject;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    /**
     * Returns finishText, last written by setFinishText.
     */
    public String getFinishText() {
        return finishText;
    }

    public void setStartSubject(String startSubject) {
        this.startSubject = startSubject;
    }

    public void setStartText(String startText) {
        this.startText = startText;
    }

    public String getStartText() {
        return startText;
    }

    public void setDeferSubject(String deferSubject) {
        this.deferSubject = deferSubject;
    }

    public void setDeferText(String deferText) {
        this.deferText = deferText;
    }

    public String getDeferText() {
        return deferText;
    }

    public void setActivitySubject(String activitySubject) {
        this.activitySubject = activitySubject;
    }

    public void setActivityText(String activityText) {
        this.activityText = activityText;
    }

    /**
     * Returns activityText, which is distinct from activitiesText written by setActivitiesText.
     */
    public String getActivityText() {
        return activityText;
    }

    public void setUserProfileSubject(String userProfileSubject) {
        this.userProfileSubject = userProfileSubject;
    }

    public void setUserProfileText(String userProfileText) {
        this.userProfileText = userProfileText;
    }

    public void setSettingsSubject(String settingsSubject) {
        this.settingsSubject = settingsSubject;
    }

    public void setSettingsText(String settingsText) {
        this.settingsText = settingsText;
    }

    public String getSettingsText() {
        return settingsText;
    }

    public void setMapSubject(String mapSubject) {
        this.mapSubject = mapSubject;
    }

    public void setMapText(String mapText) {
        this.mapText = mapText;
    }

    public void setSchedulerSubject(String schedulerSubject) {
        this.schedulerSubject = schedulerSubject;
    }

    public void setSchedulerText(String schedulerText) {
        this.schedulerText = schedulerText;
    }

    public void setDashboardSubject(String dashboardSubject) {
        this.dashboardSubject = dashboardSubject;
    }

    public void setDashboardText(String dashboardText) {
        this.dashboardText = dashboardText;
    }

    public void setScheduleSubject(String scheduleSubject) {
        this.scheduleSubject = scheduleSubject;
    }

    public void setScheduleText(String scheduleText) {
        this.scheduleText = scheduleText;
    }

    public void setExpensesSubject(String expensesSubject) {
        this.expensesSubject = expensesSubject;
    }

    public void setExpensesText(String expensesText) {
        this.expensesText = expensesText;
    }

    /**
     * Returns expensesText. expensesSubmitText and expensesSaveText are separate fields read by
     * their own getters.
     */
    public String getExpensesText() {
        return expensesText;
    }

    public void setBeatPlanSubject(String beatPlanSubject) {
        this.beatPlanSubject = beatPlanSubject;
    }

    public void setBeatPlanText(String beatPlanText) {
        this.beatPlanText = beatPlanText;
    }

    public String getBeatPlanText() {
        return beatPlanText;
    }

    public void setRefreshSubject(String refreshSubject) {
        this.refreshSubject = refreshSubject;
    }

    public void setRefreshText(String refreshText) {
        this.refreshText = refreshText;
    }

    public void setAddSubject(String addSubject) {
        this.addSubject = addSubject;
    }

    public void setAddText(String addText) {
        this.addText = addText;
    }

    public void setPlannedAreaPlusSubject(String plannedAreaPlusSubject) {
        this.plannedAreaPlusSubject = plannedAreaPlusSubject;
    }

    public void setPlannedAreaPlusText(String plannedAreaPlusText) {
        this.plannedAreaPlusText = plannedAreaPlusText;
    }

    public void setProductSubject(String productSubject) {
        this.productSubject = productSubject;
    }

    public void setProductText(String productText) {
        this.productText = productText;
    }

    public String getProductText() {
        return productText;
    }

    public void setSearchSubject(String searchSubject) {
        this.searchSubject = searchSubject;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Returns searchText. searchTitle and searchDescription are separate fields with their own
     * getters.
     */
    public String getSearchText() {
        return searchText;
    }

    public void setNewTicketSubject(String newTicketSubject) {
        this.newTicketSubject = newTicketSubject;
    }

    public void setNewTicketText(String newTicketText) {
        this.newTicketText = newTicketText;
    }

    public void setCatalogSubject(String catalogSubject) {
        this.catalogSubject = catalogSubject;
    }

    public void setCatalogText(String catalogText) {
        this.catalogText = catalogText;
    }

    public String getCatalogText() {
        return catalogText;
    }

    public void setPaymentSubject(String paymentSubject) {
        this.paymentSubject = paymentSubject;
    }

    public void setPaymentText(String paymentText) {
        this.paymentText = paymentText;
    }

    public void setListingSubject(String listingSubject) {
        this.listingSubject = listingSubject;
    }

    public void setListingText(String listingText) {
        this.listingText = listingText;
    }

    public void setQuotationSubject(String quotationSubject) {
        this.quotationSubject = quotationSubject;
    }

    public void setQuotationText(String quotationText) {
        this.quotationText = quotationText;
    }

    public void setSortSubject(String sortSubject) {
        this.sortSubject = sortSubject;
    }

    public void setSortText(String sortText) {
        this.sortText = sortText;
    }

    public void setFilterSubject(String filterSubject) {
        this.filterSubject = filterSubject;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void setDeleteSubject(String deleteSubject) {
        this.deleteSubject = deleteSubject;
    }

    public void setDeleteText(String deleteText) {
        this.deleteText = deleteText;
    }

    /**
     * Returns deleteText. remindersDeleteText is a separate value.
     */
    public String getDeleteText() {
        return deleteText;
    }

    public void setReturnSubject(String returnSubject) {
        this.returnSubject = returnSubject;
    }

    public void setReturnText(String returnText) {
        this.returnText = returnText;
    }

    public String getReturnText() {
        return returnText;
    }

    public void setFollowUpSubject(String followUpSubject) {
        this.followUpSubject = followUpSubject;
    }

    public void setFollowUpText(String followUpText) {
        this.followUpText = followUpText;
    }

    public void setCancelSyncSubject(String cancelSyncSubject) {
        this.cancelSyncSubject = cancelSyncSubject;
    }

    public void setCancelSyncText(String cancelSyncText) {
        this.cancelSyncText = cancelSyncText;
    }

    public void setRescheduleSubject(String rescheduleSubject) {
        this.rescheduleSubject = rescheduleSubject;
    }

    public void setRescheduleText(String rescheduleText) {
        this.rescheduleText = rescheduleText;
    }

    /**
     * Returns rescheduleText as set by setRescheduleText, never the value given to
     * setRescheduleAltText.
     */
    public String getRescheduleText() {
        return rescheduleText;
    }

    public void setTimelineSubject(String timelineSubject) {
        this.timelineSubject = timelineSubject;
    }

    public void setTimelineText(String timelineText) {
        this.timelineText = timelineText;
    }

    public void setHelpBubblesSubject(String helpBubblesSubject) {
        this.helpBubblesSubject = helpBubblesSubject;
    }

    public void setHelpBubblesText(String helpBubblesText) {
        this.helpBubblesText = helpBubblesText;
    }

    public void setAttachmentSubject(String attachmentSubject) {
        this.attachmentSubject = attachmentSubject;
    }

    public void setAttachmentText(String attachmentText) {
        this.attachmentText = attachmentText;
    }

    public void setCommentSubject(String commentSubject) {
        this.commentSubject = commentSubject;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setReminderSubject(String reminderSubject) {
        this.reminderSubject = reminderSubject;
    }

    public void setReminderText(String reminderText) {
        this.reminderText = reminderText;
    }

    public void setRetrySubject(String retrySubject) {
        this.retrySubject = retrySubject;
    }

    public void setRetryText(String retryText) {
        this.retryText = retryText;
    }

    /**
     * Returns retryText. retryAllText is a different field read by getRetryAllText.
     */
    public String getRetryText() {
        return retryText;
    }

    /**
     * Writes rescheduleAltText only; rescheduleText keeps its own value.
     */
    public void setRescheduleAltText(String rescheduleAltText) {
        this.rescheduleAltText = rescheduleAltText;
    }

    public void setAssignSubject(String assignSubject) {
        this.assignSubject = assignSubject;
    }

    public void setAssignText(String assignText) {
        this.assignText = assignText;
    }

    public void setPrioritySubject(String prioritySubject) {
        this.prioritySubject = prioritySubject;
    }

    public void setPriorityText(String priorityText) {
        this.priorityText = priorityText;
    }

    public void setDeadlineSubject(String deadlineSubject) {
        this.deadlineSubject = deadlineSubject;
    }

    public void setDeadlineText(String deadlineText) {
        this.deadlineText = deadlineText;
    }

    public void setAreaSubject(String areaSubject) {
        this.areaSubject = areaSubject;
    }

    public void setAreaText(String areaText) {
        this.areaText = areaText;
    }

    public void setNoteSubject(String noteSubject) {
        this.noteSubject = noteSubject;
    }

    public void setNoteText(String noteText) {
        this.noteText = noteText;
    }

    /**
     * Setters for the Text-only values. Each writes exactly the field of its own name.
     */
    public void setCardText(String cardText) {
        this.cardText = cardText;
    }

    public void setCardTitleText(String cardTitleText) {
        this.cardTitleText = cardTitleText;
    }

    public void setCardActionText(String cardActionText) {
        this.cardActionText = cardActionText;
    }

    public void setDynamicText(String dynamicText) {
        this.dynamicText = dynamicText;
    }

    public void setDynamicAltText(String dynamicAltText) {
        this.dynamicAltText = dynamicAltText;
    }

    public void setHomeScreenText(String homeScreenText) {
        this.homeScreenText = homeScreenText;
    }

    public void setHomeScreenAltText(String homeScreenAltText) {
        this.homeScreenAltText = homeScreenAltText;
    }

    public void setWorkflowText(String workflowText) {
        this.workflowText = workflowText;
    }

    public void setStatusOneText(String statusOneText) {
        this.statusOneText = statusOneText;
    }

    public void setStatusTwoText(String statusTwoText) {
        this.statusTwoText = statusTwoText;
    }

    public void setStatusThreeText(String statusThreeText) {
        this.statusThreeText = statusThreeText;
    }

    public void setStatusFourText(String statusFourText) {
        this.statusFourText = statusFourText;
    }

    public void setBlockText(String blockText) {
        this.blockText = blockText;
    }

    public void setAvatarText(String avatarText) {
        this.avatarText = avatarText;
    }

    public void setAvatarAltText(String avatarAltText) {
        this.avatarAltText = avatarAltText;
    }

    public void setEditText(String editText) {
        this.editText = editText;
    }

    public void setEditAltText(String editAltText) {
        this.editAltText = editAltText;
    }

    public void setLocationText(String locationText) {
        this.locationText = locationText;
    }

    public void setLocationAltText(String locationAltText) {
        this.locationAltText = locationAltText;
    }

    public void setGroupText(String groupText) {
        this.groupText = groupText;
    }

    public void setGroupAltText(String groupAltText) {
        this.groupAltText = groupAltText;
    }

    public void setGroupThirdText(String groupThirdText) {
        this.groupThirdText = groupThirdText;
    }

    /**
     * Getters for the final group. Each returns its field unchanged, which is null on a new
     * instance.
     */
    public String getBeatMapText() {
        return beatMapText;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public String getSearchDescription() {
        return searchDescription;
    }

    public String getBeatActionTitle() {
        return beatActionTitle;
    }

    public String getBeatActionText() {
        return beatActionText;
    }

    public String getManualText() {
        return manualText;
    }

    public String getMenuDrawerText() {
        return menuDrawerText;
    }

    public String getMenuSearchText() {
        return menuSearchText;
    }

    public String getFormsTitleText() {
        return formsTitleText;
    }

    /**
     * Returns retryAllText, unrelated to retryText.
     */
    public String getRetryAllText() {
        return retryAllText;
    }

    public String getRemindersDeleteText() {
        return remindersDeleteText;
    }

    public String getRoutePlanText() {
        return routePlanText;
    }

    public String getRouteResetText() {
        return routeResetText;
    }

    public String getExpensesSubmitText() {
        return expensesSubmitText;
    }

    /**
     * The newBeatPlan getters each read their own field and share no value with beatPlanText.
     */
    public String getNewBeatPlanConnectedText() {
        return newBeatPlanConnectedText;
    }

    public String getNewBeatPlanActionText() {
        return newBeatPlanActionText;
    }

    public String getNewBeatPlanNewText() {
        return newBeatPlanNewText;
    }

    public String getNewBeatPlanRouteText() {
        return newBeatPlanRouteText;
    }

    public String getNewBeatPlanAllText() {
        return newBeatPlanAllText;
    }

    public String getExpensesSaveText() {
        return expensesSaveText;
    }

    /**
     * Returns saveCloseText. saveText, written by setSaveText, is a separate field.
     */
    public String getSaveCloseText() {
        return saveCloseText;
    }

    public String getFollowupAddText() {
        return followupAddText;
    }

    public String getMeetingsNewText() {
        return meetingsNewText;
    }

    public String getNewBeatPlanMapText() {
        return newBeatPlanMapText;
    }

    public String getNewBeatPlanContactText() {
        return newBeatPlanContactText;
    }

    public String getFabText() {
        return fabText;
    }

    public String getRemindersFabText() {
        return remindersFabText;
    }

    public String getReminderSaveText() {
        return reminderSaveText;
    }

    public String getAssignAreaText() {
        return assignAreaText;
    }

    public String getBeatListText() {
        return beatListText;
    }

    public String getFollowUpTargetText() {
        return followUpTargetText;
    }

    public String getScheduleTaskText() {
        return scheduleTaskText;
    }

    public String getSchedulerStartText() {
        return schedulerStartText;
    }

    /**
     * Returns scheduleNowText, distinct from scheduleText and scheduleTaskText.
     */
    public String getScheduleNowText() {
        return scheduleNowText;
    }
}
