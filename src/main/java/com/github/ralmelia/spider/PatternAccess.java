/*
 * Compiles regular expressions, sorts a VideoDetail list by name in place, and reads the bundled
 * filters resource as UTF-8 text. All methods are static and keep no state.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.VideoDetail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Pattern compiling, the order of a video list and the filters file the plug-in ships.
 */
public class PatternAccess {

    public static Pattern compile(String regex) {
        return Pattern.compile(regex);
    }

    /** Sorts the videos by name; videos with the same name keep their page order. */
    public static void arrange(List<VideoDetail> list) {
        // Collections.sort is stable, which keeps equal names in page order. A null vod_name
        // throws NullPointerException from the comparator when it is compared.
        Collections.sort(list, Comparator.comparing((VideoDetail vod) -> vod.vod_name));
    }

    /** The text of the filters file, nmyswv/filters.json on the class path. */
    public static String filterJson() {
        // getResourceAsStream returns null when the resource is absent. The try block accepts a
        // null resource, but in.read then throws NullPointerException, not IOException.
        try (InputStream in = PatternAccess.class.getResourceAsStream("/nmyswv/filters.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream. The loop also stops on 0, which a blocking
            // stream returns only for an empty buffer.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A read failure is rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
