/*
 * Reads a page size and a request URL from the JSON string given at construction. It then opens a
 * paging dialog on the host fragment's context, and the request carries the stored timestamp as
 * its session id.
 */
package com.qiyukf.unicorn.action.photo;

import com.qiyukf.unicorn.ui.PageRequest;
import com.qiyukf.unicorn.ui.productquery.Call;

import im.sdk.lib.util.JsonUtil;

public class PageDialogAction extends BaseAction {
    private String introduce;
    protected long timestamp;

    public PageDialogAction(int icon, int title, String introduce,
            long timestamp) {
        super(icon, title);
        this.introduce = introduce;
        this.timestamp = timestamp;
    }

    public PageDialogAction(String string, String string2, String introduce, long timestamp) {
        super(string, string2);
        this.introduce = introduce;
        this.timestamp = timestamp;
    }

    public PageDialogAction(int icon, String title, String introduce, long timestamp) {
        super(icon, title);
        this.introduce = introduce;
        this.timestamp = timestamp;
    }

    @Override
    public void execute() {
        int pageSize = 0;
        String url = "";
        try {
            // The JSON is parsed twice. If either parse or key lookup throws, both values fall
            // back to 5 and an empty URL, so a valid pageSize with a missing requestUrl still ends
            // up as 5.
            pageSize = JsonUtil.parseObject(introduce).getInt("pageSize");
            url = JsonUtil.parseObject(introduce).getString("requestUrl");
        } catch (Exception e) {
            e.printStackTrace();
            pageSize = 5;
            url = "";
        }


        PageRequest pageRequest = new PageRequest();
        pageRequest.setSessionId(this.timestamp);
        pageRequest.setPageSize(pageSize);
        pageRequest.setRequestUrl(url);
        // getFragment dereferences the host, so setHost must have run before execute.
        new Call(getFragment().getContext(), pageRequest).show();

    }
}
