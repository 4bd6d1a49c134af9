/*
 * Builds an Android View for a given Context on demand.
 */
package com.qiyukf.unicorn.bridge.cache.view;

import android.content.Context;
import android.view.View;

public interface ViewFactory {

    View createView(Context context);

}
