/*
 * Gson-mapped video entry whose fields serialize under the vod_* keys, plus type_name and style.
 * It is filled through its constructors and setters, and only the play URL and play source can be
 * read back. Gson omits null fields by default, so any field never set is absent from the JSON.
 */
package com.github.ralmelia.spider.merge;

import com.google.gson.annotations.SerializedName;

public final class VodInfo {
    @SerializedName("type_name")
    private String typeName;

    @SerializedName("vod_content")
    private String content;

    @SerializedName("vod_play_url")
    private String playUrl;

    @SerializedName("vod_play_from")
    private String playFrom;

    @SerializedName("vod_id")
    private String vodId;

    @SerializedName("vod_name")
    private String name;

    @SerializedName("vod_pic")
    private String pic;

    @SerializedName("vod_remarks")
    private String remarks;

    @SerializedName("vod_tag")
    private String tag;

    @SerializedName("vod_area")
    private String area;

    @SerializedName("vod_year")
    private String year;

    @SerializedName("vod_director")
    private String director;

    @SerializedName("vod_actor")
    private String actor;

    @SerializedName("style")
    private Style style;

    public VodInfo(String vodId, String name, String pic, String remarks) {
        this.vodId = vodId;
        this.name = name;
        this.pic = pic;
        this.remarks = remarks;
    }

    /**
     * Marks the entry's tag as "folder" when existsFolder is true and as "file" otherwise.
     */
    public VodInfo(String vodId, String name, String pic, String remarks, boolean existsFolder) {
        this.vodId = vodId;
        this.name = name;
        this.pic = pic;
        this.remarks = remarks;
        this.tag = existsFolder ? "folder" : "file";
    }

    /**
     * Leaves every field null; Gson uses this constructor when deserializing.
     */
    public VodInfo() {
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * Nested style object with a type string and a ratio. It has no accessors, so its values come
     * only from Gson.
     */
    public static final class Style {
        @SerializedName("type")
        private String type;

        @SerializedName("ratio")
        private Float ratio;
    }

    public void setVodId(String VodId) {
        this.vodId = VodId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPlayFrom(String playFrom) {
        this.playFrom = playFrom;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPlayFrom() {
        return this.playFrom;
    }
}
