/*
 * Tests the merge package's helper classes in plain JUnit without a Robolectric runner, so Init
 * receives an anonymous Application that answers only getFilesDir, getCacheDir and
 * getApplicationContext. initHost runs once for the class and points those at fresh temp folders,
 * which the file tests read back directly. The network tests use loopback servers on OS-chosen
 * ports: the JDK HttpServer serving fixed paths for the racer, and the package's own HttpServer
 * behind an AcceptLoop thread. Other tests map JSON through Gson, build small node trees by hand,
 * and check Reed–Solomon codewords algebraically.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.github.ralmelia.spider.Init;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class DataAndIoTest {
    /**
     * Text put in the URL fragment of the candidates the racer may pick.
     */
    private static final String MARK = "玩偶哥哥";
    /**
     * Temp folders for the app's files and cache dirs, shared by every test in the class.
     */
    private static File files;
    private static File cache;

    /** The host app stands in as an Application whose files and cache dirs are temp folders. */
    @BeforeClass
    public static void initHost() throws Exception {
        // New temp directories each run, so reading a name never written gives empty text rather
        // than a stale file.
        files = Files.createTempDirectory("files").toFile();
        cache = Files.createTempDirectory("cache").toFile();
        Init.init(new Application() {
            @Override
            public File getFilesDir() {
                return files;
            }

            @Override
            public File getCacheDir() {
                return cache;
            }

            @Override
            public android.content.Context getApplicationContext() {
                // Returning itself keeps code that asks for the application context on these
                // overridden directories.
                return this;
            }
        });
    }

    private static CloudFile file(String json) {
        // Builds a CloudFile straight from JSON, so the JSON keys must match its serialized field
        // names.
        return new Gson().fromJson(json, CloudFile.class);
    }

    @Test
    public void cloudFileGivesItsDisplayName() {
        // Traces the naming: the parent "S1" becomes a bracketed tag, 3145728 bytes = 3 × 1024 ×
        // 1024 becomes [3MB], and the name loses its "+" and the "&#39;" entity.
        assertEquals("[S1] [3MB] Ep01.mkv", file("{\"file_name\":\"Ep+01&#39;.mkv\",\"parent\":\"S1\",\"size\":3145728}").getDisplayName());
    }

    @Test
    public void cloudFileSizeTagAndParentRules() {
        // 500 bytes is shown with a B unit, and no parent tag appears when parent is absent.
        assertEquals("[500B] a", file("{\"file_name\":\"a\",\"size\":500}").getDisplayName());
        // Under 500 there is no tag, yet its separator stays; "<n>集" is cut from the parent tag.
        assertEquals("[第]  a", file("{\"file_name\":\"a\",\"parent\":\"第12集\",\"size\":499}").getDisplayName());
        // Size 0 gives an empty size text.
        assertEquals("", file("{\"size\":0}").getSizeText());
        try {
            // JSON without a size makes getDisplayName throw NullPointerException, which this test
            // expects.
            file("{\"file_name\":\"a\"}").getDisplayName();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void vodInfoMapsItsJsonKeys() {
        // The "$$$" separator is kept as is by the getter, not split into parts.
        VodInfo vod = new Gson().fromJson("{\"vod_play_from\":\"a$$$b\",\"vod_play_url\":\"u1\"}", VodInfo.class);
        assertEquals("a$$$b", vod.getPlayFrom());
        assertEquals("u1", vod.getPlayUrl());
    }

    @Test
    public void memberWritesItselfToTheSessionConfigFile() throws Exception {
        Member member = Member.fromJson2("{\"member_type\":\"vip\"}");
        assertEquals("vip", member.getMemberType());
        // clearMemberType's result is chained into log(), which writes the member's JSON to
        // config.json under the files dir.
        member.clearMemberType().log();
        assertEquals("{\"member_type\":\"\"}", SpiderUtils.readFile(new File(files, "config.json")));
        // An empty string parses to a member whose type is empty rather than null.
        assertEquals("", Member.fromJson2("").getMemberType());
    }

    @Test
    public void spiderUtilsWritesAndReadsAppFiles() throws Exception {
        // The write and read round trip turns CRLF into LF and drops one trailing newline:
        // "a\r\nb\n" reads back as "a\nb", and "x\n\n" as "x\n".
        SpiderUtils.writeFile(SpiderUtils.filesFile("f.txt"), "a\r\nb\n");
        assertEquals("a\nb", SpiderUtils.readFile(new File(files, "f.txt")));
        SpiderUtils.writeFile(SpiderUtils.cacheFile("c.txt"), "x\n\n");
        assertEquals("x\n", SpiderUtils.readFile(new File(cache, "c.txt")));
        // A file that does not exist reads as empty text, not an exception.
        assertEquals("", SpiderUtils.readFile(new File(files, "missing")));
        JSONArray classes = new JSONArray();
        JSONArray vods = new JSONArray();
        SpiderUtils.addType("1", "Film", classes);
        SpiderUtils.addVod("v", "n", "p", "r", vods);
        assertEquals("{\"type_id\":\"1\",\"type_name\":\"Film\"}", classes.get(0).toString());
        assertEquals("r", vods.getJSONObject(0).getString("vod_remarks"));
        JSONObject page = new JSONObject();
        // A first argument of 3 gives limit 3 and a pagecount of Integer.MAX_VALUE; a first
        // argument of 0 gives a total of 0.
        SpiderUtils.fillPage(3, vods, page, "2");
        assertEquals(Integer.MAX_VALUE, page.getInt("pagecount"));
        assertEquals(3, page.getInt("limit"));
        SpiderUtils.fillPage(0, vods, page, "3");
        assertEquals(0, page.getInt("total"));
    }

    @Test
    public void awaitResultKeepsWaitingThroughAnInterrupt() throws Exception {
        // Completes after 100 ms on the delayed executor, so awaitResult is already waiting when
        // the value arrives.
        CompletableFuture<String> future = CompletableFuture.supplyAsync(() -> "done", CompletableFuture.delayedExecutor(100, TimeUnit.MILLISECONDS));
        // With the interrupt flag set before the wait, awaitResult must still return the value and
        // leave the flag set; Thread.interrupted both checks and clears it for the next step.
        Thread.currentThread().interrupt();
        assertEquals("done", SpiderUtils.awaitResult(future));
        assertTrue(Thread.interrupted());
        // A failed future surfaces as ExecutionException, and the interrupt flag is restored on
        // that path too.
        CompletableFuture<String> failed = new CompletableFuture<>();
        failed.completeExceptionally(new IllegalStateException());
        Thread.currentThread().interrupt();
        try {
            SpiderUtils.awaitResult(failed);
            fail();
        } catch (ExecutionException expected) {
            assertTrue(Thread.interrupted());
        }
    }

    /**
     * Builds a session with its start offset, limit and a latch of the given count, which
     * DownloadTask waits on.
     */
    private static SpiderSession session(long startBytes, long limit, int latch) {
        SpiderSession session = new SpiderSession();
        session.startBytes = startBytes;
        session.limit = limit;
        session.latch = new CountDownLatch(latch);
        return session;
    }

    @Test
    public void downloadTaskStoresItsRangeAndArgsThenWaitsOnTheLatch() throws Exception {
        SpiderSession session = session(100, 10, 1);
        HashMap params = new HashMap();
        Thread thread = new Thread(new DownloadTask(session, 5L, params, 99L));
        thread.start();
        // Polls for up to 5 s until the thread blocks on the latch, then checks what it recorded
        // before waiting.
        for (int i = 0; i < 500 && thread.getState() != Thread.State.WAITING; i++) {
            Thread.sleep(10);
        }
        assertTrue(thread.isAlive());
        // Before waiting, the task has stored its session and params under its id in pending and
        // enabled the session.
        assertArrayEquals(new Object[]{session, params}, session.pending.get(5L));
        assertTrue(session.enabled);
        session.latch.countDown();
        thread.join(5000);
        assertFalse(thread.isAlive());
        // Entry: prefix (6 chars), key, separator (1 char), then the value while start - 1 - key > limit.
        String entry = (String) params.values().iterator().next();
        // With start 100, key 5 and limit 10, 100 - 1 - 5 = 94 > 10, so the value is kept: 6 + 1 +
        // 1 + 2 = 10 characters.
        assertEquals(10, entry.length());
        assertTrue(entry.charAt(6) == '5' && entry.endsWith("99"));
        // With limit 94, 94 > 94 is false, so the value is left off and only prefix, key and
        // separator remain (8 characters); the latch is already zero, so this run does not block,
        // and the single entry shows the second run replaced the first.
        session.limit = 94;
        new DownloadTask(session, 5L, params, 99L).run();
        assertEquals(1, params.size());
        assertEquals(entry.substring(0, 8), params.values().iterator().next());
    }

    @Test
    public void downloadTaskWrapsItsFailures() {
        SpiderSession session = session(0, 0, 1);
        try {
            // A null id fails with NullPointerException, which run rethrows wrapped in a
            // RuntimeException.
            new DownloadTask(session, null, new HashMap(), 1L).run();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof NullPointerException);
        }
        // An interrupt pending before run makes the latch wait throw InterruptedException, wrapped
        // the same way; the id was stored in pending before the wait.
        Thread.currentThread().interrupt();
        try {
            new DownloadTask(session, 7L, new HashMap(), 1L).run();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof InterruptedException);
            assertTrue(session.pending.containsKey(7L));
        }
    }

    @Test
    public void racerKeepsTheFirstMarkedUrlThatAnswers() throws Exception {
        com.sun.net.httpserver.HttpServer web = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ExecutorService pool = Executors.newCachedThreadPool();
        // A cached pool lets the slow handler sleep without holding up the other requests.
        web.setExecutor(pool);
        web.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                // /slow answers after 800 ms; every other path answers at once with its own path
                // as the body, and /missing with status 404.
                Thread.sleep(path.equals("/slow") ? 800 : 0);
            } catch (InterruptedException ignored) {
            }
            byte[] body = path.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        web.start();
        String base = "http://127.0.0.1:" + web.getAddress().getPort();
        try {
            // winner is static, so it is cleared first to keep a value from another run from
            // passing the check.
            ParallelRacer.winner = null;
            // The fragment marks a URL without being sent; /missing fails, /a is unmarked.
            new ParallelRacer().race(new String[]{base + "/slow#" + MARK, base + "/a", base + "/missing#" + MARK, base + "/b#" + MARK});
            // /slow is marked but late, /missing is marked but answers 404, and /a is unmarked, so
            // "/b" wins.
            assertEquals("/b", ParallelRacer.winner);
        } finally {
            web.stop(0);
            pool.shutdownNow();
        }
        try {
            // An empty candidate list is rejected with IllegalArgumentException.
            new ParallelRacer().race(new String[0]);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void acceptLoopAnswersEachLoopbackClient() throws Exception {
        // The package's own HttpServer; port 0 asks for any free port.
        HttpServer server = new HttpServer("127.0.0.1", 0);
        AcceptLoop loop = new AcceptLoop(server);
        Thread thread = new Thread(loop);
        thread.start();
        // Polls for up to 5 s until the loop has bound its socket before reading the port.
        for (int i = 0; i < 500 && !loop.isBound(); i++) {
            Thread.sleep(10);
        }
        int port = server.getServerSocket().getLocalPort();
        // A client that leaves without a request does not stop the loop.
        new Socket("127.0.0.1", port).close();
        try (Socket client = new Socket("127.0.0.1", port)) {
            OutputStream out = client.getOutputStream();
            // A minimal HTTP/1.1 GET; ISO-8859-1 maps each character to exactly one byte.
            out.write("GET / HTTP/1.1\r\nHost: x\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            InputStream in = client.getInputStream();
            // readAllBytes returns only once the server closes the connection, so the whole answer
            // is read; "/" gets a 404.
            String answer = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(answer.startsWith("HTTP/1.1 404 "));
        }
        // A second server on the port already in use cannot bind, so run returns at once and keeps
        // the BindException.
        AcceptLoop taken = new AcceptLoop(new HttpServer("127.0.0.1", port));
        taken.run();
        assertFalse(taken.isBound());
        assertTrue(taken.getBindError() instanceof BindException);
        // Closing the first server's socket makes its blocked accept fail, which ends the loop
        // thread.
        server.getServerSocket().close();
        thread.join(5000);
        assertFalse(thread.isAlive());
    }

    /**
     * Evaluates the codeword as a polynomial at x by Horner's rule, with the first element as the
     * highest power and addition in the field done by XOR.
     */
    private static int valueAt(GaloisField field, int[] codeword, int x) {
        int value = 0;
        for (int c : codeword) {
            value = field.multiply(value, x) ^ c;
        }
        return value;
    }

    @Test
    public void reedSolomonCheckSymbolsVanishAtTheGeneratorRoots() {
        // Encoding must leave the codeword zero at exp(0) through exp(ec - 1), which the loop
        // checks for two check-symbol counts.
        GaloisField field = new GaloisField(0x11D, 256, 0);
        ReedSolomonEncoder encoder = new ReedSolomonEncoder(field);
        for (int ec : new int[]{10, 5}) {
            // copyOf pads the 12 data symbols with ec zero slots, which encode fills in place.
            int[] codeword = Arrays.copyOf(new int[]{32, 91, 11, 120, 209, 114, 220, 77, 67, 64, 236, 17}, 12 + ec);
            encoder.encode(codeword, ec);
            for (int i = 0; i < ec; i++) {
                assertEquals(0, valueAt(field, codeword, field.exp(i)));
            }
        }
        // Zero data leaves a one-term remainder, so the rest of the slots are padded with zeros.
        int[] zeros = {0, 0, 7, 7, 7};
        // Two zero data symbols and three check slots that held 7: every slot comes out 0.
        encoder.encode(zeros, 3);
        assertArrayEquals(new int[5], zeros);
    }

    @Test
    public void reedSolomonRejectsMissingCheckOrDataBytes() {
        ReedSolomonEncoder encoder = new ReedSolomonEncoder(new GaloisField(0x11D, 256, 0));
        for (int ec : new int[]{0, 2}) {
            try {
                // ec 0 is rejected first; with ec 2, an array of length 2 leaves no room for data.
                encoder.encode(new int[2], ec);
                fail();
            } catch (IllegalArgumentException e) {
                assertEquals(ec == 0 ? "No error correction bytes" : "No data bytes provided", e.getMessage());
            }
        }
    }

    @Test
    public void nodeCollectorKeepsAcceptedElementsInDocumentOrder() {
        // Each constructor attaches the node to its parent: root holds a and b, and a holds a1 and
        // a TreeNode.
        ElementNode root = new ElementNode(null);
        ElementNode a = new ElementNode(root);
        ElementNode a1 = new ElementNode(a);
        new TreeNode(a);
        ElementNode b = new ElementNode(root);
        NodeFilter notRoot = (r, e) -> e != r;
        // The result is in depth-first pre-order, a, a1, b, and leaves out the TreeNode, so only
        // element nodes are collected.
        assertEquals(Arrays.asList(a, a1, b), NodeCollector.collect(notRoot, root));
        // The walk stays inside the given root's subtree.
        assertEquals(Arrays.asList(a1), NodeCollector.collect(notRoot, a));
    }

    @Test
    public void dialogClickReachesOwnerAndDismissReachesHolderOrEntries() {
        int[] hits = new int[2];
        // The dialog may be null, and -1 is the positive-button code; the owner runs once.
        new DialogClickListener(() -> hits[0]++).onClick(null, -1);
        new DismissHandler((DialogHolder) () -> hits[1]++, 0).onDismiss(null);
        assertArrayEquals(new int[]{1, 1}, hits);
        EntryMap entries = new EntryMap();
        entries.put("k", "v");
        // Mode 3 treats its target as an EntryMap and clears it on dismiss.
        new DismissHandler(entries, 3).onDismiss(null);
        assertTrue(entries.isEmpty());
        try {
            // Mode 0 casts its target to DialogHolder, so an EntryMap there throws
            // ClassCastException.
            new DismissHandler(entries, 0).onDismiss(null);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
