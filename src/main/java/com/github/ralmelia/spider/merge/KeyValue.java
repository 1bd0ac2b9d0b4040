/*
 * Public final fields type_id and type_name, set once by the constructor from typeId and typeName.
 */
package com.github.ralmelia.spider.merge;

/**
 * A category of the home page: its id and its name.
 */
public class KeyValue {

    public final String type_id;
    public final String type_name;

    public KeyValue(String typeId, String typeName) {
        this.type_id = typeId;
        this.type_name = typeName;
    }
}
