// Stand-in for the CountdownView library (cn.iwgang.countdownview), not served by a registry:
// the countdown view, shown here as the time left in a plain text view.
package cn.iwgang.countdownview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
