/*
 * Action that opens a stored link when executed. It passes the link to a string callback taken
 * from the shared configuration, or, when no callback is set, starts an Android ACTION_VIEW intent
 * from the action's activity. setUrl must be called before execute, because execute does nothing
 * when the link is null or empty.
 */
package com.qiyukf.unicorn.action.photo;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.bridge.ContextStringCallback;

public class LinkOpenPage extends BaseAction {

    private String url;
    int requestCode = 0;

    public LinkOpenPage(String title, String tip) {
        super(title, tip);
    }

    public LinkOpenPage(int titleResId, int tipResId) {
        super(titleResId, tipResId);
    }

    public LinkOpenPage(int titleResId, String tip) {
        super(titleResId, tip);
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    // a non-zero value set here replaces the default from the base class
    @Override
    public int getColor() {
        return requestCode == 0 ? super.getColor() : requestCode;
    }

    @Override
    public void execute() {
        // This check covers both null and the empty string, so no callback or intent is ever given
        // a missing link.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // a configured handler takes the link; otherwise it is opened with the system viewer
        ContextStringCallback callback=BotProductAdapter.getConfig().name;
        if (callback!=null){
            callback.onContextString(getActivity(),url);
        }else {
            // Uri.parse does not validate the link; if no installed activity can handle it,
            // startActivity throws ActivityNotFoundException.
            Uri contentUrl = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW,contentUrl);
            getActivity().startActivity(intent);
        }
    }
    public void setUrl(String url) {
        this.url = url;
    }
}
