// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), not served by a
// registry: the banner view, used here as a plain container.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConvenientBanner extends FrameLayout {
    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
