/*
 * Checks how ActivityLoader turns a form's field list and a task's saved values into the items of
 * one page, run as a plain JUnit test with no Android runtime. Each test builds six fields in
 * memory and a task in state 2, swaps the loader's field source for that list, and calls
 * loadInBackground on the test thread. The first page should end at the "40" break and drop the
 * Remarks field, whose only state is 7. A start position of 5 should yield only the date field
 * that follows that break.
 */
package competent.groove.feetport.ui.dynamicform.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import competent.groove.feetport.data.db.model.Dependent;
import competent.groove.feetport.data.db.model.FormFieldsSubTypes;
import competent.groove.feetport.data.db.model.FormsStructureData;
import competent.groove.feetport.data.db.model.MastersSelectionOptions;
import competent.groove.feetport.data.db.model.RealmString;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.ui.dynamicform.activity.model.ActivityStructure;
import io.realm.RealmList;

/** ActivityLoader on a form kept in memory: one page of fields, with the task's saved values. */
public class ActivityLoaderTest {

    /**
     * A context whose base is null: getApplicationContext answers with the wrapper itself, while
     * any other Context call delegates to the null base.
     */
    private final Context context = new ContextWrapper(null) {
        @Override
        public Context getApplicationContext() {
            return this;
        }
    };

    private static RealmString realmString(String value) {
        RealmString realmString = new RealmString();
        realmString.setValue(value);
        return realmString;
    }

    private static RealmList<RealmString> realmStrings(String... values) {
        RealmList<RealmString> list = new RealmList<>();
        for (String value : values) {
            list.add(realmString(value));
        }
        return list;
    }

    /**
     * Builds a visible field with access "3" and empty state and dependency lists, so each test
     * field differs only where form() changes it; the first test expects fields with an empty
     * state list to load for a task in state 2.
     */
    private static FormsStructureData field(String interfaceId, String subType, String label, String column) {
        FormsStructureData field = new FormsStructureData();
        field.setInterface_id(interfaceId);
        field.setSub_type(subType);
        field.setLabel_name(label);
        field.setColumn_name(column);
        field.setIs_visible("true");
        field.setAccess("3");
        field.setState(new RealmList<>());
        field.setDependency(new RealmList<>());
        return field;
    }

    /**
     * The tests rely on index order: 0 header "41", 1 dropdown, 2 name, 3 Remarks limited to state
     * 7, 4 page break "40", 5 date field.
     */
    private static RealmList<FormsStructureData> form() {
        RealmList<FormsStructureData> fields = new RealmList<>();
        fields.add(field("41", null, "Visit", null));

        FormsStructureData pick = field("48", "dropdown", "Outcome", "c_outcome");
        RealmList<MastersSelectionOptions> options = new RealmList<>();
        for (String label : new String[]{"Met", "Missed"}) {
            MastersSelectionOptions option = new MastersSelectionOptions();
            option.setLabel(label);
            option.setScore("1");
            options.add(option);
        }
        pick.setOptions(options);
        // When Met is chosen the Contact field is shown; the test expects this rule back as JSON
        // with a clicked flag of false added.
        Dependent dependent = new Dependent();
        dependent.setValues(realmStrings("Met"));
        dependent.setShow(realmStrings("Contact"));
        dependent.setHide(realmStrings());
        dependent.setDisabled(realmStrings());
        dependent.setEditable(realmStrings());
        RealmList<Dependent> dependency = new RealmList<>();
        dependency.add(dependent);
        pick.setDependency(dependency);
        fields.add(pick);

        FormsStructureData name = field("42", "multiple", "Contact", "c_contact");
        FormFieldsSubTypes subFields = new FormFieldsSubTypes();
        subFields.setFirst("true");
        subFields.setFirst_column("c_first");
        name.setSub_fields(subFields);
        // Read-only is expected to come out as a disabled item.
        name.setIs_read_only("true");
        fields.add(name);

        FormsStructureData otherState = field("1", "single_line", "Remarks", "c_remarks");
        otherState.setState(realmStrings("7"));
        fields.add(otherState);

        fields.add(field("40", null, "Second page", null));
        fields.add(field("17", "date", "Next visit", "c_next"));
        return fields;
    }

    /**
     * The task's state 2 leaves out the Remarks field tied to state 7; its saved values fill the
     * dropdown with Missed and the first-name part with Ann, while c_next has no value.
     */
    private static TaskMetaData task() {
        TaskMetaData task = new TaskMetaData();
        RealmList<TaskData> data = new RealmList<>();
        for (String[] pair : new String[][]{{"c_outcome", "Missed"}, {"c_first", "Ann"}}) {
            TaskData value = new TaskData();
            value.setKey(pair[0]);
            value.setValue(pair[1]);
            data.add(value);
        }
        task.setData(data);
        task.setState(2);
        task.setIs_manual("0");
        return task;
    }

    /**
     * Overrides loadFields so the loader reads the given list, and runs loadInBackground
     * synchronously; position is the field index the page starts from.
     */
    private List<ActivityStructure> load(final RealmList<FormsStructureData> fields, int position) {
        return new ActivityLoader(context, null, null, task(), position) {
            @Override
            protected RealmList<FormsStructureData> loadFields() {
                return fields;
            }
        }.loadInBackground();
    }

    @Test
    public void firstPageStopsAtThePageBreakAndSkipsFieldsOfOtherStates() {
        List<ActivityStructure> page = load(form(), 0);

        assertEquals(3, page.size());
        assertEquals("header", page.get(0).getInterfaceType());

        ActivityStructure pick = page.get(1);
        assertEquals("drop_down", pick.getInterfaceType());
        assertEquals("Outcome", pick.getLabelName());
        assertEquals("Missed", pick.getColumnValue());
        // The shown list is expected to lead with a Select entry that the selection options lack.
        assertEquals(Arrays.asList("Select", "Met", "Missed"), pick.getDropDownOptions());
        assertEquals(Arrays.asList("Met", "Missed"), pick.getSelectionOptions());
        assertTrue(pick.hasDependency());
        assertEquals(Arrays.asList("Contact"), pick.getDependentItems());
        assertEquals("[{\"values\":[\"Met\"],\"clicked\":false,\"show\":[\"Contact\"],\"hide\":[],\"disabled\":[],\"editable\":[]}]",
                pick.getDependency().toString());
        assertTrue(pick.isVisible());
        assertFalse(pick.isDisabled());

        ActivityStructure name = page.get(2);
        assertEquals("name_multi_line", name.getInterfaceType());
        assertTrue(name.isFirstName());
        assertEquals("c_first", name.getFirstNameCol());
        assertEquals("Ann", name.getFirstNameValue());
        assertTrue(name.isDisabled());
        assertTrue(name.getViewGroupId() != pick.getViewGroupId());
    }

    @Test
    public void laterPageStartsAfterItsPageBreak() {
        List<ActivityStructure> page = load(form(), 5);

        assertEquals(1, page.size());
        assertEquals("date_time", page.get(0).getInterfaceType());
        assertEquals("date", page.get(0).getInterfaceSubType());
        // The task saved nothing under c_next, so the date item is expected to carry an empty
        // string rather than null.
        assertEquals("", page.get(0).getColumnValue());
    }
}
