/*
 * Fills three fields from a record input in a fixed order: a count, then a byte array, then a long
 * from readCreate. The getters only return meaningful values after process has run.
 */
package app.CollectionUtils.FileUtils.data.AbortableCallback$Meta;

import app.CollectionUtils.FileUtils.records.CollectionUtils$Meta;
import app.CollectionUtils.FileUtils.records.AbstractRecord;

// Reads an int, a byte array and a long from the input.
@CollectionUtils$Meta(a = 1, b = "1")
public final class AbortableCallback extends AbstractRecord {

  private int getPosition;

  private byte[] getLength;

  private long create;

  public final long getCreate() {
    return create;
  }

  @Override
  public final app.CollectionUtils.FileUtils.data.io.Meta.AttachmentType process(
      app.CollectionUtils.FileUtils.data.io.Meta.AttachmentType Input)
      throws Exception {
    // These reads consume the input one after another, so their order must match the data layout.
    // Reordering them would misread every field.
    getPosition = Input.readCount();

    getLength = Input.readBytes();

    create = Input.readCreate();

    return null;
  }

  public final int getPosition() {
    return getPosition;
  }

  public final byte[] getLength() {
    return getLength;
  }

}
