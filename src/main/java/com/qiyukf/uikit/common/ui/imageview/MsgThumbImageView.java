package com.qiyukf.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.qiyukf.unicorn.image.ImageScale;

/**
 * A picture message's thumbnail, drawn at the given size over the bubble's background.
 */
public class MsgThumbImageView extends ImageView {

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** a decoded picture (an undecodable one shows as the error picture) */
    public void 鼾觛项塘灅荩钭蘸烞愯堣(Bitmap bitmap, int width, int height, int background) {
        setBackgroundResource(background);
        setImageBitmap(bitmap != null ? bitmap : ImageScale.getErrorBitmap());
    }

    /** the picture at a local path */
    public void 婡锉窦(String path, int width, int height, int background) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        鼾觛项塘灅荩钭蘸烞愯堣(bitmap != null ? ImageScale.scale(path, bitmap) : null, width, height, background);
    }

    /** a placeholder while there is no picture */
    public void 溌錌婳儷藔堫滷鯺钠繰霐冔(int resId, int width, int height, int background) {
        setBackgroundResource(background);
        setImageResource(resId);
    }
}
