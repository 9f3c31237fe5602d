/*
 * Two tests of order screens. The first sets up form F32 offline with a workflow whose state "2"
 * carries an order-taken action at the dispatch stage. It stores task T32 in state 2 with one
 * order line (quantity 4 at 12.5, nothing dispatched) and opens it from today's route. It then
 * checks that the second page is titled Dispatch and lists the line with its total, and that a
 * typed dispatch quantity updates the total and is saved after leaving the page. The second test
 * builds OrderDetailViewActivity directly from intent extras holding a two-line order and checks
 * its title, total quantity and line count.
 */
package competent.groove.feetport.ui.dynamicform.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.ui.collection.OrderDetailViewActivity;
import competent.groove.feetport.ui.dynamicform.TaskDynamicForm;
import competent.groove.feetport.ui.routeplan.today.fragments.TodayRouteTask;
import competent.groove.feetport.utils.AppConstants;

/**
 * A task whose workflow step is a dispatch gets the Dispatch page, listing the ordered lines and what is
 * dispatched, and keeps the typed quantity; a customer's order opens its detail screen with lines and totals.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDispatchTest {

    /**
     * The order entries describe each order line: a search field showing the line's "name" item
     * and an info field showing its "pack" item; is_order "true" under general marks the form as
     * an order form.
     */
    private static final String FORM = "{\"form_id\":\"F32\",\"form_name\":\"Orders\",\"fields\":[],"
            + "\"order\":[{\"order_field_type\":\"search\",\"category\":\"product_name\",\"collection_item\":\"name\",\"label_name\":\"Product\"},"
            + "{\"order_field_type\":\"info\",\"category\":\"description\",\"collection_item\":\"pack\",\"label_name\":\"Pack\",\"is_visible\":\"true\"}],"
            + "\"form_settings\":[{\"general\":{\"is_order\":\"true\"},\"state\":[{\"state\":\"2\"}]}]}";

    private DataManager dataManager;

    @Before
    public void setUpWithTheOrderForm() throws Exception {
        dataManager = FPApplication.get(RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        // The download's workflow: state 2 is the dispatch step.
        TodayRouteTask.setUpOffline("[" + FORM + "]",
                "[{\"auto_id\":\"2\",\"label\":\"Dispatch\",\"action\":[{\"action\":\"order-taken\",\"order_stage\":\"dispatch\"}]}]");
    }

    @Test
    public void theDispatchPageListsTheOrderedLinesAndKeepsTheDispatchedQuantity() throws Exception {
        // What the sync stores: the task on today's plan with its order lines.
        dataManager.insertTaskData(new JsonParser().parse("{\"data\":[{\"id\":32,\"unq_id\":\"T32\",\"form_id\":\"F32\",\"stage\":2,\"state\":2,"
                + "\"priority\":" + System.currentTimeMillis() + ",\"created_by\":\"3\",\"created_by_type\":\"W\"}],"
                + "\"order_data\":[{\"item_id\":\"I1\",\"task_unq_id\":\"T32\","
                + "\"price\":\"12.5\",\"quantity\":\"4\",\"dispatch_qnty\":\"0\",\"data\":[{\"key\":\"name\",\"value\":\"Soap\"},"
                + "{\"key\":\"pack\",\"value\":\"Box of 6\"}]}]}").getAsJsonObject());
        TaskDynamicForm form = TodayRouteTask.open(false); // a tap on its card on today's route
        ViewPager pager = form.viewPager;
        // Page index 1 is expected to be the Dispatch tab.
        assertEquals(form.getString(R.string.tab_name_dispatch), pager.getAdapter().getPageTitle(1).toString());
        pager.setCurrentItem(1);
        RecyclerView lines = form.findViewById(R.id.recyclerview);
        TextView total = form.findViewById(R.id.text_total);
        // Polls up to 500 times, 10 ms apart, until the list's adapter is set and holds at least
        // one line.
        for (int i = 0; i < 500 && (lines.getAdapter() == null || lines.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 2000);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("Soap", ((TextView) lines.getChildAt(0).findViewById(R.id.edit_text_search)).getText().toString());
        // Ordered total: 4 × 12.5 = 50.00, shown at the end of the total text as "out of 50.00".
        assertTrue(total.getText().toString(), total.getText().toString().endsWith("out of 50.00"));

        ((EditText) lines.getChildAt(0).findViewById(R.id.et_dispatch_quantity)).setText("3");
        // Dispatched total: 3 × 12.5 = 37.50, checked straight after setText with no looper idle.
        assertTrue(total.getText().toString(), total.getText().toString().contains("37.50"));
        // Switching back to page 0 and idling the looper is followed by a database read that must
        // show the typed "3".
        pager.setCurrentItem(0); // leaving the page keeps the dispatched quantity
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3", dataManager.getOrderDispatchList("T32").get(0).getDispatch_qnty());
    }

    @Test
    public void aCustomersOrderOpensWithItsLinesAndTotals() throws Exception {
        // The extras the customer's order list hands on: the order, its form, its number.
        JSONObject order = new JSONObject().put("order_data", new JSONArray()
                .put(new JSONObject().put("price_per_item", "12.5").put("quantity_per_item", 2).put("total_price_per_item", 25.0)
                        .put("data", new JSONArray().put(new JSONObject().put("key", "name").put("value", "Soap"))
                                .put(new JSONObject().put("key", "pack").put("value", "Box of 6"))))
                .put(new JSONObject().put("price_per_item", "4").put("quantity_per_item", 3).put("total_price_per_item", 12.0)
                        .put("data", new JSONArray().put(new JSONObject().put("key", "name").put("value", "Oil")))));
        OrderDetailViewActivity screen = Robolectric.buildActivity(OrderDetailViewActivity.class, new Intent()
                .putExtra(AppConstants.paramKey, "" + order).putExtra(AppConstants.param1Key, "F32")
                .putExtra(AppConstants.param2Key, "ORD-7")).setup().get();

        assertEquals("ORD-7", screen.getSupportActionBar().getTitle().toString());
        // The total quantity is 2 + 3 = 5, shown as "5 Pieces".
        assertEquals("5 Pieces", ((TextView) screen.findViewById(R.id.total_qty)).getText().toString());
        RecyclerView lines = screen.findViewById(R.id.recyclerview);
        lines.measure(0, 0);
        lines.layout(0, 0, 1080, 2000);
        assertEquals(2, lines.getAdapter().getItemCount());
    }
}
