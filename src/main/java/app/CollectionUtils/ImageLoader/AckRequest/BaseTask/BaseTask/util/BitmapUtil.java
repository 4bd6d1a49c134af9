package app.CollectionUtils.ImageLoader.AckRequest.BaseTask.BaseTask.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class BitmapUtil {

    /**
     * A copy of the bitmap with its corners rounded by the radius in pixels; a radius of 0 or
     * less gives the bitmap itself.
     */
    public static Bitmap toRounded(Bitmap bitmap, float radius) {
        if (bitmap == null || radius <= 0) {
            return bitmap;
        }
        Bitmap rounded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return rounded;
    }
}
