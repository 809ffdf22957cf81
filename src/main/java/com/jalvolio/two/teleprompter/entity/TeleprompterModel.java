/*
 * Teleprompter script record stored through LitePal and also Serializable. The static finders
 * filter on folderId and sort by lastUpdateTime, newest first. A folderId of 0 marks a record that
 * belongs to no folder. getInFolderSize counts the records whose folderId equals this record's id,
 * so one record can act as the folder of others.
 */
package com.jalvolio.two.teleprompter.entity;

import java.io.Serializable;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class TeleprompterModel extends LitePalSupport implements Serializable {
    private long id;
    private int type;
    private String content;
    private String createTime;
    /**
     * 0 means the record is in no folder; findNotInFolderAll matches exactly that value.
     */
    private long folderId;
    /**
     * Stored as text, so "desc" ordering compares strings. That follows time order only when every
     * value uses the same fixed-width format.
     */
    private String lastUpdateTime;
    private String title;

    /**
     * The id is bound as a string to the placeholder and the results come back ordered newest
     * update first.
     */
    public static List<TeleprompterModel> findInFolderAll(String folderId) {
        return LitePal.where("folderId=?", folderId).order("lastUpdateTime desc").find(TeleprompterModel.class);
    }

    public static List<TeleprompterModel> findNotInFolderAll() {
        return LitePal.where("folderId=0")
                .order("lastUpdateTime desc")
                .find(TeleprompterModel.class);
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getFolderId() {
        return folderId;
    }

    public long getId() {
        return id;
    }

    /**
     * Runs a count query on every call and adds a label suffix; for example, 3 matching records
     * give "3条台本".
     */
    public String getInFolderSize() {
        return LitePal.where("folderId=?", "" + id).count(TeleprompterModel.class) + "条台本";
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFolderId(long folderId) {
        this.folderId = folderId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
