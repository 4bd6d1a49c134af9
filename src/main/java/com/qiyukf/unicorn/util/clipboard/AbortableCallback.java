/*
 * Puts a piece of text on the system clipboard through the older text-only clipboard service.
 */
package com.qiyukf.unicorn.util.clipboard;

import android.content.Context;
import android.text.ClipboardManager;

public final class AbortableCallback {

	 public static final void copyText(Context context, CharSequence text) {
			 ClipboardManager clipboard =
					 (ClipboardManager) context
							 .getSystemService(context.CLIPBOARD_SERVICE);
			 // When no clipboard service comes back, the copy is skipped silently and no error is
			 // raised.
			 if(null!=clipboard)
			 {
				 clipboard.setText(text);
				 
			 }
		}

}
