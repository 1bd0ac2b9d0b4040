/*
 * Gson-mapped entry for a shared cloud-drive file or folder, with fields named by JSON keys such
 * as file_name and fid. The list field holds nested child entries. Getters return "" or an empty
 * list instead of null. The display getters join a bracketed parent tag, an optional size tag and
 * a cleaned file name with spaces.
 */
package com.github.ralmelia.spider.merge;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CloudFile {

    @SerializedName("file_name")
    private String fileName;
    @SerializedName("fid")
    private String fid;
    @SerializedName("file_type")
    private String fileType;
    @SerializedName("share_fid_token")
    private String shareFidToken;
    @SerializedName("stoken")
    private String stoken;
    @SerializedName("title")
    private String title;
    @SerializedName("obj_category")
    private String objCategory;
    @SerializedName("parent")
    private String parent;
    @SerializedName("size")
    private Long size;
    @SerializedName("file_extension")
    private String fileExtension;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("list")
    private List<CloudFile> list;

    /**
     * Sets only fid, so size stays null until Gson fills it; getDisplayName and getSizeText unbox
     * size and need it present.
     */
    public CloudFile(String fid) {
        this.fid = fid;
    }

    public final String getFid() {
        return TextUtils.isEmpty(this.fid) ? "" : this.fid;
    }

    public final CloudFile setParent(String parent) {
        this.parent = parent;
        return this;
    }

    public final String getCleanFileName() {
        // Strips the "&#39;" entity, plus signs and "@@@" markers, then trims. A missing name
        // gives "".
        return !TextUtils.isEmpty(this.fileName) ? this.fileName.replaceAll("&#39;", "").replace("+", "").replace("@@@", "").trim() : "";
    }

    public final String getParentTag() {
        // Wraps the parent in brackets, for example parent "Show" gives "[Show]"; an empty parent
        // gives "".
        return TextUtils.isEmpty(this.parent) ? "" : TextJoiner.join(StringBuilders.builderOf("["), this.parent, "]");
    }

    /**
     * Removes digit runs followed by 集 from the tag and adds a size tag only when size is at least
     * 500. For parent "S 12集", size 100 and name "a.mp4", the parts "[S ]", "" and "a.mp4" join to
     * "[S ]  a.mp4"; trim removes only the outer spaces.
     */
    public final String getDisplayName() {
        return TextUtils.join(" ", Arrays.asList(getParentTag().replaceAll("\\d+集", ""), this.size.longValue() >= 500 ? StringBuilders.builderOf("[").append(FormatUtil.formatSize(this.size.longValue())).append("]").toString() : "", getCleanFileName())).trim();
    }

    /**
     * Same as getDisplayName but without the size tag.
     */
    public final String getShortTitle() {
        return TextUtils.join(" ", Arrays.asList(getParentTag().replaceAll("\\d+集", ""), getCleanFileName())).trim();
    }

    public final String getFileType() {
        return TextUtils.isEmpty(this.fileType) ? "" : this.fileType;
    }

    public final String getShareFidToken() {
        return TextUtils.isEmpty(this.shareFidToken) ? "" : this.shareFidToken;
    }

    public final String getObjCategory() {
        return TextUtils.isEmpty(this.objCategory) ? "" : this.objCategory;
    }

    public final List<CloudFile> getList() {
        // Returns the parsed list itself, so changes made by the caller reach this object.
        return this.list == null ? Collections.emptyList() : this.list;
    }

    public final String getSizeText() {
        // A size of 0 gives ""; any other size gives its decimal digits, for example 2048 gives
        // "2048".
        return this.size.longValue() == 0L ? "" : String.valueOf(this.size);
    }
}
