/*
 * Gson-mapped holder of a single member_type string. fromJson2 never returns null, and log writes
 * the JSON form to the file named by the current session's config.
 */
package com.github.ralmelia.spider.merge;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public final class Member {
    @SerializedName("member_type")
    private String memberType;

    public static Member fromJson2(String json) {
        Member entity = new Gson().fromJson(json, Member.class);
        // Gson yields null for empty input, so an empty Member is returned instead.
        return entity == null ? new Member() : entity;
    }

    public Member log() {
        // The static field is read before the session is used
        int initState = SpiderSession.initState;
        SpiderUtils.writeFile(SpiderSession.current.config.getFile(), this.toString());
        return this;
    }

    public String getMemberType() {
        // Null and empty values both read as "".
        return TextUtils.isEmpty(this.memberType) ? "" : this.memberType;
    }

    public Member clearMemberType() {
        this.memberType = "";
        return this;
    }

    public String toString() {
        return new Gson().toJson(this);
    }
}
