package com.qiyukf.unicorn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.cache.SessionHelper;
import com.qiyukf.unicorn.ui.Form;
import com.qiyukf.unicorn.ui.WorkSheetInfo;

import java.util.ArrayList;
import java.util.List;

import app.im.session.model.attachment.base.BaseAttachment;

/**
 * The user's work sheets of the given templates: asks for them (command 11050) and lists the
 * answer (command 11051) with each sheet's status.
 */
public class UserWorkSheetListActivity extends Activity implements BotProductAdapter.Listener {
    private static final String EXTRA_TEMPLATE_IDS = "templateIds";
    private static final String EXTRA_CLOSED = "closed";
    private static final String EXTRA_SESSION_ID = "sessionId";

    private ArrayAdapter<String> sheets;

    public static void start(Context context, List<Long> templateIds, boolean closed, String sessionId) {
        Intent intent = new Intent(context, UserWorkSheetListActivity.class);
        intent.putExtra(EXTRA_TEMPLATE_IDS, new ArrayList<>(templateIds));
        intent.putExtra(EXTRA_CLOSED, closed);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        sheets = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(sheets);
        setContentView(list);
        BotProductAdapter core = BotProductAdapter.getInstance();
        if (core == null) {
            return;
        }
        core.addListener(this);
        String sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        sessionId = TextUtils.isEmpty(sessionId) ? SessionHelper.getSessionId() : sessionId;
        Form request = new Form();
        request.setTemplateIds((List<Long>) getIntent().getSerializableExtra(EXTRA_TEMPLATE_IDS));
        request.setAccId(core.getAccount());
        request.setSessionid(Long.parseLong(sessionId));
        SessionHelper.sendCommand(request, sessionId);
    }

    @Override
    protected void onDestroy() {
        if (BotProductAdapter.getInstance() != null) {
            BotProductAdapter.getInstance().removeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onMessage(String sessionId, BaseAttachment attachment) {
        if (!(attachment instanceof WorkSheetInfo) || ((WorkSheetInfo) attachment).getList() == null) {
            return;
        }
        sheets.clear();
        for (WorkSheetInfo.WorkSheetItem item : ((WorkSheetInfo) attachment).getList()) {
            sheets.add(item.getName() + " #" + item.getId() + ": " + item.getStatusText());
        }
    }

    public ArrayAdapter<String> getSheets() {
        return sheets;
    }
}
