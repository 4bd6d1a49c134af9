// Stand-in for the BGABanner library (cn.bingoogolapple.bgabanner), not served by a registry:
// the banner view, used here as a plain container.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BGABanner extends FrameLayout {
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
