/*
 * Holds a work-sheet attachment whose fields are filled from the JSON keys named in the JsonKey
 * annotations, plus a nested list of items. Each item turns its numeric status into a display
 * label. The shown getters only read the stored fields, and no code here sets them.
 */
package com.qiyukf.unicorn.ui;

import app.im.session.model.attachment.AttachmentItem;
import android.content.Context;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.CustomAttachment;


import java.util.List;

@JsonField(value = 11051)
public class WorkSheetInfo extends CustomAttachment {
    @JsonKey(value = "isEco")
    private boolean isEco;
    /**
     * The JSON key "code" is stored in id and returned by getId.
     */
    @JsonKey(value = "code")
    private int id;
    /**
     * The "iframeUrl" value is kept in icon and returned by getIcon.
     */
    @JsonKey(value = "iframeUrl")
    private String icon;
    @JsonKey(value = "list")
    private List<WorkSheetItem> list;

    public final int getId() {
        return id;
    }

    public final String getIcon() {
        return icon;
    }

    /**
     * Returns the isEco flag as read from JSON and changes nothing.
     */
    public final boolean setLevel() {
        return isEco;
    }

    public final List<WorkSheetItem> getList() {
        return list;
    }

    public static final class WorkSheetItem implements AttachmentItem
    {
        @JsonKey(value = "status")
        private int status;
        @JsonKey(value = "id")
        private long id;
        @JsonKey(value = "createTime")
        private long createTime;
        /**
         * The "appendFieldFlag" value is stored as position and read back through getPosition.
         */
        @JsonKey(value = "appendFieldFlag")
        private int position;
        @JsonKey(value = "templateName")
        private String name;
        @JsonKey(value = "reminderStatus")
        private int reminderStatus;

        public final String getName() {
            return name;
        }

        public final int getReminderStatus() {
            return reminderStatus;
        }

        public final int getStatus() {
            return status;
        }

        public final int getPosition() {
            return position;
        }

        public final long getId() {
            return id;
        }

        public final long getCreateTime() {
            return createTime;
        }

        /**
         * Picks a label from the status code, using string resources when BotProductAdapter
         * supplies a context and fixed text otherwise.
         */
        public final String getStatusText() {
            if (BotProductAdapter.getContext() != null) {
                Context context = BotProductAdapter.getContext();
                switch (status) {
                    case 5: {
                        return context.getString(R.string.ysf_work_sheet_status_un_process);
                    }
                    case 10: {
                        return context.getString(R.string.ysf_work_sheet_status_ing);
                    }
                    case 20: {
                        return context.getString(R.string.ysf_work_sheet_status_done);
                    }
                    case 25: {
                        return  context.getString(R.string.ysf_work_sheet_status_turn_down);
                    }
                    // Unknown codes, such as 0 or 15, get the same label as status 20.
                    default: {
                        return context.getString(R.string.ysf_work_sheet_status_done);
                    }
                }
            } else {
                // Fallback labels when no context is available
                switch (status) {
                    case 5: {
                        return "un Order";
                    }
                    case 10: {
                        return "process int";
                    }
                    case 25: {
                        return "turn down";
                    }
                    // Status 20 has no case of its own here, so it reaches this default and gets
                    // "done" like any unknown code.
                    default: {
                        return "done";
                    }
                }
            }
        }
    }
}
