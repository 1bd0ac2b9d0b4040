/*
 * Runs Nmyswv through the calls a host app makes, against an in-process HTTP server on a free
 * loopback port. That server logs each request's URI and headers and answers every path with the
 * same small HTML page. Before each test, setUp starts the server, points the spider's static
 * host, parseApi and playApi fields at it by reflection, then creates and initialises a fresh
 * spider. Content calls go through onWorker so that anything the spider posts to the main looper
 * runs while the worker waits. The assertions read the request log to check which path was fetched
 * and that the spider's single header went with it. The WebView test feeds a NmyswvPageClient
 * hand-made requests and script results to walk pageCount through its steps.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.github.ralmelia.crawler.Spider;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The spider's jobs as the host runs them: init on the main thread, content calls on a worker
 * thread while the main looper runs, against a loopback server standing in for the site.
 */
@RunWith(RobolectricTestRunner.class)
public class NmyswvTest {

    /**
     * URIs of every request the server received, in arrival order; synchronized because the
     * server's handler thread appends while the test thread reads.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * Request headers logged in step with requests, each a shallow copy into a plain HashMap, so
     * lookups in it are case-sensitive.
     */
    private final List<Map<String, List<String>>> headers = Collections.synchronizedList(new ArrayList<>());
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String site;
    private Spider spider;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port, and backlog 0 takes the system default; the real
        // port is read back below to build site.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A single context at "/" catches every path, so whatever URL the spider builds gets
        // status 200 and the same body.
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            headers.add(new HashMap<>(exchange.getRequestHeaders()));
            byte[] body = "<html><body><p>page</p></body></html>".getBytes(StandardCharsets.UTF_8);
            // Giving the exact body length sends a fixed Content-Length instead of a chunked
            // response.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange completes the response; without it the client would keep
            // waiting for more bytes.
            exchange.close();
        });
        server.start();
        site = "http://127.0.0.1:" + server.getAddress().getPort();
        // The statics are replaced before the spider is created and initialised, so every URL it
        // builds from them points at the loopback server.
        setStatic("host", site);
        setStatic("parseApi", site + "/parse?url=");
        setStatic("playApi", site + "/play?url=");
        spider = new Nmyswv();
        // A null extend keeps the statics as just set, as the init test checks for null, empty and
        // malformed input.
        spider.init(app, null);
    }

    @After
    public void tearDown() {
        // Stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Writes a private static field of Nmyswv by reflection; a wrong name throws
     * NoSuchFieldException and fails setUp.
     */
    private static void setStatic(String name, String value) throws Exception {
        Field field = Nmyswv.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object getStatic(String name) throws Exception {
        Field field = Nmyswv.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Runs the call on a worker thread while the main looper runs, as the host does. */
    private static <T> T onWorker(Callable<T> call) throws Exception {
        // The call runs off the main thread so that main-thread work it waits for can complete:
        // the loop idles the paused Robolectric main looper every 2 ms until the future is done.
        // Calling the spider directly on the test thread would block forever on such work.
        Future<T> result = Executors.newSingleThreadExecutor().submit(call);
        while (!result.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
        // get() rethrows any failure of the call wrapped in ExecutionException, which the detail
        // and player tests catch.
        return result.get();
    }

    /** The spider's own header reached the site with the last request. */
    private void assertHeaderSent() {
        // Only the newest request is checked, so this must follow the call under test; an empty
        // log throws IndexOutOfBoundsException.
        Map<String, List<String>> sent = headers.get(headers.size() - 1);
        // buildParamsOf gives the headers the spider sends; the test requires exactly one.
        Map<String, String> expected = Nmyswv.buildParamsOf(spider);
        assertEquals(1, expected.size());
        for (Map.Entry<String, String> header : expected.entrySet()) {
            // HttpServer's Headers store names with the first letter upper-case and the rest
            // lower-case, and the HashMap copy lost case-insensitive lookup, so the expected name
            // is normalised the same way: "aB-cD" becomes "Ab-cd".
            String key = header.getKey().substring(0, 1).toUpperCase() + header.getKey().substring(1).toLowerCase();
            // The value must arrive exactly once, as a one-element list.
            assertEquals(Collections.singletonList(header.getValue()), sent.get(key));
        }
    }

    @Test
    public void initKeepsTheDefaultsForNullEmptyOrMalformedExtendAndRunsBaseInit() throws Exception {
        // Each of these three inputs must leave the statics as setUp left them.
        for (String extend : Arrays.asList(null, "", "{not json")) {
            Spider other = new Nmyswv();
            other.init(app, extend);
            assertEquals(site, getStatic("host"));
            assertEquals(site + "/parse?url=", getStatic("parseApi"));
            assertEquals(site + "/play?url=", getStatic("playApi"));
            // The context Init returns is the same Application object, which shows the base init
            // ran with the app passed in.
            assertSame(app, Init.context());
        }
    }

    @Test
    public void homeContentFetchesTheSiteAndGivesFourCategoriesListAndFilters() throws Exception {
        // The served page has no items, so the list is empty, while the four named categories and
        // the filters are built by the spider rather than read from the page.
        JSONObject home = new JSONObject(onWorker(() -> spider.homeContent(true)));
        assertEquals(Collections.singletonList("/"), requests);
        assertHeaderSent();
        JSONArray classes = home.getJSONArray("class");
        assertEquals(4, classes.length());
        for (int i = 0; i < 4; i++) {
            assertFalse(classes.getJSONObject(i).getString("type_id").isEmpty());
            assertFalse(classes.getJSONObject(i).getString("type_name").isEmpty());
        }
        assertEquals(0, home.getJSONArray("list").length());
        assertNotNull(home.getJSONObject("filters"));
    }

    @Test
    public void categoryContentFillsMissingFilterKeysAndPutsTidPageAndFiltersInTheUrl() throws Exception {
        HashMap<String, String> extend = new HashMap<>();
        // An empty extend map is filled by categoryContent itself: four keys, each with an empty
        // value.
        JSONObject result = new JSONObject(onWorker(() -> spider.categoryContent("9173", "58", true, extend)));
        assertEquals(0, result.getJSONArray("list").length());
        assertEquals(4, extend.size());
        assertEquals(Collections.nCopies(4, ""), new ArrayList<>(extend.values()));
        String url = requests.get(0);
        // The tid and page arguments both appear in the single request's URL.
        assertTrue(url, url.contains("9173") && url.contains("58"));
        assertHeaderSent();

        int n = 0;
        // Gives the four keys the distinct values v0 to v3, so the second request shows which of
        // them reach the URL.
        for (String key : new ArrayList<>(extend.keySet())) {
            extend.put(key, "v" + n++);
        }
        onWorker(() -> spider.categoryContent("9173", "1", true, extend));
        // The format takes three of the four filter values, after the type and the page.
        int inUrl = 0;
        for (int i = 0; i < 4; i++) {
            inUrl += requests.get(1).contains("v" + i) ? 1 : 0;
        }
        assertEquals(3, inUrl);
    }

    @Test
    public void detailContentAnswersEmptyIdsWithoutARequestAndFetchesTheFirstId() throws Exception {
        // Both an empty list and null give the same non-empty text without any request to the
        // server.
        String fixed = onWorker(() -> spider.detailContent(Collections.emptyList()));
        assertFalse(fixed.isEmpty());
        assertEquals(fixed, onWorker(() -> spider.detailContent(null)));
        assertTrue(requests.isEmpty());

        try {
            // Only the first id is fetched: the log holds "/detail/77.html" alone, and "/x" is
            // never requested.
            onWorker(() -> spider.detailContent(Arrays.asList("/detail/77.html", "/x")));
            fail();
        } catch (ExecutionException e) {
            // Sources and play lists pair by position: a page without play lists has no list 0.
            assertTrue(e.getCause() instanceof IndexOutOfBoundsException);
        }
        assertEquals(Collections.singletonList("/detail/77.html"), requests);
        assertHeaderSent();
    }

    @Test
    public void searchContentPutsTheKeyInTheUrl() throws Exception {
        // The key has non-ASCII characters and a space, and the logged URI is decoded before
        // comparing, so the key may arrive percent-encoded but must end the decoded URI.
        JSONObject result = new JSONObject(onWorker(() -> spider.searchContent("两个 needle", false)));
        assertEquals(0, result.getJSONArray("list").length());
        assertTrue(URLDecoder.decode(requests.get(0), StandardCharsets.UTF_8).endsWith("两个 needle"));
        assertHeaderSent();
    }

    @Test
    public void playerContentFetchesThePlayPageFirst() throws Exception {
        try {
            // Any failure is caught and ignored, since only the first request is checked.
            onWorker(() -> spider.playerContent("flag", "/play/5-1-1.html", new ArrayList<>()));
        } catch (ExecutionException e) {
            // A page without the player data the spider looks for ends the call here.
        }
        assertEquals("/play/5-1-1.html", requests.get(0));
        assertHeaderSent();
    }

    /**
     * Minimal WebResourceRequest for driving shouldInterceptRequest: always a main-frame GET with
     * no redirect or gesture, and carrying the given URL and headers.
     */
    private static WebResourceRequest request(String url, Map<String, String> headers) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return headers;
            }
        };
    }

    @Test
    public void webViewFlowDrivesPageCountUntilTheVideoSourceLands() throws Exception {
        // vodId is private and set by reflection; every URL intercepted below contains "/play/5".
        Nmyswv nmyswv = (Nmyswv) spider;
        Field vodId = Nmyswv.class.getDeclaredField("vodId");
        vodId.setAccessible(true);
        vodId.set(nmyswv, "/play/5");
        // The flow starts with running set, and its last step is checked to clear it.
        nmyswv.running = true;
        // Run directly on the test thread, which is the main thread; the idleFor then runs
        // main-looper work due within 5 ms before the view is read.
        new com.github.ralmelia.spider.merge.DispatchTask(nmyswv, site + "/page", 1).run();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
        WebView view = nmyswv.webView;
        ShadowWebView shadow = shadowOf(view);
        assertEquals(site + "/page", shadow.getLastLoadedUrl());
        // The client is cast so its callbacks can be invoked directly with fake requests and
        // script results.
        NmyswvPageClient client = (NmyswvPageClient) shadow.getWebViewClient();

        // Count 0: a request for the video reloads it as the target page, count 1.
        assertNull(client.shouldInterceptRequest(view, request(site + "/play/5.html", new HashMap<>())));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, nmyswv.pageCount);
        assertEquals(site + "/play/5.html", nmyswv.path);
        // Count 1: another matching request is the play id with its headers, count 2.
        Map<String, String> playHeaders = Collections.singletonMap("Referer", site);
        client.shouldInterceptRequest(view, request(site + "/play/5/frame", playHeaders));
        assertEquals(2, nmyswv.pageCount);
        assertEquals(site + "/play/5/frame", nmyswv.playId);
        // The target finished without playlist entries: the play id loads with its headers.
        client.onPageFinished(view, nmyswv.path);
        // The shadow keeps the callback of the last evaluateJavascript call; answering it stands
        // in for the page's script result.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(site + "/play/5/frame", shadow.getLastLoadedUrl());
        assertEquals(playHeaders, shadow.getLastAdditionalHttpHeaders());
        // Loading the play id sets pageCount back from 2 to 1, so the next pass starts again at
        // the target-page step.
        assertEquals(1, nmyswv.pageCount);
        // With entries, the one at pageTotal is clicked, count 3; the next request reloads, count 4.
        nmyswv.pageTotal = 2;
        client.onPageFinished(view, nmyswv.path);
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("5");
        // The click is loaded into the view as a URL string, which is why the last loaded URL
        // carries the index taken from pageTotal, here 2.
        assertTrue(shadow.getLastLoadedUrl().contains("[2].click()"));
        assertEquals(3, nmyswv.pageCount);
        client.shouldInterceptRequest(view, request(site + "/play/5-2.html", new HashMap<>()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, nmyswv.pageCount);
        // Count 4: the player's source lands in currentUrl and the view is released.
        client.onPageFinished(view, nmyswv.path);
        // The result arrives JSON-quoted, and the stored URL has the quotes removed.
        shadow.getLastEvaluatedJavascriptCallback().onReceiveValue("\"http://v.example/x.m3u8\"");
        assertEquals("http://v.example/x.m3u8", Nmyswv.currentUrlOf(nmyswv));
        assertFalse(Nmyswv.runningOf(nmyswv));
        // Finishing releases the view: the field is nulled and the WebView destroyed.
        assertNull(nmyswv.webView);
        assertTrue(shadow.wasDestroyCalled());
    }

    @Test
    public void aContentCallReleasesTheSpidersWebViewOnTheMainThread() throws Exception {
        Nmyswv nmyswv = (Nmyswv) spider;
        // A WebView planted in the field stands for one left over from an earlier flow.
        WebView view = new WebView(app);
        nmyswv.webView = view;
        // The release happens on the main thread, which onWorker keeps idling, so it has finished
        // by the time the call returns.
        onWorker(() -> spider.searchContent("k", false));
        assertNull(nmyswv.webView);
        ShadowWebView shadow = shadowOf(view);
        // Releasing clears history and the cache including disk files, then pauses and destroys
        // the view.
        assertTrue(shadow.wasClearHistoryCalled() && shadow.didClearCacheIncludeDiskFiles());
        assertTrue(shadow.wasOnPauseCalled() && shadow.wasDestroyCalled());
    }
}
