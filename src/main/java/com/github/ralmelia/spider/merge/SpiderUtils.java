/*
 * Static helpers for a spider: reading and writing text files, building paths in the app's files
 * and cache directories, building type, item and paging JSON, and waiting on a Future. The
 * writing, reading and JSON helpers log or print failures and return empty or partial results
 * instead of throwing, while awaitResult does throw.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.spider.Init;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SpiderUtils implements NodeUtil {
    public static void writeFile(File jar, String content) {
        // getBytes without a charset uses the platform default encoding.
        byte[] buf = content.getBytes();
        try (FileOutputStream fos = new FileOutputStream(jar)) {
            fos.write(buf);
            fos.flush();
            fos.close();
            try {
                // waitFor blocks until the chmod process ends; a failure here is printed and does
                // not undo the write.
                Runtime.getRuntime().exec("chmod 777 " + jar).waitFor();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File filesFile(String fileName) {
        return new File(Init.context().getFilesDir(), fileName);
    }

    public static File cacheFile(String fileName) {
        return new File(Init.context().getCacheDir(), fileName);
    }

    public static void addType(String id, String name, JSONArray classes) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type_id", id);
            jsonObject.put("type_name", name);
            // A copy parsed from the object's text is added, not jsonObject itself.
            classes.put(new JSONObject(jsonObject.toString()));
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
    }

    public static void addVod(String id, String name, String pic, String tag, JSONArray videos) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("vod_id", id);
            jsonObject.put("vod_name", name);
            jsonObject.put("vod_pic", pic);
            jsonObject.put("vod_remarks", tag);
            videos.put(jsonObject);
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
    }

    public static String readStream(InputStream is2) {
        // Lines are rejoined with \n, so \r\n or \r endings become \n. Closing the reader also
        // closes the given stream.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(is2))) {
            StringBuilder sb = new StringBuilder();
            while (true) {
                String line = br.readLine();
                if (line != null) {
                    sb.append(line);
                    sb.append("\n");
                } else {
                    br.close();
                    // Every line gets a trailing \n, so the last one is cut: input a\nb becomes
                    // a\nb\n and then a\nb, and an empty stream stays empty.
                    String content = sb.toString();
                    String helperText = SpiderHelper.TEXT;
                    // Drop the trailing line break
                    return content != null && content.length() > 1 ? content.substring(0, content.length() - 1) : content;
                }
            }
        } catch (Exception e) {
            // Any read error discards what was read and yields an empty string.
            return "";
        }
    }

    public static void fillPage(int pageCount, JSONArray videos, JSONObject result, String page) {
        try {
            result.put("page", page);
            // Any nonzero pageCount reports Integer.MAX_VALUE pages and items, with pageCount as
            // the limit; 0 reports zero for both.
            result.put("pagecount", pageCount == 0 ? 0 : Integer.MAX_VALUE);
            result.put("limit", pageCount);
            result.put("total", pageCount == 0 ? 0 : Integer.MAX_VALUE);
            result.put("list", videos);
        } catch (Exception e) {
            SpiderDebug.log(e);
        }
    }

    /**
     * Waits for the future, retrying get after each interrupt. It restores the thread's interrupt
     * flag before returning or rethrowing, so an interrupt is deferred, not lost.
     */
    public static Object awaitResult(Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object obj = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable e) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw e;
            }
        }
    }

    public static String readFile(File jar) {
        try {
            // A missing or unreadable file yields an empty string, and readStream closes the
            // stream.
            return readStream(new FileInputStream(jar));
        } catch (Exception e) {
            return "";
        }
    }

    @Override // com.github.ralmelia.spider.merge.NodeUtil
    public ResultCode getHandler(String procedure) {
        return ResultCodes.OK;
    }
}
