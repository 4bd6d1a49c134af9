package com.qiyukf.unicorn.ui.panel.action;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.action.photo.BaseAction;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.ui.SessionTemplate;

/**
 * The "+" panel's new work sheet: asks the server for the work-sheet template of its id in this
 * session (command 11035), whose form the server then sends.
 */
public class CreateWorksheetAction extends BaseAction {
    private long worksheetId;
    private int labelColor;

    public CreateWorksheetAction(String icon, String title) {
        super(icon, title);
    }

    public void setLabelColor(int color) {
        labelColor = color;
    }

    public void setWorksheetId(long worksheetId) {
        this.worksheetId = worksheetId;
    }

    @Override
    public int getColor() {
        return labelColor == 0 ? super.getColor() : labelColor;
    }

    @Override
    public void execute() {
        SessionTemplate template = new SessionTemplate();
        template.setId(worksheetId);
        template.setName(BotProductAdapter.getInstance().getSessionType(getSessionId()));
        SessionHelper.sendCommand(template, getSessionId());
    }
}
