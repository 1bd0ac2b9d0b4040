/*
 * Callable that fetches one URL's body and returns it paired with that URL, so whoever collects
 * the results knows where each came from.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.Callable;

/** Fetches one URL for ParallelRacer: the body, with the URL it came from. */
final class UrlFetcher implements Callable<ParallelRacer.RaceResult> {
    private final String url;

    UrlFetcher(ParallelRacer racer, String url) {
        this.url = url;
    }

    /** A connection failure or an error status throws, so the racer skips this URL. */
    @Override
    public ParallelRacer.RaceResult call() throws IOException {
        return new ParallelRacer.RaceResult(SpiderUtils.readStream(new URL(url).openStream()), url);
    }
}
