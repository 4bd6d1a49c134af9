/*
 * A custom attachment registered under type 13001 that carries an id, a flow id and a list of
 * typed text entries, each field bound to its own JSON key. It has only setters, so nothing here
 * reads the values back.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import com.qiyukf.unicorn.ui.CustomAttachment;

import java.util.List;


@JsonField(value = 13001)
public class ChatRoom extends CustomAttachment {

    @JsonKey(value = "fields")
    private List<FormField> fields;

    @JsonKey(value = "id")
    private long id;

    @JsonKey(value = "flowId")
    private long flowId;

    /**
     * 表单字段数组
     */
    public final void setFields(List<FormField> fields) {
        this.fields = fields;
    }

    /**
     * 流程ID
     */
    public final void setFlowId(long flowId) {
        this.flowId = flowId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    /**
     * One entry of the fields list: a type name paired with its text value, each under its own
     * JSON key.
     */
    public static final class FormField implements AttachmentItem {

        @JsonKey(value = "typeName")
        private String typeName;

        @JsonKey(value = "value")
        private String value;

        /**
         * 文本值
         */
        public final void setValue(String value) {
            this.value = value;
        }

        /**
         * 表单类型
         */
        public final void setTypeName(String typeName) {
            this.typeName = typeName;
        }

    }
}
