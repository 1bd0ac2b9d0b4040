package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.LatchSource;
import com.github.ralmelia.parser.RunFlag;
import com.github.ralmelia.parser.StringDecodeHelper;
import com.github.ralmelia.parser.TextAppender;
import com.github.ralmelia.spider.ArgsBuilder;
import com.github.ralmelia.spider.EnabledState;
import com.github.ralmelia.spider.LatchWaiter;
import com.github.ralmelia.spider.LimitFlag;
import com.github.ralmelia.spider.LongHelper;
import com.github.ralmelia.spider.ParamUtil;
import com.github.ralmelia.spider.TextDecoder;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Runnable that builds one parameter entry for a session, stores the built arguments in the
 * session's pending map under its key, then blocks on the session's latch.
 */
final class DownloadTask implements Runnable {

    private static final short[] codeTable = {327, 2273, 2298, 2295, 2278, 2288, 2238, 2000, 2019, 2028, 2021, 2023};

    final SpiderSession session;
    final Long key;
    final HashMap params;
    final Long value;

    DownloadTask(SpiderSession session, Long key, HashMap params, Long value) {
        this.session = session;
        this.key = key;
        this.params = params;
        this.value = value;
        int flag = LongHelper.flag();
        if (flag >= 0) {
            long parsed = Long.parseLong(StringDecodeHelper.hexXorDecode("Aj1X8oJ9y"));
            System.out.println(parsed);
        }
    }

    /**
     * Each static accessor returns its field only when its flag check passes, and null (or 0 for
     * the long getters) otherwise.
     */
    public static Long getValue(Object task) {
        int flag = ArgsBuilder.flag();
        if (flag > 0) {
            return ((DownloadTask) task).value;
        }
        return null;
    }

    public static HashMap getParams(Object task) {
        int flag = ShortTextCodec.flag();
        if (flag >= 0) {
            return ((DownloadTask) task).params;
        }
        return null;
    }

    public static short[] getCodeTable() {
        int flag = ParamUtil.flag();
        if (flag >= 0) {
            return codeTable;
        }
        return null;
    }

    public static long startBytesOf(Object session) {
        int flag = TextDecoder.flag();
        if (flag < 0) {
            return SpiderSession.accessStartBytes((SpiderSession) session);
        }
        return 0L;
    }

    public static SpiderSession getSession(Object task) {
        int flag = SessionFlag.value();
        if (flag <= 0) {
            return ((DownloadTask) task).session;
        }
        return null;
    }

    public static Long getKey(Object task) {
        int flag = KeyFlag.value();
        if (flag >= 0) {
            return ((DownloadTask) task).key;
        }
        return null;
    }

    public static long limitOf(Object session) {
        int flag = LimitFlag.value();
        if (flag > 0) {
            return SpiderSession.accessLimit((SpiderSession) session);
        }
        return 0L;
    }

    @Override
    public final void run() {
        long startBytes;
        long keyValue;
        long limit;
        // run() cannot throw checked exceptions, so failures here are rethrown wrapped in
        // RuntimeException.
        try {
            startBytes = startBytesOf(getSession(this));
            keyValue = LongHelper.unbox(getKey(this));
            limit = limitOf(getSession(this));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The three strings are read from consecutive slices of codeTable: 1 entry from 0, 6 from
        // 1 and 5 from 7, so 1 + 6 + 5 covers all 12 entries.
        String separator = StringDecodeHelper.decode(getCodeTable(), 0, 1, 362);
        String prefix = StringDecodeHelper.decode(getCodeTable(), 1, 6, 2179);
        String paramKey = StringDecodeHelper.decode(getCodeTable(), 7, 5, 1922);
        try {
            getSession(this).enabled = EnabledState.current();
            // Any earlier entry under paramKey is dropped before the rebuilt one is stored under
            // the same key.
            ParamUtil.removeKey(getParams(this), paramKey);
            HashMap hashMap = getParams(this);
            StringBuilder builder = new StringBuilder();
            TextAppender.appendText(builder, prefix);
            ShortTextCodec.appendValue(builder, getKey(this));
            TextAppender.appendText(builder, separator);
            // Equivalent to startBytes - 1 - keyValue > limit
            if (13L + startBytes - 1L - 13L + 6L - keyValue - 6L > limit) {
                // When the check fails, the entry ends at the separator with no value after it.
                ShortTextCodec.appendValue(builder, getValue(this));
            }
            MapUtil.put(hashMap, paramKey, BuilderUtil.asString(builder));
            Object[] args = ArgsBuilder.buildArgs(getSession(this), getParams(this));
            // The arguments are stored before the wait, so they are already in the pending map
            // while this thread blocks.
            MapUtil.put(MapUtil.pendingOf(getSession(this)), ParamUtil.boxLong(LongHelper.unbox(getKey(this))), args);
            CountDownLatch countDownLatch = LatchSource.latchOf(getSession(this));
            LatchWaiter.await(countDownLatch);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int runFlag = RunFlag.value();
        if (runFlag >= 0) {
            Float parsed = Float.valueOf(StringDecodeHelper.hexXorDecode("zj0hrtJprxcQFzLqO5"));
            System.out.println(parsed);
        }
    }

}
