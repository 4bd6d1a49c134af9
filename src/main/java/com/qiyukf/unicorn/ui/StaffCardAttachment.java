/*
 * Holds the data of a staff-card chat message and turns it into display text. The annotated fields
 * carry JSON keys. parseJson builds shopInfo and output from the shop string, so both stay null
 * when shop is empty. getDisplayMessage picks one of several text fields based on VIP status, old
 * session id, related session type and staff type, and getContent wraps that choice in square
 * brackets. Most other members are plain accessors, and several int flags count as true only when
 * they equal 1.
 */
package com.qiyukf.unicorn.ui;

import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.ui.EvaluationSettings;
import com.qiyukf.unicorn.session.Output;
import com.qiyukf.unicorn.chattheme.PopupConfig;
import com.qiyukf.unicorn.chattheme.ShopInfo;

import org.json.JSONObject;


@JsonField(value = 2)
public class StaffCardAttachment extends CustomAttachment {

    @JsonKey(value = "richmessage")
    private String richMessage;

    @JsonKey(value = "entranceChanged")
    private int entranceChanged;

    @JsonKey(value = "vipstaffprompt")
    private String vipStaffPrompt;

    /**
     * Starts false and is only ever switched on by setVipStaff. Once it is true, getDisplayMessage
     * returns vipStaffPrompt before checking anything else.
     */
    @JsonKey(value = "isvipstaff")
    private boolean vipStaff = false;

    @JsonKey(value = "code")
    private int code;

    /**
     * Starts at 1, so it keeps that value unless something else assigns it, and
     * getShowEvaluationButton returns it unchanged.
     */
    @JsonKey(value = "showEvaluationButton")
    private int showEvaluationButton = 1;

    @JsonKey(value = "robotInQueue")
    private int robotInQueue;

    @JsonKey(value = "preInquiryFormId")
    private long preInquiryFormId;

    @JsonKey(value = "isPreInquiryForm")
    private boolean preInquiryForm;

    @JsonKey(value = "videoCallQueueNum")
    private int videoCallQueueNum;

    @JsonKey(value = "groupid")
    private long groupId;

    /**
     * Zero sends getDisplayMessage into its first branch. Any other value leads only to the
     * transfer check.
     */
    @JsonKey(value = "old_sessionid")
    private long oldSessionId;

    @JsonKey(value = "urlFilter")
    private int urlFilter;
    @JsonKey(value = "iconurl")
    private String iconUrl;
    @JsonKey(value = "exchange")
    private String exchange;
    @JsonKey(value = "staffid")
    private String staffId;

    @JsonKey(value = "spkf")
    private String spkf;

    @JsonKey(value = "realStaffid")
    private long realStaffId;

    @JsonKey(value = "staffname")
    private String staffName;

    @JsonKey(value = "visitorForbiddenSet")
    private PopupConfig visitorForbiddenSet;

    // 1 when the visitor may recall a sent message in this session
    @JsonKey(value = "withdrawal")
    private int withdrawal;

    @JsonKey(value = "shop")
    private String shop;

    /**
     * Not bound to a JSON key. It is filled only by parseJson from the shop string and stays null
     * otherwise.
     */
    private ShopInfo shopInfo;

    @JsonKey(value = "message")
    private String message;

    @JsonKey(value = "sessionid")
    private long sessionId;

    @JsonKey(value = "robotSessionId")
    private long robotSessionId;
    @JsonKey(value = "videoChannelId")
    private String videoChannelId;
    @JsonKey(value = "videoRoomName")
    private String videoRoomName;
    
    @JsonKey(value = "stafftype")
    private int staffType;

    @JsonKey(value = "showNum")
    private int showNum;
    @JsonKey(value = "sessionStage")
    private int sessionStage;

    @JsonKey(value = "inqueueNotify")
    private String inqueueNotify;

    @JsonKey(value = "operator_enable")
    private int operatorEnable;

    @JsonKey(value = "before")
    private int before;

    @JsonKey(value = "videoConfig")
    private EvaluationSettings.EvaluationConfig videoConfig;

    @JsonKey(value = "leaveType")
    private int leaveType;

    @JsonKey(value = "userName")
    private String userName;

    @JsonKey(value = "kfEntryPosition")
    private String kfEntryPosition;

    @JsonKey(value = "videoCallError")
    private String videoCallError;

    @JsonKey(value = "sessionTransferMessage")
    private String sessionTransferMessage;

    @JsonKey(value = "related_session_type")
    private int relatedSessionType;

    /**
     * Also filled only by parseJson from the same shop string. getDisplayMessage checks it for
     * null before calling needIntroduce or isTransfer.
     */
    private Output output;

    /**
     * Works from the shop field, so shop must already hold its string when this runs. A null or
     * empty shop leaves shopInfo and output untouched.
     */
    @Override
    protected void parseJson(JSONObject jsonObject) {
        // the shop JSON carries both the shop info and the session output info
        if (!TextUtils.isEmpty(shop)) {
            shopInfo = new ShopInfo();
            shopInfo.parseJson(shop);
            output = new Output();
            output.parseJson(shop);
        }
    }

