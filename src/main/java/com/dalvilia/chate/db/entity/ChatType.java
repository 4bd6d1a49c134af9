/*
 * Room entity and Gson model for one chat type, stored in the ChatType table with matching column
 * and JSON names; string fields start as empty strings rather than null.
 */
package com.dalvilia.chate.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * 将要缓存的数据  作为一个entity
 */
@Entity(tableName = "ChatType")
public class ChatType {
    /**
     * With autoGenerate, a value of 0 is treated as unset, so a freshly built object receives a
     * new id from SQLite on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordId;

    @ColumnInfo(name = "title")
    @SerializedName("title")
    public String title = "";

    @ColumnInfo(name = "subTitle")
    @SerializedName("subTitle")
    public String subTitle = "";

    @ColumnInfo(name = "system")
    @SerializedName("system")
    public String system = "";

    @ColumnInfo(name = "desc")
    @SerializedName("desc")
    public String desc = "";


    /**
     * Defaults to the object's creation time in epoch milliseconds; ChatTypeDao.observeAll sorts
     * on it descending, so the newest entries come first.
     */
    @ColumnInfo(name = "timeStamp")
    @SerializedName("timeStamp")
    public long timeStamp = System.currentTimeMillis();

}
