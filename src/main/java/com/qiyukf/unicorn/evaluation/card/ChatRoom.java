/*
 * Reads a worksheet payload from a custom chat attachment into typed objects. The outer class
 * holds one ApiResult under the "worksheet" key. After the base parse, parseJson walks three raw
 * JSON arrays on it (customField, attachs, log) and builds PushBaseChecker, RobotAnswerAttachment
 * and SessionSummary items. Each log entry also gets StaffCardAttachment files and, optionally,
 * AckRequest fields. Readers reach the worksheet through setLevel() and its list getters, which
 * hand out the same lists the parse filled. The first exception stops parsing and keeps whatever
 * was already added.
 */
package com.qiyukf.unicorn.evaluation.card;

import app.im.session.model.attachment.AttachmentItem;
import android.text.TextUtils;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.JsonField;
import com.qiyukf.unicorn.ui.JsonKey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonField(value = 11053)
public class ChatRoom extends CustomAttachment {

    /**
     * Never assigned in this class, so parseJson depends on it being set by the time
     * super.parseJson returns.
     */
    @JsonKey(value = "worksheet")
    private ApiResult worksheet;

    // Fills the typed lists of the worksheet from its raw JSON arrays.
    @Override
    protected void parseJson(JSONObject data) {
        // Runs before the loops so that the worksheet and its raw arrays are in place when they
        // are read.
        super.parseJson(data);
        // One try covers all three blocks. Any exception, such as a JSONException from a missing
        // required key or a wrong type, jumps to the catch, so the rest of the current array and
        // all later arrays are skipped.
        try {
            // The test is on the array's text form. An empty JSONArray prints as "[]", so the test
            // passes and the loop simply runs zero times.
            if (!TextUtils.isEmpty(worksheet.setLevel.toString())) {
                for (int i = 0; i < worksheet.setLevel.length(); i++) {
                    JSONObject jsonObject = worksheet.setLevel.getJSONObject(i);
                    ApiResult.PushBaseChecker pushBaseChecker = new ApiResult.PushBaseChecker();
                    // Keys map as in PushBaseChecker's annotations: "value" goes into icon,
                    // "status" into setLevel, "description" into position and "prefill" into
                    // introduce.
                    pushBaseChecker.id = jsonObject.getLong("id");
                    pushBaseChecker.name = jsonObject.getString("name");
                    pushBaseChecker.icon = jsonObject.getString("value");
                    pushBaseChecker.type = jsonObject.getInt("type");
                    pushBaseChecker.setLevel = jsonObject.getInt("status");
                    // description is optional, and when it is absent position stays at its
                    // default. prefill is read with getString, so it must be present.
                    if (jsonObject.has("description")) {
                        pushBaseChecker.position = jsonObject.getString("description");
                    }
                    pushBaseChecker.introduce = jsonObject.getString("prefill");
                    // Appends to the list, and nothing clears it, so a second parseJson on the
                    // same object adds every entry again.
                    worksheet.setIntroduce.add(pushBaseChecker);
                }
            }
            if (!TextUtils.isEmpty(worksheet.position.toString())) {
                for (int i = 0; i < worksheet.position.length(); i++) {
                    JSONObject jsonObject = worksheet.position.getJSONObject(i);
                    // Each attachs entry becomes one RobotAnswerAttachment: "name" into id, "type"
                    // into icon, "size" into name and "url" into url.
                    RobotAnswerAttachment answerAttachment = new RobotAnswerAttachment();
                    answerAttachment.id = jsonObject.getString("name");
                    answerAttachment.icon = jsonObject.getInt("type");
                    answerAttachment.name = jsonObject.getInt("size");
                    answerAttachment.url = jsonObject.getString("url");
                    worksheet.path.add(answerAttachment);
                }
            }
            if (!TextUtils.isEmpty(worksheet.introduce.toString())) {
                for (int i = 0; i < worksheet.introduce.length(); i++) {
                    JSONObject jsonObject = worksheet.introduce.getJSONObject(i);
                    // Each log entry becomes one SessionSummary: "action" into id, "id" into name,
                    // "operator" into icon, "appendFieldFlag" into position and "type" into
                    // setLevel.
                    SessionSummary sessionSummary = new SessionSummary();
                    sessionSummary.id = jsonObject.getString("action");
                    sessionSummary.name = jsonObject.getLong("id");
                    sessionSummary.icon = jsonObject.getString("operator");
                    sessionSummary.position = jsonObject.getLong("appendFieldFlag");
                    sessionSummary.setLevel = jsonObject.getInt("type");
                    sessionSummary.time = jsonObject.getLong("time");
                    if (jsonObject.has("comment")) {
                        sessionSummary.comment = jsonObject.getString("comment");
                    }
                    // attachments is read as required on every log entry, so an entry without it
                    // throws here and ends the whole parse. An empty array just adds no files.
                    JSONArray attachments = jsonObject.getJSONArray("attachments");
                    for (int j = 0; j < attachments.length(); j++) {
                        JSONObject attachment = attachments.getJSONObject(j);
                        StaffCardAttachment staffCardAttachment = new StaffCardAttachment();
                        staffCardAttachment.id = attachment.getString("name");
                        staffCardAttachment.name = attachment.getLong("size");
                        staffCardAttachment.icon = attachment.getString("type");
                        staffCardAttachment.url = attachment.getString("url");
                        sessionSummary.path.add(staffCardAttachment);
                    }
                    // appendFields is optional. Without it, the summary's AckRequest list stays
                    // empty.
                    if (jsonObject.has("appendFields")) {
                        JSONArray appendFields = jsonObject.getJSONArray("appendFields");
                        for (int k = 0; k < appendFields.length(); k++) {
                            JSONObject appendField = appendFields.getJSONObject(k);
                            // Every key except description is read as required, so one missing key
                            // aborts the parse. The value under "default" lands in isDefault, and
                            // sortOrder is not set here.
                            AckRequest spConfig = new AckRequest();
                            spConfig.typename = appendField.getString("typename");
                            spConfig.name = appendField.getString("name");
                            spConfig.required = appendField.getInt("required");
                            spConfig.sort = appendField.getInt("sort");
                            spConfig.id = appendField.getString("id");
                            spConfig.customFieldId = appendField.getString("customFieldId");
                            spConfig.candel = appendField.getInt("candel");
                            spConfig.customer = appendField.getInt("customer");
                            spConfig.type = appendField.getInt("type");
                            spConfig.status = appendField.getInt("status");
                            if (appendField.has("description")) {
                                spConfig.description = appendField.getString("description");
                            }
                            spConfig.isDefault = appendField.getInt("default");
                            sessionSummary.muteMode.add(spConfig);
                        }
                    }
                    // The summary is added only after its files and fields are built, so a failure
                    // inside one entry leaves that whole entry out rather than half-filled.
                    worksheet.muteMode.add(sessionSummary);
                }
            }
        } catch (Exception e) {
            // Failures are only printed. Callers get no signal and see the lists filled up to the
            // point of failure.
            e.printStackTrace();
        }
    }

