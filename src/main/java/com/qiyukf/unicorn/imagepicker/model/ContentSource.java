/*
 * Holds a constructor string for AutoResizeImageView. getPath returns it regardless of the
 * watermark argument, while getContent returns null.
 */
package com.qiyukf.unicorn.imagepicker.model;

import app.api.util.widget.image.AutoResizeImageView;

public class ContentSource extends AutoResizeImageView.Callback {
  protected String content;

  public ContentSource(String url) {
    this.content = url;
  }

  @Override
  public String getContent() {
    return null;
  }

  @Override
  public String getPath(boolean watermark) {
    return content;
  }

}
