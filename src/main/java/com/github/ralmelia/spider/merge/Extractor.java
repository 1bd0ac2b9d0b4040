/*
 * A contract only: implementations decide what accepts, the extract overloads and the fetch
 * methods return, and attach is handed an Android Context.
 */
package com.github.ralmelia.spider.merge;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/** Extracts texts, lists and files from a source it is attached to. */
public interface Extractor {

    boolean accepts(String text);

    void attach(Context context);

    String extract(String text);

    String extract(String[] args);

    String extract(String[] path, String defaultValue);

    List fetchAll(String[] args);

    String fetchText(String text);

    String fetchWithFlag(String text, boolean flag);

    File getFile();

    HashMap getHeaders();
}
