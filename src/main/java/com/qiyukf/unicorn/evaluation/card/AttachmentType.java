/*
 * Turns the shortcut data of a custom attachment message (type code 10103) into typed lists.
 * parseJson first calls the parent parser and then reads the raw shortcut and shortcutGroupList
 * strings. If the flat shortcut string is present, it becomes StaffCardAttachment items in
 * shortcuts; otherwise the group string becomes RobotAnswerAttachment groups, each with its own
 * shortcut list, in answers. Each call fills only one of the two lists, and it appends to that
 * list without clearing it. The state value never comes from JSON and changes only through
 * setState.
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

import im.sdk.lib.util.JsonUtil;

@JsonField(value = 10103)
public class AttachmentType extends CustomAttachment {
    /**
     * Filled only by the grouped branch of parseJson; getAnswers hands out this same list object.
     */
    private List<RobotAnswerAttachment> answers = new ArrayList<>();
    /**
     * Filled only by the flat branch of parseJson; getShortcuts hands out this same list object.
     */
    private List<StaffCardAttachment> shortcuts = new ArrayList<>();
    /**
     * Raw JSON array text of shortcut groups, decoded only when shortcut is empty or exactly "[]".
     */
    @JsonKey(value = "shortcutGroupList")
    private String shortcutGroupList;
    /**
     * Raw JSON array text of single shortcuts; when it is non-empty and not "[]", it wins over
     * shortcutGroupList.
     */
    @JsonKey(value = "shortcut")
    private String shortcut;
    /**
     * Starts at 0 and is never touched by parseJson.
     */
    private int state = 0;

    /**
     * One named group of shortcuts. parseJson fills it through its setters, and shortcutList stays
     * null when the group object has no shortcutList array.
     */
    public static final class RobotAnswerAttachment {
        @JsonKey(value = "dataType")
        private int dataType;
        @JsonKey(value = "groupName")
        private String groupName;
        @JsonKey(value = "templateId")
        private long templateId;
        @JsonKey(value = "shortcutList")
        private List<StaffCardAttachment> shortcutList;

        public final String getGroupName() {
            return this.groupName;
        }

        public final List<StaffCardAttachment> getShortcutList() {
            return this.shortcutList;
        }

        public final void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public final void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public final void setShortcutList(List<StaffCardAttachment> shortcutList) {
            this.shortcutList = shortcutList;
        }

        public final void setTemplateId(long templateId) {
            this.templateId = templateId;
        }
    }

    /**
     * One shortcut entry. The meaning of its content depends on action, as getIds and isEnabled
     * show for action 3.
     */
    public static final class StaffCardAttachment implements AttachmentItem {
        @JsonKey(value = "action")
        private int action;
        @JsonKey(value = "content")
        private String content;
        @JsonKey(value = "label")
        private String label;
        @JsonKey(value = "picContent")
        private String picContent;
        @JsonKey(value = "picType")
        private int picType;
        @JsonKey(value = "templateId")
        private long templateId;

        public final void setAction(int action) {
            this.action = action;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final void setLabel(String label) {
            this.label = label;
        }

        public final void setPicContent(String picContent) {
            this.picContent = picContent;
        }

        public final void setPicType(int picType) {
            this.picType = picType;
        }

        public final void setTemplateId(long templateId) {
            this.templateId = templateId;
        }

        public final int getAction() {
            return this.action;
        }

        // For action 3 the content is a JSON object holding an "ids" array
        public final List<Long> getIds() {
            // Never returns null; an empty list results when action is not 3, content is empty or
            // no "ids" array is found. Example: action 3 with content {"ids":[5,7]} gives [5, 7].
            List<Long> arrayList = new ArrayList<>();
            if (this.action == 3 && !TextUtils.isEmpty(this.content)) {
                JSONArray idArray = JsonUtil.getJSONArray(JsonUtil.parseObject(this.content), "ids");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length(); i++) {
                        arrayList.add(Long.valueOf(JsonUtil.getLongAt(idArray, i)));
                    }
                }
            }
            return arrayList;
        }

        public final String getLabel() {
            return this.label;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getPicContent() {
            return this.picContent;
        }

        /**
         * Returns picType, not action.
         */
        public final int getType() {
            return this.picType;
        }

        public final long getTemplateId() {
            return this.templateId;
        }

        // True when an action-3 content object has its "reminder" flag set to 1
        public final boolean isEnabled() {
            // Example: action 3 with content {"reminder":1} gives true; action 2 gives false
            // whatever the content holds.
            return this.action == 3 && !TextUtils.isEmpty(this.content) && JsonUtil.getInt(JsonUtil.parseObject(this.content), "reminder") == 1;
        }
    }

    // A non-empty flat shortcut list takes precedence over the grouped shortcuts
    @Override
    protected void parseJson(JSONObject json) {
        JSONArray array;
        // Must run before the branch test, because nothing else in this class assigns shortcut or
        // shortcutGroupList.
        super.parseJson(json);
        // The literal "[]" counts as empty. Example: shortcut "[]" with one group in
        // shortcutGroupList leaves shortcuts empty and adds one entry to answers.
        if (TextUtils.isEmpty(this.shortcut) || TextUtils.equals(this.shortcut, "[]")) {
            if (!TextUtils.isEmpty(this.shortcutGroupList)) {
                array = JsonUtil.parseArray(this.shortcutGroupList);
            } else {
                array = null;
            }
            // A missing or empty group string leaves answers unchanged.
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    RobotAnswerAttachment robotAnswerAttachment = new RobotAnswerAttachment();
                    JSONObject groupObject = JsonUtil.getObjectAt(array, i);
                    // Elements for which getObjectAt gives null are skipped, so answers can hold
                    // fewer entries than the array has.
                    if (groupObject != null) {
                        robotAnswerAttachment.setDataType(JsonUtil.getInt(groupObject, "dataType"));
                        robotAnswerAttachment.setGroupName(JsonUtil.getString(groupObject, "groupName"));
                        robotAnswerAttachment.setTemplateId(JsonUtil.getLong(groupObject, "templateId"));
                        JSONArray shortcutArray = JsonUtil.getJSONArray(groupObject, "shortcutList");
                        if (shortcutArray != null) {
                            // Built fresh for each group so groups never share a shortcut list.
                            List<StaffCardAttachment> arrayList = new ArrayList<>();
                            for (int i2 = 0; i2 < shortcutArray.length(); i2++) {
                                StaffCardAttachment staffCardAttachment = new StaffCardAttachment();
                                JSONObject shortcutObject = JsonUtil.getObjectAt(shortcutArray, i2);
                                // As with groups, null elements are dropped, and the list keeps
                                // the order of the valid entries.
                                if (shortcutObject != null) {
                                    staffCardAttachment.setAction(JsonUtil.getInt(shortcutObject, "action"));
                                    staffCardAttachment.setLabel(JsonUtil.getString(shortcutObject, "label"));
                                    staffCardAttachment.setContent(JsonUtil.getString(shortcutObject, "content"));
                                    staffCardAttachment.setPicType(JsonUtil.getInt(shortcutObject, "picType"));
                                    staffCardAttachment.setPicContent(JsonUtil.getString(shortcutObject, "picContent"));
                                    staffCardAttachment.setTemplateId(JsonUtil.getLong(shortcutObject, "templateId"));
                                    arrayList.add(staffCardAttachment);
                                }
                            }
                            // Reached only when the group has a shortcutList array, even an empty
                            // one; an empty array gives an empty list rather than null.
                            robotAnswerAttachment.setShortcutList(arrayList);
                        }
                        this.answers.add(robotAnswerAttachment);
                    }
                }
            }
            // Returns here so the flat-shortcut decoding below is never run for group data.
            return;
        } else if (!TextUtils.isEmpty(this.shortcut)) {
            array = JsonUtil.parseArray(this.shortcut);
        } else {
            array = null;
        }
        // Flat branch: each object in the shortcut array becomes one StaffCardAttachment, read
        // with the same keys as in the grouped branch.
        if (array != null) {
            for (int i3 = 0; i3 < array.length(); i3++) {
                StaffCardAttachment staffCardAttachment2 = new StaffCardAttachment();
                JSONObject shortcutObject2 = JsonUtil.getObjectAt(array, i3);
                // Null elements are skipped here too, so shortcuts may be shorter than the source
                // array.
                if (shortcutObject2 != null) {
                    staffCardAttachment2.setAction(JsonUtil.getInt(shortcutObject2, "action"));
                    staffCardAttachment2.setLabel(JsonUtil.getString(shortcutObject2, "label"));
                    staffCardAttachment2.setContent(JsonUtil.getString(shortcutObject2, "content"));
                    staffCardAttachment2.setPicType(JsonUtil.getInt(shortcutObject2, "picType"));
                    staffCardAttachment2.setPicContent(JsonUtil.getString(shortcutObject2, "picContent"));
                    staffCardAttachment2.setTemplateId(JsonUtil.getLong(shortcutObject2, "templateId"));
                    this.shortcuts.add(staffCardAttachment2);
                }
            }
        }
    }

    /**
     * Stays empty when the flat shortcut string was used.
     */
    public final List<RobotAnswerAttachment> getAnswers() {
        return this.answers;
    }

    /**
     * Stays empty when the group string was used.
     */
    public final List<StaffCardAttachment> getShortcuts() {
        return this.shortcuts;
    }

    public final int getState() {
        return this.state;
    }

    /**
     * The only way to change state; parsing again does not reset it.
     */
    public final void setState(int state) {
        this.state = state;
    }
}
