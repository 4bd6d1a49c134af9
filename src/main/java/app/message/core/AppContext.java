package app.message.core;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.ui.StaffCardAttachment;

import app.message.core.msg.user.model.Call;

/**
 * Who the conversation's accounts are: the staff member serving the session is known by the name
 * on the staff card.
 */
public final class AppContext {
    private static final AppContext instance = new AppContext();

    public static AppContext getAppContext() {
        return instance;
    }

    /** The user info of an account, null when the account is not the serving staff member. */
    public Call getTime(String account) {
        BotProductAdapter core = BotProductAdapter.getInstance();
        StaffCardAttachment staff = core != null ? core.getStaff() : null;
        if (staff == null || account == null || !account.equals(staff.getStaffName())) {
            return null;
        }
        return new Call(staff.getStaffName());
    }
}
