/*
 * Drives a spider as the host app does, inside Robolectric. main passes the command-line arguments
 * through a system property into a JUnit run. host reads them back and may override the spider's
 * static site address by reflection. It then calls init and submits each content call to one
 * worker thread. While a call runs, the main thread pumps the Android main looper, and each result
 * or failure is printed.
 */
package com.github.ralmelia.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.Nmyswv;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Does the host app's part, with Robolectric standing in for Android: creates the spider through
 * the Spider type, calls init(context, extend) and then each content call on a worker thread,
 * and prints each result. Not a test of the suite; run it with the README's example command:
 * HostExample EXTEND CALL..., where a CALL is home, category|TID|PG, detail|ID, search|KEY or
 * player|FLAG|ID. With -Dexample.site=URL the spider's site address is set to URL first, as init
 * would set it from extend, so that a local server can answer.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    public static void main(String[] args) {
        // JUnitCore can't hand arguments to a test method, so they travel joined by newlines in a
        // system property.
        System.setProperty("host.example.args", String.join("\n", args));
        // The exit code is 0 only when the run succeeded, and 1 otherwise.
        System.exit(JUnitCore.runClasses(HostExample.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void host() throws Exception {
        // With no arguments the property is empty and the split yields [""], so args[0] is an
        // empty extend.
        String[] args = System.getProperty("host.example.args", "").split("\n");
        String site = System.getProperty("example.site");
        if (site != null) {
            // host is static, so set takes null as the instance; it is set before the spider is
            // created and initialised.
            Field host = Nmyswv.class.getDeclaredField("host");
            host.setAccessible(true);
            host.set(null, site);
        }
        Spider spider = new Nmyswv();
        spider.init(RuntimeEnvironment.getApplication(), args[0]);
        // One worker thread runs the calls one at a time, in argument order.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        for (String call : Arrays.copyOfRange(args, 1, args.length)) {
            // The -1 limit keeps empty trailing parts: "category|1|" splits into ["category", "1",
            // ""]. A missing part is read only when the job runs, so its
            // ArrayIndexOutOfBoundsException is printed as a failure.
            String[] part = call.split("\\|", -1);
            Callable<String> job;
            switch (part[0]) {
                case "home":
                    job = () -> spider.homeContent(true);
                    break;
                case "category":
                    job = () -> spider.categoryContent(part[1], part[2], true, new HashMap<>());
                    break;
                case "detail":
                    job = () -> spider.detailContent(Arrays.asList(part[1]));
                    break;
                case "search":
                    job = () -> spider.searchContent(part[1], false);
                    break;
                case "player":
                    job = () -> spider.playerContent(part[1], part[2], new ArrayList<>());
                    break;
                default:
                    throw new IllegalArgumentException("unknown call: " + call);
            }
            Future<String> result = worker.submit(job);
            // The main looper runs here, as the host's main thread would, until the call ends; its
            // clock moves on by the time waited, so a delayed post runs once its time has come.
            while (!result.isDone()) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            }
            try {
                System.out.println(part[0] + ": " + result.get());
            } catch (ExecutionException e) {
                System.out.println(part[0] + " failed: " + e.getCause());
            }
        }
        worker.shutdown();
    }
}
