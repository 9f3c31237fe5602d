/*
 * Builds a DatabaseHelper through the same factory chain the application module uses (context,
 * then Realm configuration, then Realm) and checks that reminders round-trip through it. Each test
 * starts from an empty store because setUp imports an empty array, and an import replaces whatever
 * was there.
 */
package competent.groove.feetport.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import competent.groove.feetport.data.db.model.Reminders;
import competent.groove.feetport.injection.module.ApplicationContextFactory;
import competent.groove.feetport.injection.module.ApplicationModule;
import competent.groove.feetport.injection.module.RealmConfigurationFactory;
import competent.groove.feetport.injection.module.RealmFactory;

/** DatabaseHelper's reminder methods on the Realm the app's module provides. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperRealmTest {

    private DatabaseHelper db;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationModule module = new ApplicationModule(app);
        db = DatabaseHelperFactory.create(RealmFactory.create(module,
                RealmConfigurationFactory.create(module, ApplicationContextFactory.create(module)))).get();
        // Realm data can outlast a single test, so an empty import clears any reminders left by
        // earlier tests.
        db.insertReminders(new JSONArray());
    }

    /**
     * The reminder_id value reads back through getTimestamp and coll_reminder_id through
     * getReminder_id, as the assertions below rely on.
     */
    private static JSONObject reminder(String id, String collection, long date, String title) throws Exception {
        return new JSONObject().put("reminder_id", id).put("coll_reminder_id", collection)
                .put("date", date).put("title", title);
    }

    @Test
    public void storesQueriesUpdatesAndDeletesReminders() throws Exception {
        assertTrue(db.insertReminders(new JSONArray()
                .put(reminder("r2", "c1", 2000L, "second"))
                .put(reminder("r1", "c1", 1000L, "first"))
                .put(reminder("r3", "c2", 3000L, "other"))));

        // getReminders sorts by date ascending: r2 was inserted first, but r1 (1000) comes first
        // and r3 (3000) last.
        List<Reminders> sorted = db.getReminders();
        assertEquals(3, sorted.size());
        assertEquals("r1", sorted.get(0).getTimestamp());
        assertEquals("r3", sorted.get(2).getTimestamp());
        assertEquals(2, db.getRemindersByCollectionId("c1").size());

        // An object carrying the existing timestamp r2 updates that reminder rather than adding
        // one, so the total stays 3, and moving it to c2 leaves c1 with only r1.
        Reminders changed = new Reminders();
        changed.setTimestamp("r2");
        changed.setReminder_id("c2");
        changed.setTitle("moved");
        assertTrue(db.saveReminder(changed));
        assertEquals(3, db.getReminders().size());
        assertEquals("moved", db.getReminder("r2").getTitle());
        assertEquals(1, db.getRemindersByCollectionId("c1").size());

        assertTrue(db.deleteReminder("r1"));
        assertNull(db.getReminder("r1"));
        assertEquals(2, db.getReminders().size());
    }

    @Test
    public void importReplacesEarlierReminders() throws Exception {
        db.insertReminders(new JSONArray().put(reminder("a", "c", 1L, "old")));
        db.insertReminders(new JSONArray().put(reminder("b", "c", 2L, "new")));
        // The second import drops a even though both reminders share collection c, so an import is
        // a full replacement rather than a merge per collection.
        assertNull(db.getReminder("a"));
        assertEquals("new", db.getReminder("b").getTitle());
    }
}
