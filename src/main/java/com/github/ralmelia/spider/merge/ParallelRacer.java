/*
 * Fetches several URLs concurrently with one pool thread per URL and takes results in completion
 * order. The first completed result whose URL contains a fixed marker string becomes the shared
 * static winner body, after which the remaining results are no longer awaited.
 */
package com.github.ralmelia.spider.merge;

import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class ParallelRacer {
    /**
     * Keeps its previous value when no result matches.
     */
    public static String winner;

    public final void race(String[] urls) {
        // An empty array makes newFixedThreadPool throw IllegalArgumentException.
        ExecutorService executor = Executors.newFixedThreadPool(urls.length);
        ExecutorCompletionService completionService = new ExecutorCompletionService(executor);
        for (String url : urls) {
            completionService.submit(new UrlFetcher(this, url));
        }
        // take blocks until the next fetch completes; a failed fetch is printed and still counts
        // as one of the urls.length results.
        for (int i = 0; i < urls.length; i++) {
            try {
                Future future = completionService.take();
                RaceResult raceResult = (RaceResult) future.get();
                if (raceResult.getUrl().contains("玩偶哥哥")) {
                    winner = raceResult.getBody();
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // shutdown lets running fetches finish but neither waits for them nor interrupts them.
        executor.shutdown();
    }

    static final class RaceResult {
        private String body;
        private String url;

        public RaceResult(String body, String url) {
            this.body = body;
            this.url = url;
        }

        public final String getBody() {
            return this.body;
        }

        public final String getUrl() {
            return this.url;
        }
    }
}
