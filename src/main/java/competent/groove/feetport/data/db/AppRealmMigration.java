/*
 * Upgrades a stored Realm database schema one version step at a time. migrate receives the stored
 * version in old_version and checks a chain of if blocks in ascending order. Every block through
 * the one for 29 ends by raising old_version by one, so an older database runs each later step in
 * turn within this single call. All steps edit one shared RealmSchema, and many of them fetch
 * classes that earlier steps created, so the blocks must keep their order. Some steps turn String
 * timestamps into Date fields: they add a temporary field, transform each row, remove the old
 * field and rename the new one.
 */
package competent.groove.feetport.data.db;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import timber.log.Timber;

/**
 * Keeps no fields, so what migrate does depends only on the DynamicRealm and the version passed
 * in.
 */
public class AppRealmMigration  implements RealmMigration {
    /**
     * Applies every step from the stored version upward in one call. old_version also serves as a
     * running counter: it enters as the stored version, and each matching block raises it by one
     * before the next check runs. For a database stored at 27, the checks for 1 through 26 fail.
     * The 27 block runs and leaves 28, the 28 block leaves 29, and then the blocks for 29 and 30
     * run. A stored version of 0, or one above 30, matches no block, so the schema is left as it
     * is.
     */
    @Override
    public void migrate(DynamicRealm realm, long old_version, long new_version){
        // Any exception thrown by a schema step ends the whole migration at that point. It is
        // printed and rethrown, so migrate fails instead of returning normally. Steps after the
        // failing one in that block and all later blocks are not applied.
        try {
            // get returns the live schema of a class by name, or null when no such class exists. A
            // null here makes the next addField throw a NullPointerException, which the outer
            // catch rethrows. create fails if the class name is already taken, and addField fails
            // if the field already exists. So a block must not run twice on one database, and the
            // version counter is what prevents that.
            RealmSchema schema = realm.getSchema();
            // Step 1 to 2 adds three String fields to FormsStructureData, then changes assign_date
            // on TaskMetaData from String to Date. A String field added to a class that already
            // has rows starts as null in each of those rows.
            if (old_version == 1) {

                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addField("is_acknowledgement_page", String.class);
                formsStructureData.addField("acknowledgement_text", String.class);
                formsStructureData.addField("acknowledgement_page_url", String.class);

                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                // RealmObjectSchema cannot change a field's type, so the Date values go into a
                // temporary field, assign_date1, which sits beside the String field while
                // transform copies each row across. transform calls apply once for each existing
                // TaskMetaData object. If there are no rows, apply is not called and the swap
                // below still runs.
                taskMetaData.addField("assign_date1", Date.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // The pattern treats ".000" and "Z" as literal text, not as a fraction or
                        // a time zone, and the formatter keeps its default zone. A stored
                        // "...T10:15:30.000Z" becomes 10:15:30 in the device's zone. A value such
                        // as "...T10:15:30.123Z" does not match and throws ParseException. A new
                        // SimpleDateFormat is built for every row.
                        try {
                            Timber.d("assign_date " + obj.getString("assign_date"));
                            String during_date = obj.getString("assign_date");
                            obj.setDate("assign_date1",
                                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'").parse(during_date));
                        }
                        catch (ParseException e) {
                            // A row whose old value is null (parse throws NullPointerException),
                            // malformed (ParseException) or not readable as a String (some other
                            // exception) gets its trace printed and keeps null in assign_date1.
                            // The exception does not leave apply, so transform moves on to the
                            // next row and the migration continues. After the swap below, such
                            // rows hold a null assign_date.
                            e.printStackTrace();
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // This must come after transform, because apply reads assign_date by name.
                // Removing it first would make each getString call throw, and every converted
                // value would stay null. Removing the field also discards the old strings, so rows
                // that failed to parse keep no text to recover from.
                taskMetaData.removeField("assign_date");
                // renameField keeps the column's values, so the parsed dates written into
                // assign_date1 are now read as assign_date. The rename can only follow the
                // removal, because the target name must be free.
                taskMetaData.renameField("assign_date1", "assign_date");
                // Raises the counter to 2, so the next check matches and this database goes on
                // through the later steps.
                old_version = old_version+1;
            }

            // Step 2 to 3 creates mostly new classes. The order of the creates matters only where
            // one class links to another, as WorkFlow does to TaskMovementDetails at the end of
            // the block.
            if(old_version==2){
                RealmObjectSchema formsMetaData = schema.get("FormsMetaData");
                // Adds workflow as an indexed integer and then makes it required. addField with
                // Integer.class creates a nullable column. setNullable false turns it into the
                // non-null form that a primitive int maps to, so existing forms read 0 instead of
                // null. The index lets equality queries on workflow use a lookup, at the cost of
                // some extra work on writes.
                formsMetaData.addField("workflow", Integer.class, FieldAttribute.INDEXED).setNullable("workflow", false);

                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addField("is_tap_target", String.class);

                // SyncQueueManager has no primary key, so several rows can share an action_unq_id.
                // In the chain, setNullable returns the same class schema and names its field
                // explicitly, so each call makes only error_flag, timestamp or counts required,
                // wherever it sits in the chain.
                schema.create("SyncQueueManager")
                        .addField("action_unq_id", String.class)
                        .addField("action_name", String.class)
                        .addField("error_flag", Integer.class).setNullable("error_flag",false)
                        .addField("timestamp", Long.class).setNullable("timestamp",false)
                        .addField("counts", Integer.class).setNullable("counts",false);

                // ManualTaskMetaData stores dates such as f_initiate_date as plain Strings, and
                // nothing here parses them. Its latitude and longitude are added later, in the
                // step from 22.
                schema.create("ManualTaskMetaData")
                        .addField("form_canonical_name", String.class)
                        .addField("form_code", String.class)
                        .addField("field_id", String.class)
                        .addField("territory", String.class)

                        .addField("state", String.class)
                        .addField("f_initiate_date", String.class)
                        .addField("unq_id", String.class)
                        .addField("action_unq_id", String.class);

                // TapTargets has five String fields and no primary key. The is_tap_target String
                // added to LoginUser just above is a separate column, and it starts null for
                // existing users.
                schema.create("TapTargets")
                        .addField("auto_id", String.class)
                        .addField("module", String.class)
                        .addField("action", String.class)
                        .addField("subject", String.class)
                        .addField("text", String.class);

                // TaskMetaData gains action and lat_long as nullable Strings. distance is made a
                // required double, so existing tasks read 0.0 for it instead of null.
                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("action", String.class);
                taskMetaData.addField("lat_long", String.class);
                taskMetaData.addField("distance", Double.class).setNullable("distance",false);

                RealmObjectSchema taskStateUpdate = schema.get("TaskStateUpdate");
                // This action_unq_id and the ones on SyncQueueManager and ManualTaskMetaData are
                // separate String columns with no link between them. Realm does not keep their
                // values in step.
                taskStateUpdate.addField("action_unq_id", String.class);

                // The TaskMovementDetails schema is kept in a variable because addRealmListField
                // needs the element class's schema object. This create therefore has to happen
                // before WorkFlow is built below.
                RealmObjectSchema taskMovementDetails = schema.create("TaskMovementDetails")
                        .addField("action", String.class)
                        .addField("state", String.class)
                        .addField("label", String.class)
                        .addField("avail",String.class);

                // WorkFlow stores its move targets as a list of links to TaskMovementDetails
                // objects, not as inline values. The list starts empty. The class is extended in
                // the steps from 10 and from 30.
                schema.create("WorkFlow")
                    .addField("auto_id", String.class)
                        .addField("w_id", String.class)
                                .addField("user_type", String.class)
                                        .addField("label", String.class)
                                                .addRealmListField("task_movement_to", taskMovementDetails);
                old_version = old_version+1;
            }
            if(old_version==3){
                // Depends on SyncQueueManager from the previous step. If that class were missing,
                // get would return null and the outer catch would end the migration.
                RealmObjectSchema syncQueueManager = schema.get("SyncQueueManager");
                syncQueueManager.addField("task_unq_id", String.class);
                old_version = old_version+1;
            }
            if(old_version==4){
                // Step 4 to 5 adds plain String fields to two classes that must already be in the
                // stored schema. The new columns start null for every existing notification and
                // order row.
                RealmObjectSchema notificationData = schema.get("NotificationData");
                notificationData.addField("acknowledgment_type", String.class);
                notificationData.addField("acknowledgment_value", String.class);

                RealmObjectSchema orderValuesMetaData = schema.get("OrderValuesMetaData");
                orderValuesMetaData.addField("collection_name", String.class);
                orderValuesMetaData.addField("price_unit", String.class);
                old_version = old_version+1;
            }
            if(old_version==5){

                // Step 5 to 6 is the largest field batch so far. It adds String settings to
                // FormsStructureData and FormStateSettings, two RealmString lists, and required
                // integers on OrderValuesMetaData and TaskMetaData. formsStructureData is fetched
                // once here and reused further down for is_order_package_key.
                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addField("payment_field", String.class);
                formsStructureData.addField("aadhaar_unq_id", String.class);
                formsStructureData.addField("aadhaar_type", String.class);
                formsStructureData.addField("aadhaar_by", String.class);
                formsStructureData.addField("is_bind_aadhaar", String.class);
                formsStructureData.addField("aadhaar_response_field", String.class);
                formsStructureData.addField("aadhaar_interface_code", String.class);
                formsStructureData.addField("remaining_states_as", String.class);

                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                formStateSettings.addField("is_payment", String.class);
                formStateSettings.addField("payment_btn_label", String.class);
                formStateSettings.addField("payment_by", String.class);
                formStateSettings.addField("payment_amount_field", String.class);
                formStateSettings.addField("payment_mobile_field", String.class);
                formStateSettings.addField("payment_email_field", String.class);
                formStateSettings.addField("payment_max_retry", String.class);
                formStateSettings.addField("is_closure_message", String.class);
                formStateSettings.addField("closure_message_type", String.class);
                formStateSettings.addField("closure_message_subject", String.class);
                formStateSettings.addField("closure_message_text", String.class);
                formStateSettings.addField("closure_message_url", String.class);
                formStateSettings.addField("is_override_task_movement", String.class);
                formStateSettings.addField("move_state_on_field", String.class);
                formStateSettings.addField("move_state_on_return", String.class);
                formStateSettings.addField("move_state_on_hold", String.class);
                formStateSettings.addField("move_state_on_finish", String.class);
                // RealmString is fetched once and passed as the element type of two list fields on
                // two different classes. Both lists link to objects of the same RealmString class,
                // and a new list field starts empty in each existing row.
                RealmObjectSchema realmStringSchema_formstate = schema.get("RealmString");
                formStateSettings.addRealmListField("move_state_if_value",realmStringSchema_formstate);

                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                formGeneralSettings.addRealmListField("order_states", realmStringSchema_formstate);

                formsStructureData.addField("is_order_package_key", String.class);

                RealmObjectSchema formsMetaData = schema.get("FormsMetaData");
                formsMetaData.addField("order_package_key", String.class);

                RealmObjectSchema orderValuesMetaData = schema.get("OrderValuesMetaData");
                orderValuesMetaData.addField("order_package_name", String.class);
                // product_package here and next_state below become required integers, so existing
                // order values and tasks read 0 for them after this step.
                orderValuesMetaData.addField("product_package", Integer.class).setNullable("product_package", false);

                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("next_state", Integer.class).setNullable("next_state",false);

                old_version = old_version+1;
            }
            // Step 6 to 7 repeats the String-to-Date swap from the first step, twice on
            // TaskMetaData: first mark_complete_time, then finish_time. The two swaps are
            // independent, but each remove must follow its own transform, and each rename its own
            // remove.
            if (old_version == 6) {

                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("mark_complete_time1", Date.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // As with assign_date, a null or malformed value, or one with a fraction
                        // other than .000, is caught inside apply and printed. That row keeps null
                        // in mark_complete_time1 while the other rows still convert.
                        try {
                            Timber.d("mark_complete_time " + obj.getString("mark_complete_time"));
                            String during_date = obj.getString("mark_complete_time");
                            obj.setDate("mark_complete_time1",
                                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'").parse(during_date));
                        }
                        catch (ParseException e) {
                            e.printStackTrace();
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Dropping mark_complete_time frees the name, and renameField then carries the
                // parsed dates across. Renaming first would fail, because the old field still
                // holds the name.
                taskMetaData.removeField("mark_complete_time");
                taskMetaData.renameField("mark_complete_time1", "mark_complete_time");


                // The same steps for finish_time, with its own temporary field finish_time1. This
                // reuses the taskMetaData handle, which already reflects the mark_complete_time
                // swap above.
                taskMetaData.addField("finish_time1", Date.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // A value ending in "T08:00:00.000Z" becomes 08:00 in the device's default
                        // zone. The Z is matched as a letter, not read as UTC.
                        try {
                            Timber.d("finish_time " + obj.getString("finish_time"));
                            String during_date = obj.getString("finish_time");
                            obj.setDate("finish_time1",
                                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'").parse(during_date));
                        }
                        catch (ParseException e) {
                            e.printStackTrace();
                        }
                        catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                // Same order as above: the remove waits for transform, and the rename waits for
                // the remove.
                taskMetaData.removeField("finish_time");
                taskMetaData.renameField("finish_time1", "finish_time");

                old_version = old_version+1;
            }
            // Step 7 to 8 adds String fields to Company and a required file size to TaskData. It
            // also creates three groups of classes: graph analytics, targets and payments.
            if (old_version == 7) {
                // Seven nullable String fields on Company. Existing company rows hold null in each
                // of them until new data is written.
                RealmObjectSchema company = schema.get("Company");
                company.addField("mswipe_username",String.class);
                company.addField("mswipe_pwd",String.class);
                company.addField("razorpay_key",String.class);
                company.addField("aadhaar_slk",String.class);
                company.addField("aadhaar_auth_link",String.class);
                company.addField("aadhaar_ekyc_link",String.class);
                company.addField("aadhaar_ekyc_data_link",String.class);


                RealmObjectSchema taskData = schema.get("TaskData");
                // file_size becomes a required long, so existing TaskData rows read 0 instead of
                // null.
                taskData.addField("file_size",Long.class).setNullable("file_size",false);



                // GraphAnalyticsList is built first, and its required fields are set afterwards on
                // the saved schema. The effect is the same as chaining setNullable. The saved
                // object is also needed as the element type for GraphsAnalytics.graph_list below.
                RealmObjectSchema graphsAnalyticsList = schema.create("GraphAnalyticsList")
                        .addField("type" , String.class)
                        .addField("subject" , String.class)
                        .addField("name" , String.class)
                        .addField("desc" , String.class)
                        .addField("display" , String.class)
                        .addField("refresh_interval" , Long.class)
                        .addField("refresh_time" , Long.class);

                graphsAnalyticsList.setNullable("refresh_interval", false);
                graphsAnalyticsList.setNullable("refresh_time",false);


                // The trailing setNullable targets drop_down_selection_position by name, so it
                // works even though the list field was added between the two calls.
                schema.create("GraphsAnalytics")
                        .addField("tab_label", String.class)
                        .addField("is_fav", String.class)
                        .addField("max_interval" , String.class)
                        .addField("drop_down_selection_position",Integer.class)
                        .addRealmListField("graph_list",graphsAnalyticsList)
                        .setNullable("drop_down_selection_position",false);

                // GraphsData.values is a required float, so a GraphsData row cannot hold a null
                // value. GraphsAnalyticsView below keeps a list of these rows.
                RealmObjectSchema graphsData = schema.create("GraphsData")
                        .addField("label", String.class)
                        .addField("values", Float.class);
                graphsData.setNullable("values" , false);


                // GraphsAnalyticsView is keyed by name. A second row with an equal name cannot be
                // inserted; an update-style write replaces the existing row instead.
                schema.create("GraphsAnalyticsView")
                        .addField("name", String.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("data",graphsData);


                // TargetList has no key of its own and is held through TargetMetaData.target_list.
                // Both classes store scheme_id as a plain String, with no link between them.
                RealmObjectSchema targetList = schema.create("TargetList")
                        .addField("target_id" , String.class)
                        .addField("target_value" , String.class)
                        .addField("scheme_id" , String.class);


                schema.create("TargetMetaData")
                        .addField("name" , String.class)
                        .addField("start_date" , String.class)
                        .addField("end_date" , String.class)
                        .addField("scheme_id" , String.class)
                        .addRealmListField("target_list" , targetList);

                // TargetStatusMetaData is keyed by name and holds one TargetStatusData through an
                // object link, not a list. That link may be null.
                RealmObjectSchema targetStatusData = schema.create("TargetStatusData")
                        .addField("first_label" , String.class)
                        .addField("actual" , String.class)
                        .addField("max" , String.class)
                        .addField("status_in_percentage" , String.class)
                        .addField("second_label" , String.class);


                schema.create("TargetStatusMetaData")
                        .addField("name" , String.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmObjectField("data" , targetStatusData);



                // This RealmString handle is a new variable, but it resolves to the same class
                // used for the lists in the step from 5.
                RealmObjectSchema realmString = schema.get("RealmString");

                // get and the chained adds edit FormStateSettings in place. payment_way becomes a
                // list of RealmString links, empty in each existing row, and the other seven
                // fields are nullable Strings.
                RealmObjectSchema formStateSettings = schema.get("FormStateSettings")
                        .addRealmListField("payment_way",realmString)
                        .addField("is_lock_on_payment_fail",String.class)
                        .addField("is_lock_on_payment_success",String.class)
                        .addField("is_cash_payment" , String.class)
                        .addField("initiate_msg_content" , String.class)
                        .addField("initiate_msg_url" , String.class)
                        .addField("initiate_msg_subject" , String.class)
                        .addField("initiate_type" , String.class);



                // PaymentMetaData is keyed by task_unq_id, so at most one payment row can exist
                // for each task id.
                schema.create("PaymentMetaData")
                        .addField("task_unq_id" , String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("type" , String.class)
                        .addField("status" , String.class)
                        .addField("transaction_id" , String.class)
                        .addField("remarks" , String.class)
                        .addField("meta_data" , String.class);


                old_version=old_version+1;

            }

            // Step 8 to 9 adds a single String field, decimal_point, to FormsStructureData.
            if (old_version == 8) {
                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addField("decimal_point", String.class);
                old_version=old_version+1;
            }

            if (old_version == 9) {

                // Step 9 to 10 adds scheduling fields to tasks, arithmetic and attachment settings
                // to forms, beat plan and collection metadata classes, and attendance and
                // follow-up fields. f_scheduled_date is added directly as a Date, so no conversion
                // is needed, and existing tasks hold null.
                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("beat_item_unq_id", String.class);
                taskMetaData.addField("f_scheduled_date", Date.class);
                taskMetaData.addField("scheduler_data", String.class);
                taskMetaData.addField("created_by_type", String.class);


                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings") ;

                formGeneralSettings.addField("allow_attach_files", String.class);
                formGeneralSettings.addField("is_scheduler", String.class);

                // FormArithmeticData must exist before FormsStructureData can link to it.
                // arithmetic is a single object link, null in every existing row.
                RealmObjectSchema formArithmeticData = schema.create("FormArithmeticData")
                        .addField("expression" , String.class);


                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addRealmObjectField("arithmetic", formArithmeticData);




                //Beat Plan


                RealmObjectSchema beatPlanValuesData = schema.create("BeatPlanValuesData")
                        .addField("key" , String.class)
                        .addField("value" , String.class);


                // BeatPlanData is keyed by unq_id, while id is an ordinary String. Its key/value
                // pairs go into BeatPlanValuesData rows, created just above and linked through
                // data. last_used_at and access_date are Dates, but distance, latitude and
                // longitude are Strings.
                schema.create("BeatPlanData")
                        .addField("id" , String.class)
                        .addField("unq_id" , String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("last_used_at" , Date.class)
                        .addField("beat_user_id" , String.class)
                        .addField("access_date" , Date.class)
                        .addField("beat_plan_id" , String.class)
                        .addField("collection_canonical_name"  , String.class)
                        .addField("latitude"  , String.class)
                        .addField("longitude"  , String.class)
                        .addField("callout"  , String.class)
                        .addField("currency"  , String.class)
                        .addField("last_used_by_type"  , String.class)
                        .addField("last_used_by"  , String.class)
                        .addField("is_restrict"  , String.class)
                        .addField("distance"  , String.class)
                        .addRealmListField("data",beatPlanValuesData);


                // BeatPlanMeta is keyed by auto_id. It stores start_date as a Date but duration as
                // a String.
                schema.create("BeatPlanMeta")
                        .addField("auto_id" , String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("beat_name" , String.class)
                        .addField("duration" , String.class)
                        .addField("start_date" , Date.class)
                        .addField("collection" , String.class)
                        .addField("restrict_type" , String.class)
                        .addField("activity" , String.class);
                //Beat Plan

                RealmObjectSchema formFieldsSubTypes = schema.get("FormFieldsSubTypes");

                // CollectionMetaDataFields links to FormFieldsSubTypes, a class fetched from the
                // stored schema just above. If that class were absent, get would return null and
                // the link could not be built, which ends the migration. The step from 28 adds
                // many more fields to this class.
                RealmObjectSchema collectionMetaDataFields = schema.create("CollectionMetaDataFields")
                        .addField("interface_id",String.class)
                        .addField("type",String.class)
                        .addField("icon",String.class)
                        .addField("label_name",String.class)
                        .addField("sub_type",String.class)
                        .addField("column_name",String.class)
                        .addField("category",String.class)
                        .addField("is_visible",String.class)
                        .addField("isPriority",String.class)
                        .addField("priority",String.class)
                        .addRealmObjectField("sub_fields" , formFieldsSubTypes);

                RealmObjectSchema formsFieldsPriority = schema.get("FormsFieldsPriority");

                RealmObjectSchema realmString = schema.get("RealmString");

                // ColllectionMetaData links to three element classes: fields to
                // CollectionMetaDataFields, priority_fields to the stored FormsFieldsPriority, and
                // both address_fields and phone_fields to RealmString. The step from 28 replaces
                // the fields list with one of FormsStructureData.
                schema.create("ColllectionMetaData")
                        .addField("collection_id",String.class)
                        .addField("canonical_name",String.class)
                        .addField("collection_name",String.class)
                        .addField("description",String.class)
                        .addField("collection_shortcode",String.class)
                        .addRealmListField("fields",collectionMetaDataFields)
                        .addRealmListField("priority_fields",formsFieldsPriority)
                        .addRealmListField("address_fields",realmString)
                        .addRealmListField("phone_fields",realmString)
                        .addField("header",String.class)
                        .addField("sub_header",String.class)
                ;


                // Two new nullable String flags on LoginUser; existing users read null for both.
                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addField("is_accept_terms", String.class);
                loginUser.addField("is_missing_attendance_dialog", String.class);

                RealmObjectSchema geoAttendanceMarked = schema.get("GeoAttendanceMarked");
                // date_for is indexed, so equality lookups on it can use the index. It is a
                // String, so any date it holds is compared as text.
                geoAttendanceMarked.addField("date_for", String.class,FieldAttribute.INDEXED);

                // SwapFollowUpFields pairs a from name with a to name. FollowupStructureData lists
                // these as swap_fields, which starts empty for existing rows.
                RealmObjectSchema swapFollowUpFields = schema.create("SwapFollowUpFields")
                        .addField("from" , String.class)
                        .addField("to" , String.class);

                RealmObjectSchema followupStructureData = schema.get("FollowupStructureData");
                followupStructureData.addField("followup_restriction", String.class);
                followupStructureData.addField("is_mobile_followup", String.class);
                followupStructureData.addField("followup_count", String.class);
                followupStructureData.addField("followup_from_task", String.class);
                followupStructureData.addField("is_swap_values", String.class);
                followupStructureData.addRealmListField("swap_fields",swapFollowUpFields);

                old_version=old_version+1;
            }

            // Step 10 to 11 creates WorkFLowActions first, because WorkFlow from the step from 2
            // gains a list of them named action.
            if (old_version == 10) {
                RealmObjectSchema workFLowActions = schema.create("WorkFLowActions")
                        .addField("id", String.class)
                        .addField("action_label", String.class)
                        .addField("icon", String.class)
                        .addField("action", String.class);

                RealmObjectSchema workFlow = schema.get("WorkFlow");
                workFlow.addRealmListField("action",workFLowActions);

                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                formStateSettings.addField("is_allow_delete_task", String.class);

                // Created bare and then filled with separate addField calls, which gives the same
                // class a chain would. The schema object is kept to serve as the element type of
                // FormGeneralSettings.collection below.
                RealmObjectSchema formCollectionGeneralSettings = schema.create("FormCollectionGeneralSettings");

                formCollectionGeneralSettings.addField("canonical_name",String.class);
                formCollectionGeneralSettings.addField("is_collection_restrict",String.class);
                formCollectionGeneralSettings.addField("is_collection_restrict_days",String.class);
                formCollectionGeneralSettings.addField("is_collection_restrict_type",String.class);
                formCollectionGeneralSettings.addField("is_collection_as",String.class);
                formCollectionGeneralSettings.addField("show_collection_on",String.class);
                formCollectionGeneralSettings.addField("show_collection_on_success",String.class);
                formCollectionGeneralSettings.addField("show_collection_on_failed",String.class);
                formCollectionGeneralSettings.addField("is_add_item_on_failed",String.class);
                formCollectionGeneralSettings.addField("new_collection_item_assignee",String.class);

                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                formGeneralSettings.addRealmListField("collection", formCollectionGeneralSettings);
                formGeneralSettings.addField("is_screen_pin", String.class);
                formGeneralSettings.addField("is_lock_task_on_screen_pin", String.class);

                // Seven ac_ String fields on FormsStructureData, alongside ac_collection_data on
                // TaskMetaData just below. These are separate columns with no link between them.
                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addField("source",String.class);
                formsStructureData.addField("ac_collection",String.class);
                formsStructureData.addField("ac_collection_item",String.class);
                formsStructureData.addField("ac_parent_field",String.class);
                formsStructureData.addField("ac_interface_group",String.class);
                formsStructureData.addField("ac_interface_order",String.class);
                formsStructureData.addField("ac_allow_add_missing_data",String.class);

                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("ac_collection_data",String.class);

                // Adds three Strings to the attendance class whose date_for field the step from 9
                // indexed.
                RealmObjectSchema geoAttendanceMarked = schema.get("GeoAttendanceMarked");
                geoAttendanceMarked.addField("location_name",String.class);
                geoAttendanceMarked.addField("miss_attend_req_status",String.class);
                geoAttendanceMarked.addField("proof",String.class);

                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addField("geo_attendance_radius",String.class);

                RealmObjectSchema taskData = schema.get("TaskData");
                taskData.addField("dependent_action",String.class);

                RealmObjectSchema company = schema.get("Company");
                company.addField("is_beat_plan",String.class);

                // MyGeoFencingArea stores coordinates as Strings and date as a Date. It has no
                // primary key, so two areas with the same auto_id can coexist.
                RealmObjectSchema myGeoFencingArea = schema.create("MyGeoFencingArea");
                myGeoFencingArea.addField("auto_id",String.class);
                myGeoFencingArea.addField("latitude",String.class);
                myGeoFencingArea.addField("longitude",String.class);
                myGeoFencingArea.addField("address",String.class);
                myGeoFencingArea.addField("date",Date.class);
                myGeoFencingArea.addField("name",String.class);
                old_version=old_version+1;
            }
            // Step 11 to 12 adds page tracking to tasks, a generated primary key on TaskMedia,
            // order dispatch and location error classes, and page-break metadata on forms.
            if (old_version == 11) {

                RealmObjectSchema company = schema.get("Company");
                company.addField("aws_identity_pool_id", String.class);
                company.addField("aws_region", String.class);
                company.addField("unique_code", String.class);

                // The TaskPageInfo counts are required integers, so a new TaskPageInfo reads 0 for
                // both unless they are set.
                RealmObjectSchema taskPageInfo = schema.create("TaskPageInfo");
                taskPageInfo.addField("label_name", String.class);
                taskPageInfo.addField("validate_mode", String.class);
                taskPageInfo.addField("total_fields", Integer.class).setNullable("total_fields", false);
                taskPageInfo.addField("total_filled_fields", Integer.class).setNullable("total_filled_fields", false);

                // total_fields, total_filled_fields and task_status become required integers on
                // existing tasks, so they read 0. taskPageInfo is a list of TaskPageInfo links,
                // empty in each existing task.
                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("total_fields", Integer.class).setNullable("total_fields", false);
                taskMetaData.addField("total_filled_fields", Integer.class).setNullable("total_filled_fields", false);
                taskMetaData.addRealmListField("taskPageInfo", taskPageInfo);
                taskMetaData.addField("task_status", Integer.class).setNullable("task_status", false);

                RealmObjectSchema taskMedia = schema.get("TaskMedia");
                // row_unq_id becomes the primary key of TaskMedia, so its values must be unique
                // across all TaskMedia rows. Existing rows each get a random value before the key
                // is set.
                taskMedia.addField("row_unq_id", String.class).transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // Each row gets a fresh random UUID string, 36 characters in the
                        // 8-4-4-4-12 hex form, so the key added next sees a separate value in each
                        // row.
                        obj.setString("row_unq_id", UUID.randomUUID().toString());
                    }
                });
                // This must follow the transform. Until the transform runs, every existing row
                // holds null in row_unq_id, and a primary key cannot be set over several equal
                // values.
                taskMedia.addPrimaryKey("row_unq_id");

                RealmObjectSchema taskData = schema.get("TaskData");
                taskData.addField("highest_marks", String.class);

                // order_stage goes on WorkFLowActions, the class created in the step from 10.
                RealmObjectSchema workFLowActions = schema.get("WorkFLowActions");
                workFLowActions.addField("order_stage", String.class);

                RealmObjectSchema orderDispatchValuesData = schema.create("OrderDispatchValuesData")
                        .addField("key", String.class)
                        .addField("value", String.class);


                // OrderDispatchData is keyed by item_id. col_item_id, task_id and task_unq_id are
                // plain Strings, and its key/value pairs live in OrderDispatchValuesData rows
                // linked through data.
                RealmObjectSchema orderDispatchData = schema.create("OrderDispatchData")
                        .addField("collection",String.class)
                        .addField("item_id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("col_item_id",String.class)
                        .addField("task_id",String.class)
                        .addField("price",String.class)
                        .addField("quantity",String.class)
                        .addField("discount",String.class)
                        .addField("discount_value",String.class)
                        .addField("dispatch_qnty",String.class)
                        .addField("total",String.class)
                        .addField("created_date",Date.class)
                        .addField("dispatch_date",Date.class)
                        .addRealmListField("data",orderDispatchValuesData)
                        .addField("task_unq_id",String.class);

                // Timestamp is a long primary key and is made required. A null key is rejected,
                // and two log rows with the same timestamp value cannot both be stored.
                RealmObjectSchema locationErrorLogs = schema.create("LocationErrorLogs")
                        .addField("Timestamp",Long.class,FieldAttribute.PRIMARY_KEY).setNullable("Timestamp",false)
                        .addField("activity_code",String.class)
                        .addField("task_id",String.class)
                        .addField("msg",String.class)
                        .addField("meta",String.class);

                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addField("is_bypass_location_on_error",String.class);


                RealmObjectSchema formStructureData = schema.get("FormsStructureData");
                formStructureData.addField("acknowledgement_type",String.class);
                formStructureData.addField("acknowledgement_page_text",String.class);



                    // PageBreakInfo has two required booleans, validated and is_active, which read
                    // false when not set. FormsMetaData lists these as page_break_info, which
                    // starts empty in each existing form.
                    RealmObjectSchema pageBreakInfo = schema.create("PageBreakInfo")
                        .addField("label_name" , String.class)
                        .addField("info" , String.class)
                        .addField("start_index" , String.class)
                        .addField("validated" , Boolean.class).setNullable("validated",false)
                        .addField("is_active" , Boolean.class).setNullable("is_active",false)
                        .addField("form_id" , String.class)
                        .addField("default_page_lock_mode" , String.class)
                        .addField("page_unlock_parent" , String.class);

                RealmObjectSchema formsMetaData = schema.get("FormsMetaData");
                formsMetaData.addRealmListField("page_break_info",pageBreakInfo);


                old_version=old_version+1;
            }

            if (old_version == 12) {

                // Step 12 to 13. Catalogues is keyed by auto_id. download_progress and downloadId
                // are required, so a catalogue with no download recorded reads 0 for both.
                RealmObjectSchema catalogues = schema.create("Catalogues")
                        .addField("auto_id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title",String.class)
                        .addField("description",String.class)
                        .addField("link",String.class)
                        .addField("image_link",String.class)
                        .addField("no_of_pages",String.class)
                        .addField("type",String.class)
                        .addField("is_downloadable",String.class)
                        .addField("is_shareable",String.class)
                        .addField("created_by",String.class)
                        .addField("created_date",Date.class)
                        .addField("modified_by",String.class)
                        .addField("modified_date",Date.class)
                        .addField("territory",String.class)
                        .addField("download_status",String.class)
                        .addField("downloaded_path",String.class)
                        .addField("download_progress",Long.class).setNullable("download_progress",false)
                        .addField("downloadId",Integer.class).setNullable("downloadId",false);

                RealmObjectSchema realmString = schema.get("RealmString");

                // file_types is a list of RealmString links, empty for existing form structures.
                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addRealmListField("file_types",realmString);

                // get and addField are chained. The returned schema is the same
                // FormGeneralSettings class, so the stored variable is just another handle to it.
                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings").addField("allow_comments", String.class);

                RealmObjectSchema company = schema.get("Company");
                company.addField("is_catalog",String.class);

                old_version=old_version+1;
            }

            if (old_version == 13) {

                // Step 13 to 14. ScreenShotObserver has no primary key, and its timestamp is
                // required, so it reads 0 when not set.
                RealmObjectSchema screenShotObserver = schema.create("ScreenShotObserver")
                        .addField("screen_name", String.class)
                        .addField("task_id", String.class)
                        .addField("activity_code", String.class)
                        .addField("territory_code", String.class)
                        .addField("activity_name", String.class)
                        .addField("territory_name", String.class)
                        .addField("beatplan_name", String.class)
                        .addField("collection_name", String.class)
                        .addField("collection_id", String.class)
                        .addField("img_name", String.class)
                        .addField("timestamp", Long.class).setNullable("timestamp", false);


                RealmObjectSchema realmString = schema.get("RealmString");

                // TaxDetails is keyed by auto_id and holds its group members as a list of
                // RealmString links.
                RealmObjectSchema taxDetails = schema.create("TaxDetails")
                        .addField("auto_id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("name", String.class)
                        .addField("tax", String.class)
                        .addField("type", String.class)
                        .addField("tax_type", String.class)
                        .addRealmListField("group", realmString);

                RealmObjectSchema taxValuesData = schema.create("TaxValuesData")
                        .addField("name", String.class)
                        .addField("rate", String.class)
                        .addField("amount", String.class);

                // TaxValuesMetaData holds a list of TaxValuesData details, so TaxValuesData must
                // be created first. It is attached to OrderValuesMetaData below as the single
                // tax_data link.
                RealmObjectSchema taxValuesMetaData = schema.create("TaxValuesMetaData")
                        .addField("rate", String.class)
                        .addField("total", String.class)
                        .addField("total_tax", String.class)
                        .addField("is_tax", String.class)
                        .addRealmListField("detail",taxValuesData);


                // Four nullable String switches on Company; existing rows read null.
                RealmObjectSchema company = schema.get("Company");
                company.addField("is_area_mapping", String.class);
                company.addField("is_leave_management", String.class);
                company.addField("is_quotation", String.class);
                company.addField("isScreenShotCaptured", String.class);


                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                formGeneralSettings.addField("is_order_tax", String.class);
                formGeneralSettings.addField("is_order_gst", String.class);
                formGeneralSettings.addField("order_gstin", String.class);
                formGeneralSettings.addField("order_currency", String.class);
                formGeneralSettings.addField("order_state", String.class);
                formGeneralSettings.addField("order_customer_state", String.class);
                formGeneralSettings.addField("is_order_from_package", String.class);

                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                formStateSettings.addField("is_quotation_email", String.class);
                formStateSettings.addField("quotation_field", String.class);

                // OrderValuesMetaData gains the tax_data object link, which is null for existing
                // orders, plus five String fields for discount and response data.
                RealmObjectSchema orderValuesMetaData = schema.get("OrderValuesMetaData");
                orderValuesMetaData.addRealmObjectField("tax_data",taxValuesMetaData);
                orderValuesMetaData.addField("discount", String.class);
                orderValuesMetaData.addField("discount_allowed", String.class);
                orderValuesMetaData.addField("discount_type", String.class);
                orderValuesMetaData.addField("discount_amount", String.class);
                orderValuesMetaData.addField("item_response", String.class);


                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                // send_quotation becomes a required boolean, so existing tasks read false.
                taskMetaData.addField("send_quotation",Boolean.class).setNullable("send_quotation" , false);

                old_version=old_version+1;
            }

            // Step 14 to 15. today_route is added directly as a nullable Date. shortest_route is a
            // required integer, so existing tasks read 0.
            if(old_version==14){
                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                formStateSettings.addField("quotation_label", String.class);

                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("today_route", Date.class);
                taskMetaData.addField("shortest_route", Integer.class).setNullable("shortest_route" , false);

                // Six nullable String fields on Company covering distance, map and selfie
                // settings. The is_selfie added to LoginUser just below is a separate column from
                // Company's.
                RealmObjectSchema company = schema.get("Company");
                company.addField("distance_calculation", String.class);
                company.addField("gmaps_api_id", String.class);
                company.addField("map_plan_type", String.class);

                company.addField("is_planner", String.class);
                company.addField("is_planner_map", String.class);
                company.addField("is_selfie", String.class);

                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addField("conveyance",String.class);
                loginUser.addField("is_selfie",String.class);



                // Conveyance is keyed by auto_id. rate and speed are Strings, so any arithmetic on
                // them needs parsing first.
                RealmObjectSchema conveyance = schema.create("Conveyance")
                        .addField("auto_id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("label",String.class)
                        .addField("rate",String.class)
                        .addField("speed",String.class);


                // RoutePlanData is keyed by route_md5 and stores the whole response as one String
                // in directions_response.
                RealmObjectSchema routePlanData = schema.create("RoutePlanData")
                        .addField("directions_response",String.class)
                        .addField("route_md5",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("duration",String.class)
                        .addField("distance",String.class);

                // CheckVersionData has six Strings and no key, so nothing in the schema limits it
                // to a single row.
                RealmObjectSchema checkVersionData = schema.create("CheckVersionData")
                        .addField("lt_app_ver",String.class)
                        .addField("lt_app_build",String.class)
                        .addField("abte_app_ver",String.class)
                        .addField("abte_app_build",String.class)
                        .addField("exp_app_ver",String.class)
                        .addField("exp_app_build",String.class);

                old_version=old_version+1;
            }
            if(old_version==15){
                // This block has its own try. If any step inside throws, the rest of the block is
                // skipped, including the increment at the end, and the failure is rethrown so the
                // migration stops.
                try {
                    // ClaimTripItemData is keyed by auto_id and refers to its trip through
                    // trip_id, a plain String rather than a link to ClaimTrips. value is a
                    // required double, but approved_value is a String here, while ClaimTrips
                    // stores approved_value as a required double.
                    RealmObjectSchema claimTripItemData = schema.create("ClaimTripItemData")
                            .addField("auto_id", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("trip_id", String.class)
                            .addField("attachment", String.class)
                            .addField("value", Double.class).setNullable("value", false)
                            .addField("from_date", Date.class)
                            .addField("to_date", Date.class)
                            .addField("from_place", String.class)
                            .addField("to_place", String.class)
                            .addField("mode", String.class)
                            .addField("tags", String.class)
                            .addField("merchant", String.class)
                            .addField("remarks", String.class)
                            .addField("is_gst", String.class)
                            .addField("gst_value", String.class)
                            .addField("status", String.class)
                            .addField("type", String.class)
                            .addField("sub_type", String.class)
                            .addField("attachment_type", String.class)
                            .addField("approved_value", String.class)
                            .addField("approved_remarks", String.class)
                            .addField("created_date", Date.class);

                    // ClaimTrips keeps its per-category counts for travel, food, stay and other as
                    // required integers, each 0 for a new trip until set. More counts are added in
                    // the step from 16.
                    RealmObjectSchema claimTrips = schema.create("ClaimTrips")
                            .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("stage", Integer.class).setNullable("stage", false)
                            .addField("status", String.class)
                            .addField("created_date", Date.class)
                            .addField("modified_date", Date.class)
                            .addField("amount", Double.class).setNullable("amount", false)
                            .addField("from_destination", String.class)
                            .addField("to_destination", String.class)
                            .addField("from_date", Date.class)
                            .addField("to_date", Date.class)
                            .addField("travel_counts", Integer.class).setNullable("travel_counts", false)
                            .addField("food_counts", Integer.class).setNullable("food_counts", false)
                            .addField("stay_counts", Integer.class).setNullable("stay_counts", false)
                            .addField("other_counts", Integer.class).setNullable("other_counts", false)
                            .addField("approved_value", Double.class).setNullable("approved_value", false);

                    // OCRSettings must be created before FormGeneralSettings can list it as ocr,
                    // which starts empty for existing rows.
                    RealmObjectSchema ocrSettings = schema.create("OCRSettings")
                            .addField("template", String.class)
                            .addField("library", String.class)
                            .addField("template_seperatar", String.class);

                    RealmObjectSchema company = schema.get("Company");
                    company.addField("is_claim_management", String.class);
                    company.addField("task_priority_type", String.class);

                    RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                    formGeneralSettings.addField("is_ocr", String.class);
                    formGeneralSettings.addField("is_task_priority", String.class);
                    formGeneralSettings.addRealmListField("ocr", ocrSettings);

                    RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                    taskMetaData.addField("ocr_library_hits", String.class);

                    //PRIORITY CHANGE
                    taskMetaData = schema.get("TaskMetaData");
                    // The second get just above returns the same TaskMetaData class, so
                    // ocr_library_hits is still in place. priority1 is a nullable Date added
                    // beside the old priority field, as in the date swaps.
                    taskMetaData.addField("priority1",Date.class).transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            try {

                                Timber.d("priority " + obj.getString("priority"));
                                String during_date = obj.getString("priority");
                                obj.setDate("priority1",null);
                            }catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Same order as the date swaps: priority is dropped only after transform has
                    // visited every row, and then priority1 takes its name and keeps its values.
                    taskMetaData.removeField("priority");
                    taskMetaData.renameField("priority1", "priority");

                    old_version = old_version + 1;
                }catch (Exception e){
                    // Reached when any step above fails. The failure is printed and rethrown.
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }

            if(old_version==16){
                // Step 16 to 17 extends classes created in the step from 15. ClaimTripItemData
                // gains ten address and mileage Strings, OCRSettings gains ml, and ClaimTrips
                // gains two required counters that read 0 for existing trips.
                RealmObjectSchema claimTripItemData = schema.get("ClaimTripItemData")
                        .addField("address1", String.class)
                        .addField("address2", String.class)
                        .addField("city", String.class)
                        .addField("state", String.class)
                        .addField("postal_code", String.class)
                        .addField("country", String.class)
                        .addField("mileage_type", String.class)
                        .addField("start_reading", String.class)
                        .addField("end_reading", String.class)
                        .addField("distance",String.class);

                RealmObjectSchema company = schema.get("Company");
                company.addField("currency",String.class);

                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                formGeneralSettings.addField("is_show_task_id",String.class);

                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                // task_retrieve_timeout becomes a required integer, so existing state settings
                // read 0 for it.
                formStateSettings.addField("task_retrieve_timeout",Integer.class).setNullable("task_retrieve_timeout",false);
                formStateSettings.addField("is_allow_retrieve_task",String.class);

                RealmObjectSchema ocrSettings = schema.get("OCRSettings");
                ocrSettings.addField("ml",String.class);

                RealmObjectSchema claimTrips = schema.get("ClaimTrips");
                claimTrips.addField("fuel_counts",Integer.class).setNullable("fuel_counts",false);
                claimTrips.addField("flagged_status",Integer.class).setNullable("flagged_status",false);

                // ClaimOCRSettings has the same four fields as OCRSettings, ml included, but is a
                // separate class. ClaimManagementSettings lists it, and LoginUser then holds one
                // ClaimManagementSettings through claim_management, which is null for existing
                // users.
                RealmObjectSchema claimOCRSettings = schema.create("ClaimOCRSettings")
                        .addField("template", String.class)
                        .addField("library", String.class)
                        .addField("template_seperatar", String.class)
                        .addField("ml", String.class);

                RealmObjectSchema claimManagementSettings = schema.create("ClaimManagementSettings")
                        .addField("allow_comments", String.class)
                        .addField("allow_attach_files", String.class)
                        .addField("is_ocr", String.class)
                        .addRealmListField("ocr", claimOCRSettings);

                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addRealmObjectField("claim_management",claimManagementSettings);

                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                // The pattern is stored as text in a String field; nothing here compiles or checks
                // it.
                formsStructureData.addField("is_regular_expression",String.class);
                formsStructureData.addField("regular_expression",String.class);

                old_version=old_version+1;
            }
            if(old_version==17){


                // Step 17 to 18. FormStructureQRCodeSettings hangs off FormsStructureData through
                // qr_code, while QRCodeSettings below hangs off FormGeneralSettings. They are
                // distinct classes with different fields.
                RealmObjectSchema formStructureQRCodeSettings = schema.create("FormStructureQRCodeSettings")
                        .addField("template_id",String.class)
                        .addField("label_name",String.class)
                        .addField("key",String.class);


                RealmObjectSchema qRCodeSettings = schema.create("QRCodeSettings")
                        .addField("auto_id",String.class)
                        .addField("template_name",String.class)
                        .addField("type",String.class)
                        .addField("sub_type",String.class)
                        .addField("allow_edit_match_fields",String.class)
                        .addField("allow_edit_result_data",String.class);


                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                formGeneralSettings.addRealmListField("qr_code", qRCodeSettings);

                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                // Fifteen String fields and one qr_code list are added to FormsStructureData. The
                // step from 28 adds the same names to CollectionMetaDataFields.
                formsStructureData.addField("api",String.class);
                formsStructureData.addField("api_usage_type",String.class);
                formsStructureData.addField("api_key",String.class);
                formsStructureData.addField("is_api_trigger",String.class);
                formsStructureData.addField("is_api_input_required",String.class);
                formsStructureData.addField("api_output_type",String.class);
                formsStructureData.addField("api_event",String.class);
                formsStructureData.addField("output_subtype",String.class);
                formsStructureData.addRealmListField("qr_code", formStructureQRCodeSettings);
                formsStructureData.addField("api_type",String.class);
                formsStructureData.addField("api_communication",String.class);
                formsStructureData.addField("api_communication_field",String.class);

                formsStructureData.addField("is_bar_code",String.class);
                formsStructureData.addField("is_mask_input",String.class);
                formsStructureData.addField("mask",String.class);
                formsStructureData.addField("regular_expression_placeholder",String.class);

                // ChecknAddressFields pairs a checkin_value with a checkin_field.
                // FormStateSettings lists them as i_am_here_data, which starts empty in each
                // existing row.
                RealmObjectSchema checknAddressFields = schema.create("ChecknAddressFields")
                        .addField("checkin_value",String.class)
                        .addField("checkin_field",String.class);


                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                formStateSettings.addField("is_bind_i_am_here_data",String.class);
                formStateSettings.addRealmListField("i_am_here_data",checknAddressFields);


                RealmObjectSchema company = schema.get("Company");
                company.addField("isDeleteScreenShot",String.class);
                company.addField("is_allowed_on_root_device",String.class);


                // Built bottom-up: first the field list class, then GraphAnalyticsListConfig,
                // which lists it, then the config link on GraphAnalyticsList from the step from 7.
                RealmObjectSchema graphAnalyticsListConfigFields = schema.create("GraphAnalyticsListConfigFields")
                        .addField("label_name",String.class)
                        .addField("column_name",String.class);


                RealmObjectSchema graphAnalyticsListConfig = schema.create("GraphAnalyticsListConfig")
                        .addField("collection_canonical_name",String.class)
                        .addField("group_by",String.class)
                        .addField("user_specific",String.class)
                        .addField("selector_type",String.class)
                        .addRealmListField("fields", graphAnalyticsListConfigFields);

                RealmObjectSchema graphAnalyticsList = schema.get("GraphAnalyticsList");
                graphAnalyticsList.addRealmObjectField("config", graphAnalyticsListConfig);


                // GraphsAnalyticsView and GraphsData, both from the step from 7, gain a nullable
                // Date and a String.
                RealmObjectSchema graphsAnalyticsView = schema.get("GraphsAnalyticsView");
                graphsAnalyticsView.addField("created_date", Date.class);


                RealmObjectSchema graphsData = schema.get("GraphsData");
                graphsData.addField("data", String.class);


                old_version=old_version+1;
            }
            if(old_version==18){


                // Step 18 to 19. default_type and battery_optimisation are nullable Strings, and
                // is_task_viewed is a required boolean that reads false for existing tasks.
                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addField("default_type",String.class);

                RealmObjectSchema locationTrackingData = schema.get("LocationTrackingData");
                locationTrackingData.addField("battery_optimisation",String.class);

                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("is_task_viewed",Boolean.class).setNullable("is_task_viewed",false);


                // A three-level tree keyed at the top by activity_code.
                // MobileUserActivityWiseGraphsData lists territories, and each territory lists its
                // states, with task_counts stored as a String. The leaf class is created first so
                // each parent can name its child class.
                RealmObjectSchema mobileUserActivityWiseGraphsDataStates = schema.create("MobileUserActivityWiseGraphsDataStates")
                        .addField("state_name",String.class)
                        .addField("task_counts",String.class);


                RealmObjectSchema mobileUserActivityWiseGraphsDataTerritories = schema.create("MobileUserActivityWiseGraphsDataTerritories")
                        .addField("territory_name",String.class)
                        .addRealmListField("states", mobileUserActivityWiseGraphsDataStates);


                schema.create("MobileUserActivityWiseGraphsData")
                        .addField("activity_code",String.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("territories", mobileUserActivityWiseGraphsDataTerritories);


                old_version=old_version+1;
            }

            if(old_version==19){

                // Step 19 to 20. SMSCallRecording becomes a single object linked from LoginUser
                // further down. It gets more fields in the steps from 27 and 30.
                RealmObjectSchema smsCallRecording = schema.create("SMSCallRecording")
                        .addField("collection",String.class)
                        .addField("column_name",String.class);

                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                formGeneralSettings.addField("is_order_validation",String.class);
                formGeneralSettings.addField("is_allow_edit_order_price",String.class);


                //graph changes
                RealmObjectSchema mobileUserActivityWiseGraphsStages = schema.create("MobileUserActivityWiseGraphsStages")
                        .addField("stage_name",String.class)
                        .addField("task_counts",Integer.class)
                        .setNullable("task_counts", false);

                // These stage and state counts are required integers that read 0 when unset,
                // unlike the String task_counts on the states class from the step from 18.
                RealmObjectSchema mobileUserActivityWiseGraphsStates = schema.create("MobileUserActivityWiseGraphsStates")
                        .addField("state_name",String.class)
                        .addField("state_id",String.class)
                        .addField("task_counts",Integer.class)
                        .setNullable("task_counts", false);

                // The top-level graph class from the step from 18 gains name and territory
                // Strings, plus stages and states lists that start empty in existing rows.
                RealmObjectSchema mobileUserActivityWiseGraphsData = schema.get("MobileUserActivityWiseGraphsData");
                mobileUserActivityWiseGraphsData.addField("activity_name",String.class);
                mobileUserActivityWiseGraphsData.addField("territory",String.class);
                mobileUserActivityWiseGraphsData.addRealmListField("stages",mobileUserActivityWiseGraphsStages);
                mobileUserActivityWiseGraphsData.addRealmListField("states",mobileUserActivityWiseGraphsStates);

                // Territories gain territory_code and a required integer task_counts, which reads
                // 0 for existing rows, while their states list keeps its String counts.
                RealmObjectSchema mobileUserActivityWiseGraphsDataTerritories = schema.get("MobileUserActivityWiseGraphsDataTerritories");
                mobileUserActivityWiseGraphsDataTerritories.addField("territory_code",String.class);
                mobileUserActivityWiseGraphsDataTerritories.addField("task_counts",Integer.class).setNullable("task_counts", false);
                //graph changes end


                RealmObjectSchema callSmsLogs = schema.create("CallSmsLogs")
                        .addField("callSmsLogsData",String.class)
                        .addField("number",String.class)
                        .addField("timestamp",String.class,FieldAttribute.PRIMARY_KEY);

                // Three nullable String recording flags on Company. CallSmsLogs, created just
                // above, is keyed by its timestamp String, so two logs with the same timestamp
                // text cannot both be stored.
                RealmObjectSchema company = schema.get("Company");
                company.addField("is_call_logs_recording",String.class);
                company.addField("is_sms_logs_recording",String.class);
                company.addField("is_sms_msg_recording",String.class);

                // CommissionGraphs lists CommissionGraphsIncentives rows as incentives. Every
                // value in both classes, amounts and dates included, is a String.
                RealmObjectSchema commissionGraphsIncentives = schema.create("CommissionGraphsIncentives")
                        .addField("product_name",String.class)
                        .addField("category",String.class)
                        .addField("quantity",String.class)
                        .addField("target",String.class)
                        .addField("achieved",String.class)
                        .addField("incentive",String.class)
                        .addField("max_incentive",String.class);

                RealmObjectSchema commissionGraphs = schema.create("CommissionGraphs")
                        .addField("scheme",String.class)
                        .addField("from_date",String.class)
                        .addField("total_incentive",String.class)
                        .addField("total_max_incentive",String.class)
                        .addField("end_date",String.class)
                        .addRealmListField("incentives",commissionGraphsIncentives);

                // Subscribers is keyed by auto_id, so there is one row per subscriber id.
                RealmObjectSchema subscribers = schema.create("Subscribers")
                        .addField("auto_id",String.class,FieldAttribute.PRIMARY_KEY)
                        .addField("subscriber_name",String.class)
                        .addField("subscriber_city",String.class)
                        .addField("subscriber_state",String.class)
                        .addField("subscriber_phone",String.class)
                        .addField("subscriber_email",String.class)
                        .addField("subscriber_grade",String.class);

                // sms_call_recording is a single link, null for existing users; subscribers is a
                // list, empty for them.
                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addRealmObjectField("sms_call_recording",smsCallRecording);
                loginUser.addRealmListField("subscribers",subscribers);

                old_version=old_version+1;
            }

            if(old_version==20){

                Timber.i("old_version 2000 ",""+old_version);

                // Step 20 to 21. MarksCategories stores start_range and end_range as Strings, and
                // FormGeneralSettings lists these rows as marks_categories.
                RealmObjectSchema marksCategories = schema.create("MarksCategories")
                        .addField("start_range",String.class)
                        .addField("end_range",String.class)
                        .addField("title",String.class)
                        .addField("description",String.class)
                        .addField("image",String.class);

                RealmObjectSchema company = schema.get("Company");
                company.addField("is_face_recognition",String.class);

                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                formGeneralSettings.addRealmListField("marks_categories",marksCategories);
                formGeneralSettings.addField("is_categorized_marks",String.class);
                formGeneralSettings.addField("is_allow_add_item",String.class);

                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                formStateSettings.addField("is_closure_by_face_recognition",String.class);
                formStateSettings.addField("is_closure_by_face_recognition_required",String.class);
                formStateSettings.addField("is_initiate_by_face_recognition",String.class);
                formStateSettings.addField("is_initiate_by_face_recognition_required",String.class);

                RealmObjectSchema formsMetaData = schema.get("FormsMetaData");
                formsMetaData.addField("f_type",String.class);
                formsMetaData.addField("f_sub_type",String.class);
                // RealmString is fetched inline as the element type. assigned_activities starts
                // empty in each existing form.
                formsMetaData.addRealmListField("assigned_activities",schema.get("RealmString"));

                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addField("profile_pic",String.class);
                loginUser.addField("is_face_recognition",String.class);
                loginUser.addField("is_face_recognition_required",String.class);

                old_version=old_version+1;
            }

            if(old_version==21){

                Timber.i("old_version 21111 ",""+old_version);


                // Step 21 to 22. quiz_id is indexed rather than a key, so one quiz can have many
                // documents, found by that id. order, time_to_read, time_spent, page_index and
                // is_valid are required, so they read 0 or false when unset.
                RealmObjectSchema assignedQuizDocs = schema.create("AssignedQuizDocs")
                        .addField("quiz_id",String.class,FieldAttribute.INDEXED)
                        .addField("name",String.class)
                        .addField("link",String.class)
                        .addField("description",String.class)
                        .addField("order",Integer.class).setNullable("order",false)
                        .addField("type",String.class)
                        .addField("time_to_read",Long.class).setNullable("time_to_read",false)
                        .addField("validation",String.class)
                        .addField("time_spent",Long.class).setNullable("time_spent",false)
                        .addField("page_index",Integer.class).setNullable("page_index",false)
                        .addField("is_valid",Boolean.class).setNullable("is_valid",false);


                // Answers hang off questions through the answers list, and questions hang off
                // AssignedQuiz. ques_id and quiz_id repeat these relations as plain Strings.
                RealmObjectSchema quizAnswers = schema.create("QuizAnswers")
                        .addField("auto_id",String.class)
                        .addField("ques_id",String.class)
                        .addField("answer",String.class);

                RealmObjectSchema quizQuestions = schema.create("QuizQuestions")
                        .addField("quiz_id",String.class)
                        .addField("ques_id",String.class)
                        .addField("question",String.class)
                        .addField("type",String.class)
                        .addField("complexity",String.class)
                        .addField("answer_key",String.class)
                        .addRealmListField("answers",quizAnswers);



                // AssignedQuiz is keyed by auto_id and must be created after QuizQuestions and
                // AssignedQuizDocs, because its lists name them. The marks fields are required
                // doubles; allow_changing_ans and allow_skipping_ques are required integers, not
                // booleans.
                RealmObjectSchema assignedQuiz = schema.create("AssignedQuiz")
                        .addField("auto_id" , String.class , FieldAttribute.PRIMARY_KEY)
                        .addField("quiz_name",String.class)
                        .addField("type",String.class)
                        .addField("no_of_questions",Integer.class).setNullable("no_of_questions",false)
                        .addField("correct_answer_marks",Double.class).setNullable("correct_answer_marks",false)
                        .addField("wrong_answer_marks",Double.class).setNullable("wrong_answer_marks",false)
                        .addField("show_correct_ans",String.class)
                        .addField("allow_changing_ans",Integer.class).setNullable("allow_changing_ans",false)
                        .addField("allow_skipping_ques",Integer.class).setNullable("allow_skipping_ques",false)
                        .addField("no_of_attempts",String.class)
                        .addField("start_date", Date.class)
                        .addField("end_date", Date.class)
                        .addField("time_of_day",Date.class)
                        .addRealmListField("questions",quizQuestions)
                        .addRealmListField("docs",assignedQuizDocs)
                        .addField("frequency",String.class)
                        .addField("participants",String.class)
                        .addField("for_freq_ques_limit",String.class)
                        .addField("show_no_of_ques",String.class);


                // QuizAnalytics is keyed by quiz_qus_id, so one row is kept per key. Its counters
                // and timestamps are required and start at 0.
                RealmObjectSchema quizAnalytics = schema.create("QuizAnalytics")
                    .addField("quiz_qus_id", String.class,FieldAttribute.PRIMARY_KEY)
                    .addField("quiz_id", String.class)
                    .addField("qus_id", String.class)
                    .addField("answer_id", String.class)
                    .addField("answer_value", String.class)
                    .addField("ques_index", Integer.class).setNullable("ques_index",false)
                    .addField("question_open_timestamp", Long.class).setNullable("question_open_timestamp",false)
                    .addField("answer_attempt_timestamp", Long.class).setNullable("answer_attempt_timestamp",false)
                    .addField("location", String.class)
                    .addField("options_selection_counts", Integer.class).setNullable("options_selection_counts",false)
                    .addField("answer_attempt_counts", Integer.class).setNullable("answer_attempt_counts",false)
                    .addField("synced_status", Integer.class).setNullable("synced_status",false);


                // QuizMetaAnalytics starts out keyed by quiz_id, so there is one row per quiz. The
                // step from 28 removes that key.
                RealmObjectSchema quizMetaAnalytics = schema.create("QuizMetaAnalytics")
                        .addField("quiz_id",String.class,FieldAttribute.PRIMARY_KEY)
                        .addField("quiz_start_time",Long.class).setNullable("quiz_start_time",false)
                        .addField("quiz_end_time",Long.class).setNullable("quiz_end_time",false)
                        .addField("location",String.class)
                        .addField("status",String.class)
                        .addField("q_index",Integer.class).setNullable("q_index",false)
                        .addField("last_updated",Long.class).setNullable("last_updated",false)
                        .addField("next_date",Date.class)
                        .addField("completed_status",String.class)
                        .addField("notification_date",Date.class)
                        .addField("reading_status",String.class);

                // KioskActivitiesSettings is keyed by activity_code, so each activity code has at
                // most one settings row.
                RealmObjectSchema kioskActivitiesSettings = schema.create("KioskActivitiesSettings")
                    .addField("activity_code",String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("territory_code",String.class)
                    .addField("state_id",String.class)
                    .addField("activity_name",String.class)
                    .addField("territory_name",String.class)
                    .addField("state_name",String.class)
                    .addField("canonical_name",String.class)
                    .addField("form_id",String.class);

                // kioskSettings, named in lower case, is attached to Company below as the single
                // kiosk_config link, which is null for existing companies.
                RealmObjectSchema kioskSettings = schema.create("kioskSettings")
                    .addField("text_color",String.class)
                    .addField("bg_color",String.class)
                    .addField("title",String.class)
                    .addField("subtitle",String.class)
                    .addField("logo",String.class)
                    .addField("thankyou_text",String.class);

                // ProductCollectionData stores a whole item as one data String under its unq_id
                // key.
                RealmObjectSchema productCollectionData = schema.create("ProductCollectionData")
                    .addField("unq_id" , String.class , FieldAttribute.PRIMARY_KEY)
                    .addField("data",String.class);

                RealmObjectSchema selectedProductCollectionValuesData = schema.create("SelectedProductCollectionValuesData")
                    .addField("key",String.class)
                    .addField("value",String.class);

                // SelectedProductCollectionData is keyed by unq_id. quantity, price and
                // total_price are required numbers that read 0 when unset, while the discount and
                // tax fields are Strings. Its key/value pairs are
                // SelectedProductCollectionValuesData rows, so that class must exist first.
                RealmObjectSchema selectedProductCollectionData = schema.create("SelectedProductCollectionData")
                    .addField("latitude",String.class)
                    .addField("longitude",String.class)
                    .addField("is_restrict",String.class)
                    .addField("task_count",String.class)
                    .addField("currency",String.class)
                    .addField("id",String.class)
                    .addField("unq_id",String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("last_used_at",String.class)
                    .addField("last_used_by",String.class)
                    .addField("last_used_by_type",String.class)
                    .addField("collection_canonical_name",String.class)
                    .addField("quantity", Integer.class).setNullable("quantity",false)
                    .addField("price", Double.class).setNullable("price",false)
                    .addRealmListField("data", selectedProductCollectionValuesData)
                    .addField("is_tax",String.class)
                    .addField("exempt_tax_reason",String.class)
                    .addField("intra_tax",String.class)
                    .addField("inter_tax",String.class)
                    .addField("type",String.class)
                    .addField("u_number",String.class)
                    .addField("discount",String.class)
                    .addField("discount_type",String.class)
                    .addField("exempt_name",String.class)
                    .addField("total_price", Double.class).setNullable("total_price",false);

                RealmObjectSchema company = schema.get("Company");
                company.addField("is_kiosk",String.class);
                company.addRealmObjectField("kiosk_config",kioskSettings);
                company.addField("is_product",String.class);
                company.addField("is_quiz_allowed",String.class);

                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                formGeneralSettings.addField("is_kiosk",String.class);

                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addField("category",String.class);

                // Two required booleans on TaskMetaData, so existing tasks read false for
                // is_task_saved and is_kiosk.
                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("is_task_saved",Boolean.class).setNullable("is_task_saved",false);
                taskMetaData.addField("is_kiosk",Boolean.class).setNullable("is_kiosk",false);


                old_version=old_version+1;
            }

            if(old_version==22){

                // Step 22 to 23. f_completed_date is a nullable Date added directly, and
                // state_name, version and finish_location are Strings. FormsMetaData gets its own
                // separate version String below.
                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("f_completed_date", Date.class);
                taskMetaData.addField("state_name", String.class);
                taskMetaData.addField("version", String.class);
                taskMetaData.addField("finish_location", String.class);

                RealmObjectSchema formsMetaData = schema.get("FormsMetaData");
                formsMetaData.addField("version",String.class);


                // Check-in and finish geofence settings come as matching sets of four Strings,
                // plus two texts for the closure OTP card. The radius values are Strings, not
                // numbers.
                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                formStateSettings.addField("is_checkin_geofence",String.class);
                formStateSettings.addField("checkin_geofence_radius",String.class);
                formStateSettings.addField("checkin_geofence_coordinate_source",String.class);
                formStateSettings.addField("is_checkin_geofence_mandatory",String.class);

                formStateSettings.addField("is_finish_geofence",String.class);
                formStateSettings.addField("finish_geofence_radius",String.class);
                formStateSettings.addField("finish_geofence_coordinate_source",String.class);
                formStateSettings.addField("is_finish_geofence_mandatory",String.class);

                formStateSettings.addField("closure_otp_card_title",String.class);
                formStateSettings.addField("closure_otp_card_content",String.class);

                RealmObjectSchema company = schema.get("Company");
                company.addField("manual_fuel_claim",String.class);
                company.addField("auto_fuel_claim",String.class);


                // CustomerPreferences becomes the near_by_customers link on LoginUser, which is
                // null for existing users.
                RealmObjectSchema customerPreferences = schema.create("CustomerPreferences");
                customerPreferences.addField("travel_distance",String.class);
                customerPreferences.addField("customers_nearby",String.class);

                // LinkingCollectionSettings is listed by FormSettings, a class taken from the
                // stored schema. The list starts empty.
                RealmObjectSchema linkingCollectionSettings = schema.create("LinkingCollectionSettings")
                        .addField("type",String.class)
                        .addField("target_type",String.class)
                        .addField("target_canonical_name",String.class)
                        .addField("my_linked_field",String.class)
                        .addField("target_linked_field",String.class)
                        .addField("label",String.class);


                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addRealmObjectField("near_by_customers",customerPreferences);


                RealmObjectSchema formSettings = schema.get("FormSettings");
                formSettings.addRealmListField("linking",linkingCollectionSettings);


                // ManualTaskMetaData, created in the step from 2, gains its coordinates as
                // Strings.
                RealmObjectSchema manualTaskMetaData = schema.get("ManualTaskMetaData");
                manualTaskMetaData.addField("latitude",String.class);
                manualTaskMetaData.addField("longitude",String.class);



                old_version=old_version+1;

            }

            if(old_version==23){

                // Step 23 to 24. The minimum-time settings are Strings on FormStateSettings and
                // LoginUser, while check_in_time on TaskMetaData is a required long that reads 0
                // for existing tasks.
                RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                formStateSettings.addField("is_minimum_time_to_finish",String.class);
                formStateSettings.addField("minimum_time_in_min",String.class);

                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("check_in_time", Long.class).setNullable("check_in_time",false);

                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addField("minimum_time_in_min",String.class);
                loginUser.addField("is_minimum_time_to_out",String.class);

                RealmObjectSchema company = schema.get("Company");
                company.addField("is_ta_notifi",String.class);

                // AssignedQuiz and QuizAnalytics both come from the step from 21, and the new
                // fields start null.
                RealmObjectSchema assignedQuiz = schema.get("AssignedQuiz");
                assignedQuiz.addField("is_show_before_attendance",String.class);

                RealmObjectSchema quizAnalytics = schema.get("QuizAnalytics");
                quizAnalytics.addField("quiz_type",String.class);

                old_version=old_version+1;
            }

            if(old_version==24){
                // Step 24 to 25 adds dashboard graph classes, reminders and audio settings on
                // forms.
                RealmObjectSchema realmStringSchema = schema.get("RealmString");

                // DashboardLineGraphsData holds labels and values as two separate RealmString
                // lists. The schema does not tie a label to its value; they pair only by position,
                // if both lists are kept in step.
                RealmObjectSchema dashboardLineGraphsData = schema.create("DashboardLineGraphsData")
                        .addRealmListField("label",realmStringSchema)
                        .addRealmListField("values",realmStringSchema);


                RealmObjectSchema dashBoardLineGraphsMetaData = schema.create("DashBoardLineGraphsMetaData")
                        .addField("auto_id",String.class,FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("graph_data",dashboardLineGraphsData);


                // DashboardGraphs has an auto_id field but no key. api_time and
                // selected_interval_pos are required and read 0 when unset.
                RealmObjectSchema dashboardGraphs = schema.create("DashboardGraphs")
                        .addField("auto_id",String.class)
                        .addField("report_name",String.class)
                        .addField("report_desc",String.class)
                        .addField("graph_type",String.class)
                        .addField("refresh_interval",String.class)
                        .addField("is_dynamic_params",String.class)
                        .addField("max_interval",String.class)
                        .addField("api_time",Long.class).setNullable("api_time",false)
                        .addField("selected_interval_pos",Integer.class).setNullable("selected_interval_pos",false);


                // DashboardGraphsData has the same shape as GraphsData from the step from 7, a
                // String label and a required float value, but is a separate class listed by
                // DashboardGraphsMetaData.
                RealmObjectSchema dashboardGraphsData = schema.create("DashboardGraphsData")
                        .addField("label",String.class)
                        .addField("values",Float.class).setNullable("values",false);

                RealmObjectSchema dashboardGraphsMetaData = schema.create("DashboardGraphsMetaData")
                        .addField("auto_id",String.class,FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("graph_data",dashboardGraphsData);

                // Reminders is keyed by reminder_id. date and time are separate Date fields,
                // alongside unix_date, a required long that reads 0 when unset.
                RealmObjectSchema reminders = schema.create("Reminders")
                        .addField("reminder_id",String.class,FieldAttribute.PRIMARY_KEY)
                        .addField("coll_reminder_id",String.class)
                        .addField("description",String.class)
                        .addField("date",Date.class)
                        .addField("time",Date.class)
                        .addField("sent_notification_on",String.class)
                        .addField("action",String.class)
                        .addField("unix_date",Long.class).setNullable("unix_date",false)
                        .addField("title",String.class)
                        .addField("collection_code",String.class)
                        .addField("collection_item_id",String.class)
                        .addField("contact_name",String.class)
                        .addField("contact_number",String.class)
                        .addField("email_id",String.class)
                        .addField("selected_contact",String.class)
                        .addField("type",String.class)
                        .addField("contact_type",String.class);

                // AssignedQuizDocs comes from the step from 21, and sub_type starts null.
                RealmObjectSchema assignedQuizDocs = schema.get("AssignedQuizDocs");
                assignedQuizDocs.addField("sub_type",String.class);

                RealmObjectSchema company = schema.get("Company");
                company.addField("is_reminder",String.class);

                RealmObjectSchema formsMetaData = schema.get("FormsMetaData");
                formsMetaData.addField("is_audio_for_fields",String.class);

                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addField("is_audio_input",String.class);
                formsStructureData.addField("sub_label",String.class);
                old_version=old_version+1;
            }


            if(old_version==25){

                // As in the 15 block, a failure here skips the remaining creates and is rethrown,
                // so the increment below is not reached.
                try {
                    RealmObjectSchema formStateSettings = schema.get("FormStateSettings");
                    formStateSettings.addField("is_allow_manual_defer_task", String.class);
                    formStateSettings.addField("closure_otp_type", String.class);

                    RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                    formsStructureData.addField("is_allow_edit_image", String.class);

                    RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                    // is_meeting is a required boolean, so existing tasks read false.
                    // meeting_end_time is a nullable Date.
                    taskMetaData.addField("is_meeting", Boolean.class).setNullable("is_meeting", false);
                    taskMetaData.addField("meeting_end_time", Date.class);

                    // Meetings is keyed by a required long, timestamp_id, so each key value maps
                    // to one meeting and a null key is not allowed.
                    RealmObjectSchema meetings = schema.create("Meetings")
                            .addField("timestamp_id", Long.class, FieldAttribute.PRIMARY_KEY).setNullable("timestamp_id", false)
                            .addField("meeting_date", Date.class)
                            .addField("meeting_from_time", Date.class)
                            .addField("meeting_to_time", Date.class)
                            .addField("meeting_title", String.class)
                            .addField("meeting_coll_id", String.class);


                    RealmObjectSchema cadreConveyances = schema.create("CadreConveyances")
                            .addField("conveyance", String.class)
                            .addField("rate", String.class)
                    ;

                    // CadreInfo lists CadreConveyances, so the element class is created first.
                    RealmObjectSchema cadreInfo = schema.create("CadreInfo")
                            .addField("name", String.class)
                            .addField("tariff_allowed", String.class)
                            .addField("notes", String.class)
                            .addRealmListField("conveyances", cadreConveyances);

                }
                catch (Exception e){
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }

                // After this, old_version is 26. The next check below is for 26.
                old_version=old_version+1;
            }

            // Step 26 to 27. No schema changes; moves on so the later blocks run.
            if(old_version==26){
                old_version=old_version+1;
            }


            // Step 27 to 28. Adds file modules, self-assign,
            // leveled quizzes and user roles.
            if(old_version==27){
                // FileModulesMetaData holds permission flags as Strings. It is attached as the
                // single meta link of FileModules, which is keyed by auto_id.
                RealmObjectSchema fileModulesMetaData = schema.create("FileModulesMetaData")
                        .addField("permission_type", String.class)
                        .addField("is_download", String.class)
                        .addField("is_internal_share", String.class)
                        .addField("is_external_share", String.class)
                        .addField("is_share", String.class)
                        .addField("is_personal_contact", String.class)
                        .addField("is_edit_template", String.class);
                RealmObjectSchema fileModules = schema.create("FileModules")
                        .addField("auto_id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("label", String.class)
                        .addField("type", String.class)
                        .addField("module", String.class)
                        .addField("module_id", String.class)
                        .addField("created_at", Date.class)
                        .addRealmObjectField("meta", fileModulesMetaData);
                // ManualFilesDownload has no primary key. Key, LastModified, ETag and Size keep
                // their capitalised names and are all Strings here, unlike AssignedQuizTopicsFile
                // below, where LastModified is a Date.
                RealmObjectSchema manualFilesDownload = schema.create("ManualFilesDownload")
                        .addField("file_url", String.class)
                        .addField("local_path", String.class)
                        .addField("file_type", String.class)
                        .addField("file_modified_date", Date.class)
                        .addField("type", String.class)
                        .addField("label", String.class)
                        .addField("prefix", String.class)
                        .addField("Key", String.class)
                        .addField("LastModified", String.class)
                        .addField("ETag", String.class)
                        .addField("Size", String.class)
                        .addField("modified_at", String.class)
                        .addField("link", String.class)
                        .addField("title", String.class)
                        .addField("description", String.class)
                        .addField("image", String.class)
                        .addField("is_download", String.class)
                        .addField("is_internal_share", String.class)
                        .addField("is_external_share", String.class)
                        .addField("is_share", String.class)
                        .addField("module_type", String.class)
                        .addField("domain", String.class);
                // Two String flags: is_self_assign on FormGeneralSettings and
                // is_choose_customer_on_create on FormStateSettings.
                RealmObjectSchema formsGeneralSettings = schema.get("FormGeneralSettings");
                formsGeneralSettings.addField("is_self_assign", String.class);

                RealmObjectSchema formsStateSettings = schema.get("FormStateSettings")
                        .addField("is_choose_customer_on_create", String.class);

                // AssignedQuiz, from the step from 21, is fetched so that AssignedLevelQuiz can
                // list quiz objects under a level_id key. The lists start empty.
                RealmObjectSchema assignedQuiz = schema.get("AssignedQuiz");


                RealmObjectSchema assignedLevelQuiz = schema.create("AssignedLevelQuiz")
                        .addField("level_id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("quizes", assignedQuiz);


                // level_id and topic_id on QuizMetaAnalytics are plain Strings, not links.
                RealmObjectSchema quizMetaAnalytics = schema.get("QuizMetaAnalytics")
                        .addField("level_id", String.class)
                        .addField("topic_id", String.class);


                // AssignedQuizDocsValidation has no key. status is a required boolean that reads
                // false when unset.
                RealmObjectSchema assignedQuizDocsValidation = schema.create("AssignedQuizDocsValidation")
                        .addField("topic_id", String.class)
                        .addField("file_id", String.class)
                        .addField("level_id", String.class)
                        .addField("validation_status", String.class)
                        .addField("time_of_stay", String.class)
                        .addField("status", Boolean.class).setNullable("status", false)
                        .addField("document_status", String.class)
                        .addField("quiz_status", String.class)
                        .addField("quiz_id", String.class);


                // AssignedQuizLevels stores counts and reading times as Strings.
                // AssignedQuizTopics below lists it as levels.
                RealmObjectSchema assignedQuizLevels = schema.create("AssignedQuizLevels")
                        .addField("levels_name", String.class)
                        .addField("auto_id", String.class)
                        .addField("time_to_read", String.class)
                        .addField("image_count", String.class)
                        .addField("doc_count", String.class)
                        .addField("video_count", String.class)
                        .addField("formatted_time_to_read", String.class);

                RealmObjectSchema assignedQuizLevelsSett = schema.create("AssignedQuizLevelsSettings")
                        .addField("unlock_on_prev_complete", String.class);


                // AssignedQuizTopicsFile is created once and serves as the file link target of the
                // docs, images and videos classes below, so it must exist before them.
                RealmObjectSchema assignedQuizTopicsFile = schema.create("AssignedQuizTopicsFile")
                        .addField("Key", String.class)
                        .addField("LastModified", Date.class)
                        .addField("ETag", String.class)
                        .addField("Size", String.class)
                        .addField("StorageClass", String.class)
                        .addField("label", String.class)
                        .addField("type", String.class)
                        .addField("modified_at", String.class)
                        .addField("url", String.class)
                        .addField("description", String.class);


                // The docs, images and videos classes carry the same eight fields and differ only
                // in name. AssignedQuizTopics lists each one separately.
                RealmObjectSchema assignedQuizTopicsDocs = schema.create("AssignedQuizTopicsDocs")
                        .addField("level_name", String.class)
                        .addField("file_id", String.class)
                        .addField("level_id", String.class)
                        .addField("time_to_read", String.class)
                        .addField("formatted_time_to_read", String.class)
                        .addField("validation", String.class)
                        .addField("min_time_to_read", String.class)
                        .addRealmObjectField("file", assignedQuizTopicsFile);

                RealmObjectSchema assignedQuizTopicsImages = schema.create("AssignedQuizTopicsImages")
                        .addField("level_name", String.class)
                        .addField("file_id", String.class)
                        .addField("level_id", String.class)
                        .addField("time_to_read", String.class)
                        .addField("formatted_time_to_read", String.class)
                        .addField("validation", String.class)
                        .addField("min_time_to_read", String.class)
                        .addRealmObjectField("file", assignedQuizTopicsFile);

                RealmObjectSchema assignedQuizTopicsVideos = schema.create("AssignedQuizTopicsVideos")
                        .addField("level_name", String.class)
                        .addField("file_id", String.class)
                        .addField("level_id", String.class)
                        .addField("time_to_read", String.class)
                        .addField("formatted_time_to_read", String.class)
                        .addField("validation", String.class)
                        .addField("min_time_to_read", String.class)
                        .addRealmObjectField("file", assignedQuizTopicsFile);


                // AssignedTopicsLevelsStatus is keyed by id, so there is one status row per id.
                RealmObjectSchema assignedQuizStatus = schema.create("AssignedTopicsLevelsStatus")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("topic_id", String.class)
                        .addField("level_id", String.class)
                        .addField("quiz_id", String.class)
                        .addField("quiz_status", String.class)
                ;

                // AssignedQuizTopics is keyed by topic_id. It comes last because its lists name
                // the images, videos, docs and levels classes built above. points is a RealmString
                // list, fetched inline.
                RealmObjectSchema assignedQuizTopic = schema.create("AssignedQuizTopics")
                        .addField("topic_id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("topic_name", String.class)
                        .addField("topic_desc", String.class)
                        .addRealmListField("points", schema.get("RealmString"))
                        .addField("image", String.class)
                        .addField("levels_count", String.class)
                        .addField("is_public", String.class)
                        .addField("created_date", Date.class)
                        .addField("time_to_read", String.class)
                        .addField("formatted_time_to_read", String.class)
                        .addField("media_count", String.class)
                        .addField("doc_count", String.class)
                        .addField("link_count", String.class)
                        .addRealmListField("images", assignedQuizTopicsImages)
                        .addRealmListField("videos", assignedQuizTopicsVideos)
                        .addRealmListField("docs", assignedQuizTopicsDocs)
                        .addRealmListField("levels", assignedQuizLevels);

                // Built bottom-up: UserRolesPermissions, then UserRolesActions, which lists them,
                // then UserRoles, which lists the actions. None of the three has a key, and
                // isPermit and is_admin are Strings.
                RealmObjectSchema userRolesPermissions = schema.create("UserRolesPermissions")
                        .addField("name", String.class)
                        .addField("label", String.class)
                        .addField("isPermit", String.class);


                RealmObjectSchema userRolesActions = schema.create("UserRolesActions")
                        .addField("name", String.class)
                        .addField("label", String.class)
                        .addField("link", String.class)
                        .addField("icon", String.class)
                        .addField("position", String.class)
                        .addField("is_admin", String.class)
                        .addField("isPermit", String.class)
                        .addField("opened", String.class)
                        .addRealmListField("permission", userRolesPermissions);

                RealmObjectSchema userRoles = schema.create("UserRoles")
                        .addField("name", String.class)
                        .addField("label", String.class)
                        .addField("from", String.class)
                        .addField("to", String.class)
                        .addField("icon", String.class)
                        .addField("is_admin", String.class)
                        .addField("position", String.class)
                        .addRealmListField("actions", userRolesActions);

                // SMSCallRecording, from the step from 19, gains three Strings.
                RealmObjectSchema smsCallRecording = schema.get("SMSCallRecording");
                smsCallRecording.addField("is_allow_call_monitoring", String.class);
                smsCallRecording.addField("name", String.class);
                smsCallRecording.addField("picture", String.class);

                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                formsStructureData.addField("date_format", String.class);

                // item_count is a String. email_fields is a RealmString list, empty in each
                // existing form.
                RealmObjectSchema formsMetaData = schema.get("FormsMetaData");
                formsMetaData.addField("item_count", String.class);
                formsMetaData.addRealmListField("email_fields", schema.get("RealmString"));
                old_version=old_version+1;
            }


            // Step 28 to 29. Builds the dynamic home screen,
            // analytics, meeting classes and collection metadata fields.
            if(old_version==28){

                //HOME ITEMS API START

                RealmObjectSchema lastLocationTrackingData = schema.create("LastLocationTrackingData")
                        .addField("latitude",String.class)
                        .addField("longitude",String.class)
                        .addField("time",String.class)
                        .addField("date",String.class)
                        .addField("battery_status",String.class)
                        .addField("location_name",String.class)
                        .addField("weather",String.class)
                        .addField("task_id",String.class)
                        .addField("form_canonical_name",String.class)
                        .addField("status",String.class)
                        .addField("signal_strength",String.class)
                        .addField("cell_id",String.class)
                        .addField("lac",String.class)
                        .addField("mcc", String.class)
                        .addField("mnc",String.class)
                        .addField("speed",String.class)
                        .addField("temperature",String.class)
                        .addField("create_datetime",String.class)
                        .addField("location_service",String.class)
                        .addField("mock_location",String.class)
                        .addField("flight_mode",String.class)
                        .addField("hostspot_status",String.class)
                        .addField("internet_avail",String.class)
                        .addField("location_mode",String.class)
                        .addField("mobile_data_status",String.class)
                        .addField("developer_mode",String.class)
                        .addField("network_strength",String.class)
                        .addField("timestamp",String.class)
                        .addField("user_id",String.class)
                        .addField("battery_optimisation",String.class);

                // LastLocationTrackingData, created just above, stores every reading as a String,
                // coordinates and timestamp included, and has no key. ItemLink and HomeLink below
                // have the same two fields but are distinct classes.
                RealmObjectSchema itemLink = schema.create("ItemLink")
                        .addField("cannonical_name",String.class)
                        .addField("section",String.class);


                // HomeMapping holds fifteen String fields and becomes the single mapping link of
                // HomeConfiguration.
                RealmObjectSchema homeMapping = schema.create("HomeMapping")
                        .addField("image",String.class)
                        .addField("date",String.class)
                        .addField("text",String.class)
                        .addField("primary_field",String.class)
                        .addField("seconday_field_1",String.class)
                        .addField("seconday_field_2",String.class)
                        .addField("seconday_field_3",String.class)
                        .addField("label",String.class)
                        .addField("details",String.class)
                        .addField("channel",String.class)
                        .addField("views",String.class)
                        .addField("created_at",String.class)
                        .addField("vid",String.class)
                        .addField("thumbnail",String.class)
                        .addField("filter_id",String.class);


                // ItemsShortcuts is the target of two single links: HomeItems.shortcut and
                // DynamicHomeScreenBody.shortcut.
                RealmObjectSchema itemsShortcuts = schema.create("ItemsShortcuts")
                        .addField("module",String.class)
                        .addField("type",String.class)
                        .addField("canonical",String.class)
                        .addField("screen",String.class);


                // is_gif and show are Booleans without setNullable, so unlike the booleans in
                // earlier steps they can hold null. HomeItems links a list of ItemLink rows and
                // one shortcut.
                RealmObjectSchema homeItems = schema.create("HomeItems")
                        .addField("label",String.class)
                        .addField("details",String.class)
                        .addField("channel",String.class)
                        .addField("created_at",String.class)
                        .addField("views",String.class)
                        .addField("vid",String.class)
                        .addField("thumbnail",String.class)
                        .addField("image",String.class)
                        .addField("date",String.class)
                        .addRealmListField("link",itemLink)
                        .addRealmObjectField("shortcut",itemsShortcuts)
                        .addField("is_gif",Boolean.class)
                        .addField("show",Boolean.class)
                        .addField("text",String.class);


                RealmObjectSchema sortBy = schema.create("SortBy")
                        .addField("key",String.class)
                        .addField("order",String.class);


                RealmObjectSchema dashboardAnalyticsData = schema.create("DashboardAnalyticsData")
                        .addField("label",String.class)
                        .addField("value",String.class)
                        .addField("color",String.class)
                        .addField("width",String.class);


                RealmObjectSchema dashboardAnalytics = schema.create("DashboardAnalytics")
                        .addField("primary_group",String.class)
                        .addField("secondary_group",String.class)
                        .addRealmListField("data",dashboardAnalyticsData);


                RealmObjectSchema matchCondition = schema.create("MatchCondition")
                        .addField("collection_col",String.class)
                        .addField("user_field",String.class)
                        .addField("type",String.class);


                RealmObjectSchema filter = schema.create("Filter")
                        .addField("collection_col",String.class)
                        .addField("type",String.class)
                        .addField("label",String.class);


                // The LimitRecords integers are nullable, like the other Integer fields in this
                // step, since none of them is followed by setNullable.
                RealmObjectSchema limitRecords = schema.create("LimitRecords")
                        .addField("records_on_api",Integer.class)
                        .addField("records_on_view",Integer.class);


                // DashboardAccordionData and DashboardListData have the same four Strings as
                // DashboardAnalyticsData but are separate classes, each listed by its own parent.
                RealmObjectSchema dashboardAccordianData = schema.create("DashboardAccordionData")
                        .addField("label",String.class)
                        .addField("value",String.class)
                        .addField("color",String.class)
                        .addField("width",String.class);


                RealmObjectSchema dashboardAccordian = schema.create("DashboardAccordion")
                        .addField("primary_group",String.class)
                        .addField("value",String.class)
                        .addRealmListField("data",dashboardAccordianData);


                RealmObjectSchema dashboardListData = schema.create("DashboardListData")
                        .addField("label",String.class)
                        .addField("value",String.class)
                        .addField("color",String.class)
                        .addField("width",String.class);

                RealmObjectSchema dashboardList = schema.create("DashboardList")
                        .addRealmListField("data",dashboardListData);

                RealmObjectSchema dashboardCards = schema.create("DashboardCards")
                        .addField("primary_group",String.class)
                        .addField("secondary_group",String.class)
                        .addField("value",String.class)
                        .addField("color",String.class)
                        .addField("width",String.class);


                RealmObjectSchema offerFields = schema.create("OfferFields")
                        .addField("label",String.class)
                        .addField("collection_col",String.class);


                RealmObjectSchema dashboardOffers = schema.create("DashboardOffers")
                        .addField("title",String.class)
                        .addField("details",String.class)
                        .addField("end_date",String.class)
                        .addField("category",String.class)
                        .addField("allow_share",String.class)
                        .addField("sub_category",String.class)
                        .addRealmListField("fields",offerFields);


                // HomeConfiguration can only be created now, because its links name SortBy,
                // HomeMapping, DashboardAnalytics, MatchCondition, Filter, LimitRecords and the
                // four dashboard classes built above. Each link is single except filter, which is
                // a list.
                RealmObjectSchema homeConfiguration = schema.create("HomeConfiguration")
                        .addField("collection",String.class)
                        .addRealmObjectField("mapping",homeMapping)
                        .addRealmObjectField("sort_by",sortBy)
                        .addField("limit",Integer.class)
                        .addField("type",String.class)
                        .addRealmObjectField("dashboard_analytics",dashboardAnalytics)
                        .addRealmObjectField("match_condition",matchCondition)
                        .addRealmListField("filter",filter)
                        .addRealmObjectField("limit_records",limitRecords)
                        .addRealmObjectField("dashboard_accordion",dashboardAccordian)
                        .addRealmObjectField("dashboard_list",dashboardList)
                        .addRealmObjectField("dashboard_cards",dashboardCards)
                        .addRealmObjectField("dashboard_offers",dashboardOffers)
                        .addField("link",String.class)
                        .addField("open_in",String.class)
                        .addField("help_content",String.class)
                        .addField("last_updated",String.class);

                // HomeDataProvider pairs one configuration with a list of HomeItems.
                RealmObjectSchema homeDataProvider = schema.create("HomeDataProvider")
                        .addField("type",String.class)
                        .addRealmObjectField("configuration",homeConfiguration)
                        .addRealmListField("items",homeItems);

                RealmObjectSchema homeSliderLayout = schema.create("HomeSliderLayout")
                        .addField("date_position",String.class)
                        .addField("date_color",String.class)
                        .addField("text_color",String.class)
                        .addField("has_bg_image",Boolean.class)
                        .addField("bg_color_grad_1",String.class)
                        .addField("bg_color_grad_2",String.class)
                        .addField("auto_start",Boolean.class)
                        .addField("timer",Integer.class);

                RealmObjectSchema homeLink = schema.create("HomeLink")
                        .addField("cannonical_name",String.class)
                        .addField("section",String.class);


                RealmObjectSchema cardLayout = schema.create("CardLayout")
                        .addField("bg_color_grad_1",String.class)
                        .addField("bg_color_grad_2",String.class)
                        .addField("header_text_color",String.class)
                        .addField("button_text_color",String.class)
                        .addField("button_bg_color",String.class)
                        .addField("item_primary_color",String.class)
                        .addField("more_button_label",String.class)
                        .addField("label",String.class)
                        .addField("text_color",String.class);


                RealmObjectSchema primarySection = schema.create("PrimarySection")
                        .addField("key",String.class)
                        .addField("_case",String.class);


                RealmObjectSchema secondarySection = schema.create("SecondarySection")
                        .addField("key",String.class)
                        .addField("icon",String.class)
                        .addField("type",String.class);


                // ParaMeter holds one PrimarySection and a list of SecondarySection rows.
                RealmObjectSchema paraMeter = schema.create("ParaMeter")
                        .addRealmObjectField("primary_section",primarySection)
                        .addRealmListField("secondary_section",secondarySection);


                RealmObjectSchema feedLayout = schema.create("FeedLayout")
                        .addField("has_image",Boolean.class);


                // DynamicHomeScreenBody links a slider layout, a data provider, a card layout, a
                // ParaMeter, a feed layout and a shortcut, so all of those must exist first. Its
                // item_count and index are nullable integers.
                RealmObjectSchema dynamicHomeScreenBody = schema.create("DynamicHomeScreenBody")
                        .addRealmObjectField("slider_layout",homeSliderLayout)
                        .addRealmObjectField("data_provider",homeDataProvider)
                        .addField("item_count",Integer.class)
                        .addField("ref",String.class)
                        .addField("layout",String.class)
                        .addRealmListField("link",homeLink)
                        .addField("hover",Boolean.class)
                        .addField("uuid",String.class)
                        .addField("index",Integer.class)
                        .addRealmObjectField("card_layout",cardLayout)
                        .addRealmObjectField("para_meter",paraMeter)
                        .addField("icon",String.class)
                        .addField("module_type",String.class)
                        .addField("module_view",String.class)
                        .addRealmObjectField("feed_layout",feedLayout)
                        .addField("on_load_scroll",Boolean.class)
                        .addField("is_filter",Boolean.class)
                        .addField("is_category",Boolean.class)
                        .addField("header_label",String.class)
                        .addField("color",String.class)
                        .addField("bg_color",String.class)
                        .addRealmObjectField("shortcut",itemsShortcuts);


                // DynamicHomeScreenMenu lists bodies and is itself listed by DynamicHomeScreen
                // below, which gives the chain screen, menu, body, data provider, configuration.
                RealmObjectSchema dynamicHomeScreenMenu = schema.create("DynamicHomeScreenMenu")
                        .addField("is_header",Boolean.class)
                        .addField("header_label",String.class)
                        .addField("color",String.class)
                        .addField("bg_color",String.class)
                        .addField("layout",String.class)
                        .addRealmListField("body",dynamicHomeScreenBody)
                        .addField("uuid",String.class)
                        .addField("index",Integer.class);


                RealmObjectSchema buttonProperties = schema.create("ButtonProperties")
                        .addField("canonical",String.class)
                        .addField("type",String.class)
                        .addField("module",String.class)
                        .addField("screen",String.class)
                        .addField("url",String.class)
                        .addField("open_in",String.class);


                // FirstButton and SecondButton have the same fields and both link to
                // ButtonProperties. ActionButtons holds one of each.
                RealmObjectSchema firstButton = schema.create("FirstButton")
                        .addField("icon",String.class)
                        .addField("type",String.class)
                        .addRealmObjectField("properties",buttonProperties);


                RealmObjectSchema secondButton = schema.create("SecondButton")
                        .addField("icon",String.class)
                        .addField("type",String.class)
                        .addRealmObjectField("properties",buttonProperties);


                RealmObjectSchema actionButtons = schema.create("ActionButtons")
                        .addRealmObjectField("first_button",firstButton)
                        .addRealmObjectField("second_button",secondButton);


                // DynamicHomeScreen is the root of the home group and the only class in that group
                // keyed by a field, uuid, so there is one screen per uuid.
                RealmObjectSchema dynamicHomeScreen = schema.create("DynamicHomeScreen")
                        .addField("label",String.class)
                        .addField("icon",String.class)
                        .addField("color",String.class)
                        .addField("layout",String.class)
                        .addField("type",String.class)
                        .addRealmListField("menu",dynamicHomeScreenMenu)
                        .addField("uuid",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("index",Integer.class)
                        .addField("key",String.class)
                        .addRealmObjectField("action_buttons",actionButtons);


                //HOME ITEMS API END

                //ANALYTICS START

                RealmObjectSchema analaticsDatumUnderscore = schema.create("AnalaticsDatum_")
                        .addField("value",String.class)
                        .addField("label",String.class)
                        .addField("color",String.class);


                // InnerDatum and AnalaticsInnerDatum have the same shape, and both list the
                // AnalaticsDatum_ rows created just above.
                RealmObjectSchema innerDatum = schema.create("InnerDatum")
                        .addField("secondary_group",String.class)
                        .addRealmListField("data",analaticsDatumUnderscore);


                RealmObjectSchema column = schema.create("Column")
                        .addField("label",String.class);


                RealmObjectSchema datum = schema.create("Datum")
                        .addField("primary_group",String.class)
                        .addRealmListField("columns",column)
                        .addRealmListField("inner_data",innerDatum);


                // Accordian, Analatics, Cards and OffersBean share one shape: a status integer, a
                // uuid key, message and fulldata Strings, and a data list. The key allows one row
                // per uuid in each class.
                RealmObjectSchema accordian = schema.create("Accordian")
                        .addField("status",Integer.class)
                        .addRealmListField("data",datum)
                        .addField("uuid",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("message",String.class)
                        .addField("fulldata",String.class);


                RealmObjectSchema analaticsInnerDatum = schema.create("AnalaticsInnerDatum")
                        .addField("secondary_group",String.class)
                        .addRealmListField("data",analaticsDatumUnderscore);


                RealmObjectSchema analaticsLayoutValue = schema.create("AnalaticsLayoutValue")
                        .addField("value",String.class)
                        .addField("label",String.class)
                        .addField("color",String.class);


                // AnalaticsDatum stores max_value as a String and links two lists, inner_data and
                // layout.
                RealmObjectSchema analaticsDatum = schema.create("AnalaticsDatum")
                        .addField("max_value",String.class)
                        .addField("primary_group",String.class)
                        .addRealmListField("inner_data",analaticsInnerDatum)
                        .addRealmListField("layout",analaticsLayoutValue);


                RealmObjectSchema analatics = schema.create("Analatics")
                        .addField("status",Integer.class)
                        .addRealmListField("data",analaticsDatum)
                        .addField("uuid",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("message",String.class)
                        .addField("fulldata",String.class);


                RealmObjectSchema cardsInnerDatum = schema.create("CardsInnerDatum")
                        .addField("sec_group",String.class)
                        .addField("value",String.class);


                RealmObjectSchema cardsDatum = schema.create("CardsDatum")
                        .addField("primary_group",String.class)
                        .addRealmListField("inner_data",cardsInnerDatum);


                RealmObjectSchema cards = schema.create("Cards")
                        .addField("status",Integer.class)
                        .addRealmListField("data",cardsDatum)
                        .addField("uuid",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("message",String.class)
                        .addField("fulldata",String.class);


                // OfferinnerData key/value pairs are grouped in OfferInnerDataList, which
                // OffersBean lists as data.
                RealmObjectSchema offerinnerData = schema.create("OfferinnerData")
                        .addField("key",String.class)
                        .addField("value",String.class);

                RealmObjectSchema offerInnerDataList = schema.create("OfferInnerDataList")
                        .addRealmListField("inner_data",offerinnerData);


                RealmObjectSchema offersBean = schema.create("OffersBean")
                        .addField("status",Integer.class)
                        .addField("uuid",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("message",String.class)
                        .addRealmListField("data",offerInnerDataList)
                       .addField("fulldata",String.class);


                //ANALYTICS END
                RealmObjectSchema formCollectionGeneralSettings =
                        schema.get("FormCollectionGeneralSettings");
                // FormCollectionGeneralSettings, from the step from 10, gains is_linking.
                formCollectionGeneralSettings.addField("is_linking",String.class);

                RealmObjectSchema formSettings = schema.get("FormSettings");
                RealmObjectSchema formsStructureData = schema.get("FormsStructureData");
                RealmObjectSchema colllectionMetaData = schema.get("ColllectionMetaData");
                // The old fields list of CollectionMetaDataFields links is dropped, and a new
                // fields list of FormsStructureData links is added under the same name. Links in
                // the old list are not carried over, so each existing ColllectionMetaData row
                // starts with an empty fields list. The remove has to come first, because the name
                // must be free.
                colllectionMetaData.removeField("fields");
                colllectionMetaData.addRealmListField("settings",formSettings);
                colllectionMetaData.addRealmListField("fields",formsStructureData);
                colllectionMetaData.addField("version",String.class);

                // DynamicContactDataResponse is keyed by uuid and lists DynamicContactData rows,
                // whose id is a nullable integer.
                RealmObjectSchema dynamicContactData = schema.create("DynamicContactData")
                        .addField("id",Integer.class)
                        .addField("primaryField",String.class)
                        .addField("secondayField1",String.class)
                        .addField("secondayField2",String.class)
                        .addField("secondayField3",String.class);


                RealmObjectSchema dynamicContactDataResponse = schema.create("DynamicContactDataResponse")
                        .addField("status",Integer.class)
                        .addRealmListField("data",dynamicContactData)
                        .addField("message",String.class)
                        .addField("uuid",String.class, FieldAttribute.PRIMARY_KEY);




                // MMeetingData stores its dates and times as Strings.
                RealmObjectSchema mMeetingData = schema.create("MMeetingData")
                        .addField("activity",String.class)
                        .addField("collection_unq_id",String.class)
                        .addField("title",String.class)
                        .addField("date",String.class)
                        .addField("time_to",String.class)
                        .addField("address",String.class)
                        .addField("name",String.class)
                        .addField("team",String.class)
                        .addField("video",String.class)
                        .addField("reminder",String.class)
                        .addField("desc",String.class)
                        .addField("attachment",String.class)
                        .addField("unq_id",String.class)
                        .addField("id",Integer.class);

                // team_id here and in MeetingData is a list of plain String values, not
                // RealmString links.
                RealmObjectSchema meetingCollection = schema.create("MeetingCollection")
                        .addField("collection",String.class)
                        .addField("col_id",String.class)
                        .addRealmListField("team_id",String.class);


                RealmObjectSchema meetingData = schema.create("MeetingData")
                        .addField("meeting_title",String.class)
                        .addField("meeting_desc",String.class)
                        .addField("col_id",String.class)
                        .addRealmListField("team_id",String.class)
                        .addField("conference_by",String.class)
                        .addField("conference_link",String.class)
                        .addField("attachment",String.class);


                // MeetingTask has five nullable Integer fields. NewMeetingSchedule links one
                // MeetingTask, one MeetingData, one MMeetingData and one MeetingCollection, so all
                // four must be created first.
                RealmObjectSchema meetingTask = schema.create("MeetingTask")
                        .addField("company_domain",String.class)
                        .addField("company",String.class)
                        .addField("activity_code",String.class)
                        .addField("activity_id",Integer.class)
                        .addField("activity",String.class)
                        .addField("state",String.class)
                        .addField("id",Integer.class)
                        .addField("stage",Integer.class)
                        .addField("mobile_user",Integer.class);
                // NewMeetingSchedule is keyed by uuid. Its collectionUnqId field is replaced in
                // the step from 30.
                RealmObjectSchema newMeetingSchedule = schema.create("NewMeetingSchedule")
                        .addField("every",String.class)
                        .addField("frequency",String.class)
                        .addField("is_stop",String.class)
                        .addField("next_timestamp",String.class)
                        .addField("start_date",String.class)
                        .addField("start_time",String.class)
                        .addField("task_state_name",String.class)
                        .addField("to_time",String.class)
                        .addField("minute_before",String.class)
                        .addField("schedule_for",String.class)
                        .addRealmObjectField("task",meetingTask)
                        .addRealmObjectField("meeting_data",meetingData)
                        .addField("is_meeting",Boolean.class)
                        .addRealmObjectField("m_meeting_data",mMeetingData)
                        .addRealmObjectField("collection",meetingCollection)
                        .addField("send_to_mobile_timestamp",String.class)
                        .addField("uuid",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("collectionUnqId",String.class)
                        .addField("col_id",String.class)
                        .addField("repeat",String.class);


                // Offer data
                RealmObjectSchema offer_Bean = schema.get("OffersBean");
                offer_Bean.removeField("data");
                offer_Bean.addRealmListField("data",offerInnerDataList);

                RealmObjectSchema loginUser = schema.get("LoginUser");
                // LoginUser gains TOKEN, and QuizAnalytics gains level_id and topic_id, the same
                // names added to QuizMetaAnalytics in the step from 27 and to AssignedQuiz below.
                // All are plain Strings.
                loginUser.addField("TOKEN",String.class);

                RealmObjectSchema quizAnalytics = schema.get("QuizAnalytics");
                quizAnalytics.addField("level_id",String.class);
                quizAnalytics.addField("topic_id",String.class);
                //Remove primary key from QuizMetaAnalytics

                RealmObjectSchema quizMetaAnalytics = schema.get("QuizMetaAnalytics");
                // Once the key is removed, several rows can share a quiz_id, so a
                // QuizMetaAnalytics row can no longer be found or replaced by key alone. The
                // level_id and topic_id Strings from the step from 27 stay as ordinary fields.
                quizMetaAnalytics.removePrimaryKey();


                // MeetingConfig is attached to FormGeneralSettings as meeting_config near the end
                // of the block, and that link is null for existing rows.
                RealmObjectSchema meetingConfig = schema.create("MeetingConfig")
                        .addField("duration",String.class)
                        .addField("confirmation_by",String.class)
                        .addField("collection_cann_name",String.class)
                        .addField("default_venue",String.class)
                        .addField("comm_interface_col",String.class)
                        .addField("template",String.class)
                        .addField("minute_before",String.class);


                RealmObjectSchema assignedQuiz = schema.get("AssignedQuiz");
                assignedQuiz.addField("level_id",String.class);
                assignedQuiz.addField("topic_id",String.class);

                // These handles serve as link or element types below. RealmString is used for
                // lists, MediaSettings, Dependent and MastersSelectionOptions come from the stored
                // schema, FormArithmeticData from the step from 9, and FormStructureQRCodeSettings
                // from the step from 17.
                RealmObjectSchema realmString = schema.get("RealmString");


                RealmObjectSchema mediaSettings = schema.get("MediaSettings");


                RealmObjectSchema dependent = schema.get("Dependent");


                RealmObjectSchema mastersSelection = schema.get("MastersSelectionOptions");


                RealmObjectSchema formArithmeticData = schema.get("FormArithmeticData");


                RealmObjectSchema formStuctureQRCodeSettings = schema.get("FormStructureQRCodeSettings");

                // CollectionMetaDataFields, from the step from 9, gains basic field settings
                // first: default_value through options. state and collection_state are RealmString
                // lists, media_Settings is a single link, and dependency and options are lists.
                RealmObjectSchema collectionMetaDataFields = schema.get("CollectionMetaDataFields");
                collectionMetaDataFields.addField("default_value",String.class);
                collectionMetaDataFields.addField("min_length",String.class);
                collectionMetaDataFields.addField("max_length",String.class);
                collectionMetaDataFields.addField("access",String.class);
                collectionMetaDataFields.addField("info",String.class);
                collectionMetaDataFields.addField("is_read_only",String.class);
                collectionMetaDataFields.addField("is_required",String.class);
                collectionMetaDataFields.addField("score_filled",String.class);
                collectionMetaDataFields.addField("score_empty",String.class);
                collectionMetaDataFields.addField("rating_number",String.class);
                collectionMetaDataFields.addField("step_size",String.class);
                collectionMetaDataFields.addField("collection",String.class);
                collectionMetaDataFields.addField("collection_item",String.class);
                collectionMetaDataFields.addField("collection_used_for",String.class);
                collectionMetaDataFields.addRealmListField("collection_state",realmString);
                collectionMetaDataFields.addField("order_field_type",String.class);
                collectionMetaDataFields.addRealmListField("state",realmString);
                collectionMetaDataFields.addRealmObjectField("media_Settings",mediaSettings);
                collectionMetaDataFields.addRealmListField("dependency",dependent);
                collectionMetaDataFields.addRealmListField("options",mastersSelection);
                // From here to date_format, the names and types match fields FormsStructureData
                // gained in earlier steps, and arithmetic, qr_code and file_types link to the same
                // classes. Existing rows hold null or an empty list in each of these fields.
                collectionMetaDataFields.addField("is_acknowledgement_page",String.class);
                collectionMetaDataFields.addField("acknowledgement_text",String.class);
                collectionMetaDataFields.addField("acknowledgement_page_url",String.class);
                collectionMetaDataFields.addField("payment_field",String.class);
                collectionMetaDataFields.addField("aadhaar_unq_id",String.class);
                collectionMetaDataFields.addField("aadhaar_type",String.class);
                collectionMetaDataFields.addField("aadhaar_by",String.class);
                collectionMetaDataFields.addField("is_bind_aadhaar",String.class);
                collectionMetaDataFields.addField("aadhaar_response_field",String.class);
                collectionMetaDataFields.addField("aadhaar_interface_code",String.class);
                collectionMetaDataFields.addField("remaining_states_as",String.class);
                collectionMetaDataFields.addField("is_order_package_key",String.class);
                collectionMetaDataFields.addRealmObjectField("arithmetic",formArithmeticData);
                collectionMetaDataFields.addField("decimal_point",String.class);
                collectionMetaDataFields.addField("source",String.class);
                collectionMetaDataFields.addField("ac_collection",String.class);
                collectionMetaDataFields.addField("ac_collection_item",String.class);
                collectionMetaDataFields.addField("ac_parent_field",String.class);
                collectionMetaDataFields.addField("ac_interface_group",String.class);
                collectionMetaDataFields.addField("ac_interface_order",String.class);
                collectionMetaDataFields.addField("ac_allow_add_missing_data",String.class);
                collectionMetaDataFields.addField("acknowledgement_type",String.class);
                collectionMetaDataFields.addField("acknowledgement_page_text",String.class);
                collectionMetaDataFields.addRealmListField("file_types",realmString);
                collectionMetaDataFields.addField("is_regular_expression",String.class);
                collectionMetaDataFields.addField("regular_expression",String.class);
                collectionMetaDataFields.addField("api",String.class);
                collectionMetaDataFields.addField("api_usage_type",String.class);
                collectionMetaDataFields.addField("api_key",String.class);
                collectionMetaDataFields.addField("is_api_input_required",String.class);
                collectionMetaDataFields.addField("is_api_trigger",String.class);
                collectionMetaDataFields.addField("api_output_type",String.class);
                collectionMetaDataFields.addField("api_event",String.class);
                collectionMetaDataFields.addField("output_subtype",String.class);
                collectionMetaDataFields.addRealmListField("qr_code", formStuctureQRCodeSettings);
                collectionMetaDataFields.addField("api_type",String.class);
                collectionMetaDataFields.addField("api_communication",String.class);
                collectionMetaDataFields.addField("api_communication_field",String.class);
                collectionMetaDataFields.addField("is_bar_code",String.class);
                collectionMetaDataFields.addField("is_mask_input",String.class);
                collectionMetaDataFields.addField("mask",String.class);
                collectionMetaDataFields.addField("regular_expression_placeholder",String.class);
                collectionMetaDataFields.addField("default_type",String.class);
                collectionMetaDataFields.addField("is_audio_input",String.class);
                collectionMetaDataFields.addField("sub_label",String.class);
                collectionMetaDataFields.addField("is_allow_edit_image",String.class);
                collectionMetaDataFields.addField("date_format",String.class);

                // meeting_config is a single link to the MeetingConfig created above, so that
                // create must come first.
                RealmObjectSchema formSettingsFormGeneral = schema.get("FormGeneralSettings");
                formSettingsFormGeneral.addField("is_meeting",String.class);
                formSettingsFormGeneral.addRealmObjectField("meeting_config",meetingConfig);

                old_version=old_version+1;
            }



            // Step 29 to 30. Adds last_updated to three
            // analytics classes created in the 28 block.
            if (old_version == 29) {

                // Cards, Analatics and Accordian come from the step from 28, so get finds them
                // once that step has run. last_updated starts null in each.
                RealmObjectSchema cards = schema.get("Cards");
                cards.addField("last_updated",String.class);

                RealmObjectSchema analatics = schema.get("Analatics");
                analatics.addField("last_updated",String.class);

                RealmObjectSchema accordian = schema.get("Accordian");
                accordian.addField("last_updated", String.class);

                old_version=old_version+1;
            }

            // Step 30 to 31. Extends shortcuts, workflow,
            // timelines, SMS and call capture, and graph config.
            if (old_version == 30) {
                // ItemsShortcuts, from the step from 28, gains five Strings, and both single links
                // that point to it see the new fields.
                RealmObjectSchema itemsShortcuts = schema.get("ItemsShortcuts");
                itemsShortcuts.addField("open_in",String.class);
                itemsShortcuts.addField("link",String.class);
                itemsShortcuts.addField("tab",String.class);
                itemsShortcuts.addField("header",String.class);
                itemsShortcuts.addField("section",String.class);


                // WorkFlow is fetched here but extended only after WorkFlowMeta and
                // WorkflowCanMoveTo exist, because its new links name those classes.
                RealmObjectSchema workFlow = schema.get("WorkFlow");

                RealmObjectSchema workFlowMetaForwardSatate = schema.create("WorkFlowMetaForwardState")
                        .addField("id",String.class)
                        .addField("label",String.class);


                RealmObjectSchema workFlowMetaBackworkSatate = schema.create("WorkFlowMetaBackwardState")
                        .addField("id",String.class)
                        .addField("label",String.class);

                // WorkFlowMeta links one forward and one backward state, each an id and label pair
                // in its own class.
                RealmObjectSchema workFlowMeta = schema.create("WorkFlowMeta")
                        .addRealmObjectField("forward_state",workFlowMetaForwardSatate)
                        .addRealmObjectField("backward_state",workFlowMetaBackworkSatate)
                        .addField("icon",String.class);


                RealmObjectSchema company = schema.get("Company");
                company.addField("is_target",String.class);
                company.addField("is_meeting_module",String.class);




                // WorkflowCanMoveTo stores auto_id as a nullable integer, unlike the String
                // auto_id fields elsewhere.
                RealmObjectSchema workflowCanMoveTo = schema.create("WorkflowCanMoveTo")
                        .addField("auto_id",Integer.class)
                        .addField("label",String.class);


                workFlow.addRealmObjectField("meta",workFlowMeta);
                workFlow.addRealmListField("can_move_to",workflowCanMoveTo);

                // allowed_states is a list of plain Integer values, not links.
                RealmObjectSchema wfPermission = schema.create("WfPermission")
                        .addField("w_id",String.class)
                        .addRealmListField("allowed_states",Integer.class);


                RealmObjectSchema taskTimelineData = schema.create("TaskTimelineData")
                        .addField("auto_id",String.class)
                        .addField("username",String.class)
                        .addField("operation",String.class)
                        .addField("message",String.class)
                        .addField("timestamp",String.class);

                // TaskTimeline is keyed by task_unq_id, so all records for one task sit in a
                // single row's list of TaskTimelineData.
                RealmObjectSchema taskTimeline = schema.create("TaskTimeline")
                        .addField("task_unq_id",String.class, FieldAttribute.PRIMARY_KEY)
                        .addRealmListField("records",taskTimelineData);



                // comments_count is added as a nullable Integer with no setNullable, so existing
                // tasks read null for it, unlike the required integers added to this class in
                // earlier steps.
                RealmObjectSchema taskMetaData = schema.get("TaskMetaData");
                taskMetaData.addField("title",String.class);
                taskMetaData.addField("tags",String.class);
                taskMetaData.addField("comments_count",Integer.class);
                taskMetaData.addField("field_id",String.class);
                taskMetaData.addField("created_by_full_name",String.class);
                taskMetaData.addField("modified_by_full_name",String.class);
                taskMetaData.addField("assigned_user_full_name",String.class);




                RealmObjectSchema formGeneralSettings = schema.get("FormGeneralSettings");
                // is_tat_allow is a nullable Boolean, so existing rows hold null rather than
                // false.
                formGeneralSettings.addField("is_tat_allow",Boolean.class);

                RealmObjectSchema smsCallCaptureFieldsOptions = schema.create("SMSCallCaptureFieldsOptions")
                        .addField("label",String.class)
                        .addField("value",String.class)
                        .addField("icon",String.class);


                // SMSCallDataCaptureFields lists its options as SMSCallCaptureFieldsOptions, which
                // is created first. is_system is a nullable Boolean and interface_id a nullable
                // integer.
                RealmObjectSchema smsCallDataCaptureFields = schema.create("SMSCallDataCaptureFields")
                        .addField("is_system",Boolean.class)
                        .addField("interface_id",Integer.class)
                        .addField("icon",String.class)
                        .addField("sub_type",String.class)
                        .addField("column_name",String.class)
                        .addField("label_name",String.class)
                        .addRealmListField("options",smsCallCaptureFieldsOptions)
                        .addField("category",String.class);

                RealmObjectSchema smsCallRecording = schema.get("SMSCallRecording");
                smsCallRecording.addField("last_name",String.class);
                smsCallRecording.addField("module_binding",String.class);
                smsCallRecording.addRealmListField("data_capture_fields",smsCallDataCaptureFields);


                RealmObjectSchema loginUser = schema.get("LoginUser");
                loginUser.addField("is_manager",String.class);

                // Unlike renameField, a removeField followed by an addField carries no values
                // across. Each existing schedule starts with null in collection_unq_id, and any
                // collectionUnqId text is dropped.
                RealmObjectSchema newMeetingSchedule = schema.get("NewMeetingSchedule");
                newMeetingSchedule.removeField("collectionUnqId");
                newMeetingSchedule.addField("collection_unq_id",String.class);




                // CardGraphData is keyed by uuid and stores its graph payload as one String.
                RealmObjectSchema cardGraphData = schema.create("CardGraphData")
                        .addField("uuid",String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("data",String.class);


                // GraphConfig has four nullable Integer fields. DynamicHomeScreenBody, from the
                // step from 28, links one as graph_config below.
                RealmObjectSchema graphConfig = schema.create("GraphConfig")
                        .addField("auto_id",Integer.class)
                        .addField("report_name",String.class)
                        .addField("graph_type",String.class)
                        .addField("refresh_interval",Integer.class)
                        .addField("is_dynamic_params",Boolean.class)
                        .addField("max_interval",Integer.class)
                        .addField("form_id",Integer.class)
                        .addField("canonical_name",String.class)
                        .addField("f_type",String.class);


                // CardLayout, DynamicHomeScreenBody and HomeMapping all come from the step from
                // 28, and the new fields start null in their existing rows.
                RealmObjectSchema cardLayout = schema.get("CardLayout");
                cardLayout.addField("size",String.class);



                RealmObjectSchema dynamicHomeScreenBody = schema.get("DynamicHomeScreenBody");
                dynamicHomeScreenBody.addField("is_graphical_data",Boolean.class);
                dynamicHomeScreenBody.addField("graph_id",Integer.class);
                dynamicHomeScreenBody.addField("icon_type",String.class);
                dynamicHomeScreenBody.addField("icon_url",String.class);
                dynamicHomeScreenBody.addField("graph_description",String.class);
                dynamicHomeScreenBody.addRealmObjectField("graph_config",graphConfig);

                RealmObjectSchema homeMapping = schema.get("HomeMapping");
                homeMapping.addField("mapped_collection_col",String.class);
                homeMapping.addField("mapped_user_field",String.class);

            }

        }
        catch (Exception e){
            // The failure is printed and rethrown, so the migration fails instead of stamping the
            // new version on a partial schema.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

}
