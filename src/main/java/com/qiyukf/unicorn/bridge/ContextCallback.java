/*
 * Single-method callback that receives an Android Context.
 */
package com.qiyukf.unicorn.bridge;

import android.content.Context;

public interface ContextCallback {
  void onContext(Context context);  
}