    /**
     * Returns the worksheet object itself, so changes made through it show in this attachment.
     */
    public final ApiResult setLevel() {
        return worksheet;
    }

    /**
     * Holds the raw arrays and the typed lists derived from them. The lists start empty and are
     * filled only by ChatRoom.parseJson.
     */
    public static final class ApiResult implements AttachmentItem {

        @JsonKey(value = "id")
        private long id;

        @JsonKey(value = "status")
        private int icon;

        @JsonKey(value = "reminderStatus")
        private int reminderStatus;

        @JsonKey(value = "templateName")
        private String name;

        /**
         * Built from setLevel, the customField array, and not bound to any JSON key itself.
         */
        private List<PushBaseChecker> setIntroduce = new ArrayList<>();

        @JsonKey(value = "customField")
        private JSONArray setLevel;

        @JsonKey(value = "attachs")
        private JSONArray position;

        private List<RobotAnswerAttachment> path = new ArrayList<>();

        @JsonKey(value = "log")
        private JSONArray introduce;

        private List<SessionSummary> muteMode = new ArrayList<>();

        /**
         * Returns the value read from the "status" key.
         */
        public final int getIcon() {
            return icon;
        }

        public final int getReminderStatus() {
            return reminderStatus;
        }

        /**
         * Returns the live list, not a copy, so edits by the caller change this worksheet.
         */
        public final List<PushBaseChecker> getPushBaseCheckers() {
            return setIntroduce;
        }

        public final String getName() {
            return name;
        }

        public final long getId() {
            return id;
        }

        public final List<SessionSummary> getSessionSummaries() {
            return muteMode;
        }

        public final List<RobotAnswerAttachment> getRobotAnswers() {
            return path;
        }

        /**
         * One entry of the customField array.
         */
        public static final class PushBaseChecker implements AttachmentItem {

            @JsonKey(value = "id")
            private long id;

            @JsonKey(value = "name")
            private String name;

            @JsonKey(value = "value")
            private String icon;

            @JsonKey(value = "type")
            private int type;

            @JsonKey(value = "description")
            private String position;

            @JsonKey(value = "status")
            private int setLevel;

            @JsonKey(value = "prefill")
            private String introduce;

            /**
             * A null or empty value comes back as "--", so callers always get non-empty text.
             */
            public final String getIcon() {
                if (TextUtils.isEmpty(icon)) {
                    return "--";
                }
                return icon;
            }

            public final int getType() {
                return type;
            }

            public final String getName() {
                return name;
            }
        }
    }

    /**
     * One entry of the attachs array, with the size stored in name and the type in icon.
     */
    public static final class RobotAnswerAttachment implements AttachmentItem {

