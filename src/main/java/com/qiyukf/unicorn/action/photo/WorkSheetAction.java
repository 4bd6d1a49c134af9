/*
 * Opens the work sheet screen for the host session, using the ticket ids and the closed flag
 * supplied beforehand through the setters.
 */
package com.qiyukf.unicorn.action.photo;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.worksheet.WorkSheetHelper;
import com.qiyukf.unicorn.files.ToastUtil;

import java.util.List;

public class WorkSheetAction extends BaseAction {
    /**
     * Stays false unless setClosed is called.
     */
    private boolean closed;
    private List<Long> ticketIds;

    public WorkSheetAction(int icon, int title) {
        super(icon, title);
    }

    public WorkSheetAction(int icon, String title) {
        super(icon, title);
    }

    public WorkSheetAction(String string, String string2) {
        super(string, string2);
    }

    @Override
    public void execute() {
        // Only a null list stops here with a toast; an empty list is still passed on.
        if (ticketIds == null) {
            ToastUtil.showToast(R.string.ysf_work_sheet_tmp_id_empty);
            return;
        }
        WorkSheetHelper.start(getActivity(), this.ticketIds, this.closed, this.getSessionId());
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setTicketIds(List<Long> ticketIds) {
        this.ticketIds = ticketIds;
    }
}
