package com.qiyukf.unicorn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.bridge.Call;
import com.qiyukf.unicorn.servicemessage.ServiceMessageFragment;

/**
 * The conversation screen: hosts the conversation fragment.
 */
public class ServiceMessageActivity extends FragmentActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SOURCE = "source";

    public static void start(Context context, String title, Call source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SOURCE, source);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysf_message_activity);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title != null ? title : getString(R.string.ysf_service_title));
        if (savedInstanceState == null) {
            ServiceMessageFragment fragment = new ServiceMessageFragment();
            fragment.configureSession(title, (Call) getIntent().getSerializableExtra(EXTRA_SOURCE), null);
            getSupportFragmentManager().beginTransaction().add(R.id.ysf_message_fragment_container, fragment).commitNow();
        }
    }

    /** The module's actions ask permissions through the activity (PermissionHelper): the answer goes back to them. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        com.qiyukf.unicorn.files.PermissionHelper.handlePermissionResult(this, requestCode, permissions, grantResults);
    }
}