        @JsonKey(value = "name")
        private String id;

        @JsonKey(value = "type")
        private int icon;

        @JsonKey(value = "size")
        private int name;

        @JsonKey(value = "url")
        private String url;

        /**
         * Returns the value read from "name".
         */
        public final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setName(int name) {
            this.name = name;
        }

        public final int getName() {
            return name;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }
    }

    /**
     * One entry of the log array, with its files in path and its appended fields in muteMode.
     */
    public static final class SessionSummary implements AttachmentItem {

        @JsonKey(value = "id")
        private long name;

        @JsonKey(value = "action")
        private String id;

        @JsonKey(value = "operator")
        private String icon;

        @JsonKey(value = "appendFieldFlag")
        private long position;

        /**
         * Not tied to JSON. It stays false until setIntroduce is called.
         */
        private boolean introduce = false;

        private List<StaffCardAttachment> path = new ArrayList<>();

        @JsonKey(value = "time")
        private long time;

        @JsonKey(value = "type")
        private int setLevel;

        @JsonKey(value = "comment")
        private String comment;

        private List<AckRequest> muteMode = new ArrayList<>();

        public final List<AckRequest> getAckRequests() {
            return muteMode;
        }

        public final void setIntroduce(boolean introduce) {
            this.introduce = introduce;
        }

        /**
         * Replaces the list object, so entries parseJson had added to the old list are no longer
         * reachable here.
         */
        public final void setPath(List<StaffCardAttachment> path) {
            this.path = path;
        }

        /**
         * Null or empty action text is shown as "--".
         */
        public final String getAction() {
            if (TextUtils.isEmpty(id)) {
                return "--";
            }
            return id;
        }

        public final List<StaffCardAttachment> getPath() {
            return path;
        }

        public final long getTime() {
            return time;
        }

        public final int getType() {
            return setLevel;
        }

        public final String getComment() {
            return comment;
        }

        public final long getAppendFieldFlag() {
            return position;
        }

        /**
         * Returns the log entry's numeric "id", which is held in name.
         */
        public final long getId() {
            return name;
        }

        public final boolean isIntroduce() {
            return introduce;
        }

        public final String getOperator() {
            return icon;
        }
    }

    /**
     * One file of a log entry: the "name" key goes into id, "size" into name as a long, and "type"
     * into icon.
     */
    public static final class StaffCardAttachment implements AttachmentItem {

        @JsonKey(value = "name")
        private String id;

        @JsonKey(value = "size")
        private long name;

        @JsonKey(value = "type")
        private String icon;

        @JsonKey(value = "url")
        private String url;

        public final String getId() {
            return id;
        }

        public final void setId(String id) {
            this.id = id;
        }

        public final void setName(long name) {
            this.name = name;
        }

        public final String getUrl() {
            return url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        /**
         * Decides from the file name in id: the text after the last dot, lowercased, must be one
         * of six image extensions. For "Scan.PNG", idx is 4 and the extension "png" gives true.
         * "report." (dot last), "readme" (no dot) and a null name all give false.
         */
        public final boolean isImage() {
            boolean result = false;
            String fileName = id;
            int idx = fileName == null ? -1 : fileName.lastIndexOf('.');

            // idx is -1 for null, so id.length() is reached only with a non-null name. The second
            // test rules out an empty extension.
            if (idx != -1 && idx != id.length() - 1) {

                String extension = id.substring(idx + 1).toLowerCase();

                if (extension.equals("jpg") || extension.equals("jpeg") || extension.equals("png") ||
                        extension.equals("bmp") || extension.equals("gif") || extension.equals("tiff")) {
                    result = true;
                }
            }
            return result;
        }
    }

    /**
     * One appended field of a log entry. Every key except description is required when parsed.
     */
    public static final class AckRequest implements AttachmentItem {
        @JsonKey(value = "typename")
        private String typename;
        @JsonKey(value = "name")
        private String name;
        @JsonKey(value = "description")
        private String description;
        @JsonKey(value = "required")
        private int required;
        @JsonKey(value = "sort")
        private int sort;
        @JsonKey(value = "id")
        private String id;
        @JsonKey(value = "customFieldId")
        private String customFieldId;
        @JsonKey(value = "candel")
        private int candel;
        @JsonKey(value = "customer")
        private int customer;
        @JsonKey(value = "type")
        private int type;
        @JsonKey(value = "status")
        private int status;
        @JsonKey(value = "default")
        private int isDefault;
        /**
         * Has no JsonKey and is not read by parseJson, so only the setter fills it.
         */
        private String sortOrder;

        public final String getSortOrder() {
            return sortOrder;
        }

        public final void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }

        public final String getTypename() {
            return typename;
        }

        public final String getName() {
            return name;
        }

        public final String getDescription() {
            return description;
        }

        public final String getCustomFieldId() {
            return customFieldId;
        }

        public final int getType() {
            return type;
        }
    }
}
