/*
 * Mutable video record whose public fields are named as the host reads them. Setters and load each
 * write a single field, and apply builds up the remarks.
 */
package com.github.ralmelia.spider.merge;

/**
 * A video entry of a list or a detail page, with the field names the host reads.
 */
public class VideoDetail {

    public String vod_id;
    public String vod_name;
    public String vod_pic;
    public String vod_remarks;
    public String vod_director;
    public String vod_content;
    public String vod_play_from;
    public String vod_play_url;

    public void setId(String id) {
        this.vod_id = id;
    }

    public void setName(String name) {
        this.vod_name = name;
    }

    public void setPic(String pic) {
        this.vod_pic = pic;
    }

    public void setDesc(String desc) {
        // Writes vod_remarks, the same field apply appends to, so a later setDesc replaces any
        // parts appended before it.
        this.vod_remarks = desc;
    }

    public void setDirector(String director) {
        this.vod_director = director;
    }

    public void setContent(String content) {
        this.vod_content = content;
    }

    public void setPlayFrom(String playFrom) {
        this.vod_play_from = playFrom;
    }

    public void setPlayUrl(String playUrl) {
        this.vod_play_url = playUrl;
    }

    /**
     * Appends one info part to the remarks, separated by a space; an empty part adds nothing.
     */
    public void apply(String info) {
        if (info != null && !info.isEmpty()) {
            // For example, apply("HD") on null remarks gives "HD", and then apply("EP1") gives "HD
            // EP1".
            this.vod_remarks = vod_remarks == null ? info : vod_remarks + " " + info;
        }
    }

    /**
     * Points the entry at the detail link it was loaded from.
     */
    public void load(String link) {
        // Sets vod_id, just as setId does.
        this.vod_id = link;
    }
}
