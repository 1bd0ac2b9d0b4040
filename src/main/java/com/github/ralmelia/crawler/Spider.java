/*
 * Base class whose content methods all answer with an empty string until a subclass overrides
 * them. init stores the application context through Init. The two-argument init ignores its extra
 * text and runs the one-argument form.
 */
package com.github.ralmelia.crawler;

import android.content.Context;

import com.github.ralmelia.spider.Init;

import java.util.HashMap;
import java.util.List;

/**
 * The host app's contract: it creates a spider through this type, calls init once and then the
 * content calls on worker threads. A spider overrides the calls it answers.
 */
public abstract class Spider {

    public void init(Context context) {
        Init.init(context);
    }

    /**
     * The extend text is dropped here; a spider that needs it overrides this form.
     */
    public void init(Context context, String extend) {
        init(context);
    }

    public String homeContent(boolean filter) {
        return "";
    }

    public String categoryContent(String tid, String pg, boolean filter, HashMap<String, String> extend) {
        return "";
    }

    public String detailContent(List<String> ids) {
        return "";
    }

    public String searchContent(String key, boolean quick) {
        return "";
    }

    public String playerContent(String flag, String id, List<String> vipFlags) {
        return "";
    }
}