    public final int getCode() {
        return code;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public final String getStaffId() {
        return staffId;
    }

    public final void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    /**
     * Null-safe. It is true only for the exact string "1", so null, empty or any other text such
     * as "01" gives false.
     */
    public final boolean isSpkf() {
        return !TextUtils.isEmpty(spkf) && spkf.equals("1");
    }

    public final long getPreInquiryFormId() {
        return preInquiryFormId;
    }


    public final int getVideoCallQueueNum() {
        return videoCallQueueNum;
    }

    public final int getEntranceChanged() {
        return entranceChanged;
    }

    public final String getStaffName() {
        return staffName;
    }

    /**
     * Both conditions must hold. Code 203 with robotInQueue 0 gives false, and so does
     * robotInQueue 1 under any other code.
     */
    public final boolean isRobotInQueue() {
        return code == 203 && robotInQueue == 1;
    }

    public final boolean isWithdrawalEnabled() {
        return withdrawal == 1;
    }

    public final PopupConfig getVisitorForbiddenSet() {
        return visitorForbiddenSet;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public final long getGroupId() {
        return groupId;
    }

    public final String getMessage() {
        return message;
    }

    public final long getSessionId() {
        return sessionId;
    }

    public final long getRealStaffId() {
        return realStaffId;
    }

    public final void setRichMessage(String richmessage) {
        this.richMessage = richmessage;
    }

    public final String getRichMessage() {
        return richMessage;
    }

    public final String getUserName() {
        return userName;
    }

    /**
     * Calling equals on the constant keeps this false, without a NullPointerException, when
     * kfEntryPosition is null.
     */
    public final boolean isFirstShortcut() {
        return "FIRST_SHORTCUT".equals(kfEntryPosition);
    }

    public final boolean hasVideoChannel() {
        return !TextUtils.isEmpty(videoChannelId);
    }

    public final String getVideoRoomName() {
        return videoRoomName;
    }

    public final boolean isShowNum() {
        return showNum == 1;
    }

    public final void setVipStaffPrompt(String vipStaffPrompt) {
        this.vipStaffPrompt = vipStaffPrompt;
    }

    /**
     * No setter clears the flag, so this change lasts for the life of the object.
     */
    public final void setVipStaff() {
        vipStaff = true;
    }

    /**
     * Picks one text by priority. Example: with vipStaff false, oldSessionId 0, relatedSessionType
     * 0 and staffType 1, the result is the localized ysf_staff_assigned string with staffName.
     * When no context is available, it is staffName followed by the fallback text instead. With
     * staffType 2 the result is message. With relatedSessionType 1, message is returned only when
     * output exists and needIntroduce is true; otherwise the method falls through to the empty
     * string.
     */
    public final CharSequence getDisplayMessage() {
        if (vipStaff) {
            return vipStaffPrompt;
        } else if (0 == oldSessionId) {
            if (relatedSessionType == 1) {
                if (output != null && output.needIntroduce()) {
                    return message;
                }
            } else {
                if (staffType == 1) {
                    // Used only when BotProductAdapter.getContext returns null, and then appended
                    // directly after staffName.
                    String content = "at your service";
                    return BotProductAdapter.getContext() != null
                            ? BotProductAdapter.getContext().getString(R.string.ysf_staff_assigned, staffName)
                            : staffName + content;
                } else {
                    return message;
                }
            }
        } else if (output != null && output.isTransfer()) {
            return sessionTransferMessage;
        }
        return "";
    }

    public final boolean isSessionStage() {
        return sessionStage == 1;
    }

    public final boolean isPreInquiryForm() {
        return preInquiryForm;
    }

    public final int getUrlFilter() {
        return urlFilter;
    }

    public final String getInqueueNotify() {
        return inqueueNotify;
    }

    public final ShopInfo getShopInfo() {
        return shopInfo;
    }

    /**
     * String concatenation turns a null display message into the text null inside the brackets,
     * giving [null]. An empty display message gives [].
     */
    @Override
    public String getContent() {
        return "[" + getDisplayMessage() + "]";
    }

    public final int getStaffType() {
        return staffType;
    }

    public final void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public final EvaluationSettings.EvaluationConfig getVideoConfig() {
        return videoConfig;
    }

    public final int getBefore() {
        return before;
    }

    public final String getVideoCallError() {
        return videoCallError;
    }

    public final void setStaffType(int staffType) {
        this.staffType = staffType;
    }

    public final long getRobotSessionId() {
        return robotSessionId;
    }

    public final Output getOutput() {
        return output;
    }

    public final int getOperatorEnable() {
        return operatorEnable;
    }

    public final int getLeaveType() {
        return leaveType;
    }

    /**
     * Returns true whatever the field values are.
     */
    @Override
    public boolean isAvailable() {
        return true;
    }

    public final int getShowEvaluationButton() {
        return showEvaluationButton;
    }

}
