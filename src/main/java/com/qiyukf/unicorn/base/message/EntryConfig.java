/*
 * Holds the settings for a session entry as a mutable set of values. Callers fill it through
 * setters, since the class has no getters or other logic of its own. It extends CustomAttachment,
 * so it can be used wherever that type is expected. Each field carries a JsonKey annotation, and
 * that string, not the Java field name, is the key paired with the value; the class itself is
 * tagged with JsonField value 1. No setter checks its input, so an unset primitive stays 0 and an
 * unset object stays null.
 */
package com.qiyukf.unicorn.base.message;

import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;
import com.qiyukf.unicorn.ui.CustomAttachment;

@JsonField(value = 1)
public class EntryConfig extends CustomAttachment {

    /**
     * Key strings do not always match field names, as with entryId and entryid, so renaming a
     * field keeps its key, while editing the annotation string changes it.
     */
    @JsonKey(value = "entryid")
    private long entryId;

    @JsonKey(value = "level")
    private int level;

    @JsonKey(value = "robotShuntSwitch")
    private int robotShuntSwitch;

    /**
     * 指定机器人ID
     */
    @JsonKey(value = "robotId")
    private long robotId;


    @JsonKey(value = "videoVersion")
    private int videoVersion;

    @JsonKey(value = "phoneModel")
    private String phoneModel;

    @JsonKey(value = "qtype")
    private long qtype;

    @JsonKey(value = "version")
    private int version;

    @JsonKey(value = "bundleid")
    private String bundleId;

    @JsonKey(value = "staffid")
    private long staffId;

    @JsonKey(value = "spkf")
    private int spkf;

    @JsonKey(value = "shuntId")
    private long shuntId;

    @JsonKey(value = "groupid")
    private long groupId;

    @JsonKey(value = "authToken")
    private String authToken;

    @JsonKey(value = "stafftype")
    private int staffType;

    @JsonKey(value = "forceChangeEntrance")
    private int forceChangeEntrance;

    @JsonKey(value = "transferRgType")
    private int transferRgType;

    @JsonKey(value = "fromPage")
    private String fromPage;

    @JsonKey(value = "language")
    private String language;

    @JsonKey(value = "messageId")
    private long messageId;

    @JsonKey(value = "fromTitle")
    private String fromTitle;

    @JsonKey(value = "fromCustom")
    private String fromCustom;

    /**
     * Unlike the other numeric fields, parentSessionId and entryLevel use boxed types, so they can
     * stay null when never set instead of defaulting to 0.
     */
    @JsonKey(value = "parentSessionId")
    private Long parentSessionId;

    @JsonKey(value = "entryLevel")
    private Integer entryLevel;

    @JsonKey(value = "shortcutTemplateId")
    private long shortcutTemplateId;

    @JsonKey(value = "fromIp")
    private String fromIp;

    @JsonKey(value = "fromSubType")
    private String fromSubType;

    @JsonKey(value = "welcomeTemplateId")
    private String welcomeTemplateId;

    @JsonKey(value = "fromType")
    private String fromType;

    /**
     * Every setter is final and stores its argument as given, with no range or null checks; a
     * later call overwrites an earlier one.
     */
    public final void setEntryId(long j) {
        entryId = j;
    }

    public final void setLevel(int i) {
        level = i;
    }

    public final void setRobotShuntSwitch(int i) {
        robotShuntSwitch = i;
    }

    public final void setRobotId(long j) {
        robotId = j;
    }

    public final void setVideoVersion(int i) {
        videoVersion = i;
    }

    public final void setQtype(long j) {
        qtype = j;
    }

    public final void setPhoneModel(String str) {
        phoneModel = str;
    }

    // The version is always the fixed value 172
    public final void setVersion() {
        // Takes no argument, so callers cannot pick another value, and it is the only shown way
        // version leaves its default of 0.
        version = 172;
    }

    public final void setBundleId(String str) {
        bundleId = str;
    }

    public final void setStaffId(long j) {
        staffId = j;
    }

    public final void setSpkf(int i) {
        spkf = i;
    }

    public final void setShuntId(long j) {
        shuntId = j;
    }

    public final void setGroupId(long j) {
        groupId = j;
    }

    public final void setAuthToken(String str) {
        authToken = str;
    }

    public final void setStaffType(int i) {
        staffType = i;
    }

    public final void setForceChangeEntrance(int i) {
        forceChangeEntrance = i;
    }

    public final void setTransferRgType(int i) {
        transferRgType = i;
    }

    public final void setFromPage(String str) {
        fromPage = str;
    }

    public final void setLanguage(String str) {
        language = str;
    }

    public final void setMessageId(long j) {
        messageId = j;
    }

    public final void setFromTitle(String str) {
        fromTitle = str;
    }

    public final void setFromCustom(String str) {
        fromCustom = str;
    }

    /**
     * Passing null returns this field to its unset state.
     */
    public final void setParentSessionId(Long l) {
        parentSessionId = l;
    }

    /**
     * A null here stays distinct from 0, whereas the primitive level field cannot hold null.
     */
    public final void setEntryLevel(Integer num) {
        entryLevel = num;
    }

    public final void setShortcutTemplateId(long j) {
        shortcutTemplateId = j;
    }

    public final void setFromIp(String str) {
        fromIp = str;
    }

    public final void setFromSubType(String str) {
        fromSubType = str;
    }

    public final void setWelcomeTemplateId(String str) {
        welcomeTemplateId = str;
    }

    /**
     * The fromType, fromSubType, fromPage, fromTitle, fromCustom and fromIp setters all store
     * their strings unchanged, including null or empty values.
     */
    public final void setFromType(String str) {
        fromType = str;
    }
}
