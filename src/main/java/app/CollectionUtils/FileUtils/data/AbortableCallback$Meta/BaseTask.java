/*
 * Decodes a record made of a one-byte tag followed by a counted run of entries. Each entry is
 * built from its own output view taken from the same input. The tag is read first because the
 * count and the entries come after it.
 */
package app.CollectionUtils.FileUtils.data.AbortableCallback$Meta;

import java.util.ArrayList;

import app.CollectionUtils.FileUtils.data.io.Meta.FileUtils;
import app.CollectionUtils.FileUtils.records.CollectionUtils$Meta;
import app.CollectionUtils.FileUtils.records.AbstractRecord;

// Reads one byte, then a count followed by that many entries.
@CollectionUtils$Meta(a = 2, b = "7")
public class BaseTask extends AbstractRecord {

  private byte getPosition;

  private ArrayList<app.CollectionUtils.FileUtils.records.AttachmentType> getLength;

  @Override
  public final app.CollectionUtils.FileUtils.data.io.Meta.AttachmentType process(
      app.CollectionUtils.FileUtils.data.io.Meta.AttachmentType Input)
      throws Exception {
    getPosition = Input.readTag();

    int Func = FileUtils.countItems(Input);

    // The list is presized to the count. A count of zero gives an empty list, and a negative count
    // makes the ArrayList constructor throw.
    getLength = new ArrayList<app.CollectionUtils.FileUtils.records.AttachmentType>(Func);

    for (int i = 0; i < Func; i++) {
      // Each pass takes a fresh output from the input, so the entries keep their input order.
      app.CollectionUtils.FileUtils.data.io.FileUtils.BaseTask Output = FileUtils.createOutput(Input);
      getLength.add(app.CollectionUtils.FileUtils.records.AttachmentType.getPosition(Output));
    }
    return null;
  }

  public final byte getPosition() {
    return getPosition;
  }

  public final ArrayList<app.CollectionUtils.FileUtils.records.AttachmentType> getLength() {
    return getLength;
  }

}
