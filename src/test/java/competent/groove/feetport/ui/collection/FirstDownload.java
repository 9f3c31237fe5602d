package competent.groove.feetport.ui.collection;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import competent.groove.feetport.ui.userlogin.PortalLogin;

/**
 * The test's own server answering what the test's contexts don't, through the dashboard's first download after login
 * and on: a path ending in one of the given path ends gets the JSON that follows it, the other lists the download
 * reads get none, anything else an empty "data".
 */
public final class FirstDownload {

    private static final String[] LISTS = {"/assigned-forms-meta/", "/assigned-collection-meta", "/tax",
            "/assigned-collections-meta", "/assigned-topic-list"};

    /** Logs in and sets the app up (PortalLogin.setUp) against the server, with answers: pairs of path end and JSON. */
    public static Activity setUp(HttpServer server, String companyInfo, String userInfo, String... answers) throws Exception {
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = "{\"status\":true,\"data\":[]}";
            for (String list : LISTS) body = path.endsWith(list) ? "[]" : body;
            for (int i = 0; i < answers.length; i += 2) body = path.endsWith(answers[i]) ? answers[i + 1] : body;
            PortalLogin.answer(exchange, body);
        });
        return PortalLogin.setUp(server, companyInfo, userInfo);
    }
}
