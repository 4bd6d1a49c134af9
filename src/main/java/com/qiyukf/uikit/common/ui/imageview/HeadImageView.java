package com.qiyukf.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.qiyukf.unicorn.BotProductAdapter;
import com.qiyukf.unicorn.R;

/**
 * A sender's head: this device's account gets the user head, anyone else (staff, robot) the
 * service head; the shape is round (0) or a rounded square.
 */
public class HeadImageView extends ImageView {

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShape(0);
    }

    public void initViews(String account, String sessionKey) {
        BotProductAdapter core = BotProductAdapter.getInstance();
        boolean mine = core != null && account != null && account.equals(core.getAccount());
        setImageResource(mine ? R.drawable.ysf_def_avatar_user : R.drawable.ysf_def_avatar_staff);
    }

    public void setShape(final int shape) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int size = Math.min(view.getWidth(), view.getHeight());
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), shape == 0 ? size / 2f : size / 8f);
            }
        });
        setClipToOutline(true);
    }
}
