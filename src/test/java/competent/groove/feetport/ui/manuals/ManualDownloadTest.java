/*
 * Exercises the manual screen against a local HTTP server, with each test registering only the
 * endpoints it needs. Set-up goes through PortalLogin.setUpAnswering with a modules reply that
 * decides which tabs the manual has. The tests cover listing and downloading a doc through the
 * DownloadCatalogues service, and the loading dialog closing when the file store answers 404. They
 * also cover a link-folder reply without data, a link folder listing a sub-folder, and a shortcut
 * opening the docs tab. The last group checks that a 500 on the folder request is shown in an
 * alert for three module types. Most waits poll up to 500 rounds of 10 ms, idling the main looper
 * each round so replies can reach the views.
 */
package competent.groove.feetport.ui.manuals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import competent.groove.feetport.FPApplication;
import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.ManualFilesDownload;
import competent.groove.feetport.ui.dynamicform.OpenPDFActivity;
import competent.groove.feetport.ui.manuals.fragments.DocFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * A manual's docs tab: the server lists the folder, the row shows the document, and its download button fetches the
 * file into the app's storage, records it as downloaded and greys the button out.
 */
@RunWith(RobolectricTestRunner.class)
public class ManualDownloadTest {

    @Test
    public void docsAreListedAndOneIsDownloadedForOfflineReading() throws Exception {
        // The bytes are kept so the stored copy can be compared byte for byte, and so their length
        // bounds the wait for the download.
        byte[] pdf = "%PDF-1.4 price list".getBytes(StandardCharsets.UTF_8);
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The port is known as soon as create binds the socket, before start, so the folder reply
        // can name this server as its file domain.
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Records each folder request body. The reply's domain is host + "files/" and its one PDF
        // node has key PriceList.pdf, so the expected file URL checked later is that domain
        // followed by the key.
        server.createContext("/api/v2.0/a/file-manager/open-folder", exchange -> {
            asked.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":{\"Prefix\":\"v2/u1/fm/Manuals/docs/\",\"domain\":\"" + host + "files/\","
                    + "\"nodes\":[{\"type\":\"application/pdf\",\"label\":\"PriceList.pdf\",\"key\":\"PriceList.pdf\","
                    + "\"description\":\"Prices\"}]}}");
        });
        // Sends the exact length before the bytes; the try-with-resources close of the body ends
        // the exchange.
        server.createContext("/files/PriceList.pdf", exchange -> {
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            DataManager dataManager = FPApplication.get(app).getComponent().getDataManager();
            // The first download stores the manual's modules.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"unique_code\":\"u1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"",
                    "/file-manager/modules", "{\"status\":true,\"data\":[{\"auto_id\":\"m1\",\"module_id\":\"1\",\"module\":\"Manuals\","
                            + "\"label\":\"Docs\",\"type\":\"docs\",\"meta\":{\"is_download\":\"true\",\"is_share\":\"false\"}}]}");

            // "Manuals" under paramKey matches the module field in the modules reply.
            Intent open = new Intent(app, ManualActivity.class).putExtra(AppConstants.paramKey, "Manuals");
            ManualActivity screen = Robolectric.buildActivity(ManualActivity.class, open).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            // Polls until the adapter exists and holds at least one row, about five seconds at
            // most.
            for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly one folder request is expected while the list loads.
            assertEquals(1, asked.size());
            // Backslashes are stripped first because JSON may escape each slash in the prefix as a
            // backslash followed by a slash.
            assertTrue(asked.get(0), asked.get(0).replace("\\", "").contains("v2/u1/fm/Manuals/docs/"));
            assertEquals(1, list.getAdapter().getItemCount());
            list.measure(0, 0);
            // The list is laid out so rows are bound; findViewByPosition returns null for a row
            // that has not been laid out.
            list.layout(0, 0, 1080, 1920);
            View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals("PriceList.pdf", ((TextView) row.findViewById(R.id.text_title)).getText().toString());

            shadowOf(app).clearStartedServices(); // the sync that login started
            row.findViewById(R.id.download).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // With the started services cleared above, the first one started after the tap is the
            // download.
            Intent download = shadowOf(app).getNextStartedService();
            assertEquals(DownloadCatalogues.class.getName(), download.getComponent().getClassName());
            // Robolectric records the service start but does not run the service, so it is built
            // and started by hand with the captured intent; startCommand gets no flags and start
            // id 1.
            Robolectric.buildService(DownloadCatalogues.class, download).create().startCommand(0, 1);
            // The destination comes from the intent's path and file_name extras, so the test
            // follows wherever the screen chose to store the file.
            File stored = new File(download.getStringExtra("path"), download.getStringExtra("file_name"));
            // Waits until the file reaches the PDF's length. The extra 50 ms and idle then let
            // work posted after the write finish before the asserts.
            for (int i = 0; i < 500 && stored.length() < pdf.length; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();

            assertArrayEquals(pdf, Files.readAllBytes(stored.toPath()));
            // Exactly one download record, holding the label, the full file URL and the absolute
            // local path.
            List<ManualFilesDownload> saved = dataManager.getManualFilesDownloads();
            assertEquals(1, saved.size());
            assertEquals("PriceList.pdf", saved.get(0).getLabel());
            assertEquals(host + "files/PriceList.pdf", saved.get(0).getFile_url());
            assertEquals(stored.getAbsolutePath(), saved.get(0).getLocal_path());
            // Laid out again so the row is rebound in its downloaded state; its download button
            // must now be disabled.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertFalse(list.getLayoutManager().findViewByPosition(0).findViewById(R.id.download).isEnabled());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aDocTheFileStoreCantGiveStopsItsLoading() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/api/v2.0/a/file-manager/open-folder", exchange -> {
            exchange.getRequestBody().readAllBytes();
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":{\"Prefix\":\"v2/u1/fm/Manuals/docs/\",\"domain\":\"" + host + "files/\","
                    + "\"nodes\":[{\"type\":\"application/pdf\",\"label\":\"PriceList.pdf\",\"key\":\"PriceList.pdf\",\"description\":\"Prices\"}]}}");
        });
        // The "/files/" context catches any file path under it. A length of -1 sends no body, and
        // close ends the exchange.
        server.createContext("/files/", exchange -> { // the file is gone from the store
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"unique_code\":\"u1\",\"fs_protocol\":\"s3\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"",
                    "/file-manager/modules", "{\"status\":true,\"data\":[{\"auto_id\":\"m1\",\"module_id\":\"1\",\"module\":\"Manuals\","
                            + "\"label\":\"Docs\",\"type\":\"docs\",\"meta\":{\"is_download\":\"true\",\"is_share\":\"false\"}}]}");
            // Clears activities started earlier, so the next one read is the one started by the
            // tap.
            shadowOf(app).clearNextStartedActivities();
            Intent open = new Intent(app, ManualActivity.class).putExtra(AppConstants.paramKey, "Manuals");
            ManualActivity screen = Robolectric.buildActivity(ManualActivity.class, open).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // the user taps the document to read it
            list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cardview).performClick();
            // Tapping the card opens OpenPDFActivity to read the file, rather than starting a
            // download.
            Intent read = shadowOf(app).getNextStartedActivity();
            assertEquals(OpenPDFActivity.class.getName(), read.getComponent().getClassName());
            // Resets the dialog record so getLatestDialog returns a dialog shown by this activity.
            ShadowDialog.reset();
            // Built from the captured intent; setup runs create, start and resume, which shows the
            // loading dialog.
            Robolectric.buildActivity(OpenPDFActivity.class, read).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            // Calls PortalLogin.settle(1) up to 500 times while the dialog is showing; if it never
            // closes, the assertFalse below fails.
            for (int i = 0; i < 500 && loading.isShowing(); i++) PortalLogin.settle(1);

            // Checks that the dialog tracked is the progress dialog and not some other one.
            assertTrue(loading instanceof ProgressDialog);
            assertFalse(loading.isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aLinkFolderReplyWithoutDataTellsTheUser() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/file-manager/open-link-folder", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // Replies with status true and no data field, the case that must produce the error
            // message.
            PortalLogin.answer(exchange, "{\"status\":true}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"unique_code\":\"u1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"",
                    "/file-manager/modules", "{\"status\":true,\"data\":[{\"auto_id\":\"m1\",\"module_id\":\"1\",\"module\":\"Manuals\","
                            + "\"label\":\"Links\",\"type\":\"link\",\"meta\":{\"is_download\":\"true\"}}]}");

            Intent open = new Intent(app, ManualActivity.class).putExtra(AppConstants.paramKey, "Manuals");
            ManualActivity screen = Robolectric.buildActivity(ManualActivity.class, open).setup().get();
            TextView shown = null;
            // Polls until a Snackbar text view appears in the window. If none appears within 500
            // rounds, shown stays null and the assertion line throws.
            for (int i = 0; i < 500 && shown == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                shown = screen.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            }

            // The snackbar must show the app's error_prompt string.
            assertEquals(app.getString(R.string.error_prompt), shown.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aLinkFolderListsItsSubFolderByName() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v2.0/a/file-manager/open-link-folder", exchange -> {
            exchange.getRequestBody().readAllBytes();
            // One entry of type dir; its label must appear in the row's folder_name view.
            PortalLogin.answer(exchange, "{\"status\":true,\"data\":[{\"type\":\"dir\",\"label\":\"Brochures\",\"auto_id\":\"f1\",\"module_id\":\"1\"}]}");
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"unique_code\":\"u1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"",
                    "/file-manager/modules", "{\"status\":true,\"data\":[{\"auto_id\":\"m1\",\"module_id\":\"1\",\"module\":\"Manuals\","
                            + "\"label\":\"Links\",\"type\":\"link\",\"meta\":{\"is_download\":\"true\"}}]}");

            Intent open = new Intent(app, ManualActivity.class).putExtra(AppConstants.paramKey, "Manuals");
            ManualActivity screen = Robolectric.buildActivity(ManualActivity.class, open).setup().get();
            RecyclerView list = screen.findViewById(R.id.recyclerview);
            for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);

            // The list was laid out above, so row 0 is bound and findViewByPosition does not
            // return null.
            View row = list.getLayoutManager().findViewByPosition(0);
            assertEquals("Brochures", ((TextView) row.findViewById(R.id.folder_name)).getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aShortcutOpensTheTabItNamesWhateverTheModuleOrder() throws Exception {
        // With no contexts registered, any request the screen sends gets a 404 from the server;
        // the test checks only which fragment is shown.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Videos is the first module and Docs the second, so a screen that opened its first
            // tab would show the videos fragment instead.
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"unique_code\":\"u1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"",
                    "/file-manager/modules", "{\"status\":true,\"data\":["
                            + "{\"auto_id\":\"m1\",\"module_id\":\"1\",\"module\":\"Manuals\",\"label\":\"Videos\",\"type\":\"videos\",\"meta\":{\"is_download\":\"true\"}},"
                            + "{\"auto_id\":\"m2\",\"module_id\":\"2\",\"module\":\"Manuals\",\"label\":\"Docs\",\"type\":\"docs\",\"meta\":{\"is_download\":\"true\"}}]}");

            // As the home screen's file manager shortcut opens it.
            Intent open = new Intent(app, ManualActivity.class).putExtra(AppConstants.paramKey, "Manuals")
                    .putExtra(AppConstants.isShortcutKey, true).putExtra("type", "specific").putExtra("screen", "docs");
            // The shortcut extras ask for the specific screen named "docs".
            ManualActivity screen = Robolectric.buildActivity(ManualActivity.class, open).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            // frame_layout must hold a DocFragment even though docs is not the first module.
            assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof DocFragment);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aServerErrorOnThePictureFolderIsShownToTheUser() throws Exception {
        // The module type is "picture" while its label is "Pictures"; only the type and label
        // differ between these three tests.
        assertEquals("Internal Server Error", errorShownForFolder("Pictures", "picture"));
    }

    @Test
    public void aServerErrorOnTheDocsFolderIsShownToTheUser() throws Exception {
        assertEquals("Internal Server Error", errorShownForFolder("Docs", "docs"));
    }

    @Test
    public void aServerErrorOnTheVideosFolderIsShownToTheUser() throws Exception {
        assertEquals("Internal Server Error", errorShownForFolder("Videos", "videos"));
    }

    /** Opens the manual with the one module, its folder answering 500, and returns the error the screen shows. */
    private static String errorShownForFolder(String label, String type) throws Exception {
        // Shared by the three folder-error tests; each call starts and stops its own server, so
        // nothing carries over between them.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each folder request is answered with status 500 and no body.
        server.createContext("/api/v2.0/a/file-manager/open-folder", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PortalLogin.setUpAnswering(server, "\"company_name\":\"Acme\",\"api_key\":\"k\",\"api_salt\":\"s\",\"unique_code\":\"u1\",\"primary_color\":\"#3F51B5\",\"primary_dark_color\":\"#303F9F\"",
                    "\"id\":7,\"username\":\"asha\",\"first_name\":\"Asha\",\"token\":\"t\"",
                    "/file-manager/modules", "{\"status\":true,\"data\":[{\"auto_id\":\"m1\",\"module_id\":\"1\",\"module\":\"Manuals\","
                            + "\"label\":\"" + label + "\",\"type\":\"" + type + "\",\"meta\":{\"is_download\":\"true\"}}]}");
            // Reset so getLatestAlertDialog sees only dialogs shown by this opening.
            ShadowAlertDialog.reset();

            Intent open = new Intent(app, ManualActivity.class).putExtra(AppConstants.paramKey, "Manuals");
            Robolectric.buildActivity(ManualActivity.class, open).setup();
            // Starts empty, and the loop ends once the message equals the expected text or after
            // 500 rounds. Concatenating with "" turns a null message into "null" rather than
            // throwing.
            String shown = "";
            for (int i = 0; i < 500 && !shown.equals("Internal Server Error"); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                shown = ShadowAlertDialog.getLatestAlertDialog() == null ? "" : "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
            }

            // Returns the last message seen, which may be empty or another text, so the caller's
            // assertEquals reports what the screen actually showed.
            return shown;
        } finally {
            server.stop(0);
        }
    }
}
