/*
 * Decodes a record whose whole body is a list of names. It hands the entire read to
 * FileUtils.readNames and keeps the resulting list in a private field.
 */
package app.CollectionUtils.FileUtils.data.AbortableCallback$Meta;

import java.util.List;

import app.CollectionUtils.FileUtils.data.io.Meta.FileUtils;
import app.CollectionUtils.FileUtils.records.CollectionUtils$Meta;
import app.CollectionUtils.FileUtils.records.AbstractRecord;

// Reads a list of strings from the input.
@CollectionUtils$Meta(a = 13, b = "1")
public class AttachmentType extends AbstractRecord {

  private List<String> getPosition;

  @Override
  public final app.CollectionUtils.FileUtils.data.io.Meta.AttachmentType process(
      app.CollectionUtils.FileUtils.data.io.Meta.AttachmentType Input)
      throws Exception {
    getPosition = FileUtils.readNames(Input);
    // The list is stored before returning null, so the field is set only if readNames completes
    // without throwing.
    return null;
  }
}
