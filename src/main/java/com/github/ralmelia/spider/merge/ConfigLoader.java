/*
 * An abstract Edge subclass that also offers a static load(). load() returns a new empty
 * JSONObject on each call, so callers may change it without affecting one another.
 */
package com.github.ralmelia.spider.merge;

import org.json.JSONObject;

/**
 * An edge guarded by a predicate. load() gives the plug-in's config.
 */
public abstract class ConfigLoader extends Edge {

    protected ConfigLoader(Node node) {
        super(node);
    }

    /** No config source is bundled, so the config is empty. */
    public static JSONObject load() {
        return new JSONObject();
    }
}
