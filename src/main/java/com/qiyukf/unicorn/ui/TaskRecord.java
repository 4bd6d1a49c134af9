package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;
import com.qiyukf.unicorn.evaluation.annotation.AttachmentType;

import app.CollectionUtils.FileUtils.mapping.annotation.field.JsonField;

/**
 * Attachment type 4001; start and end times are returned as received, with no check that end
 * follows start.
 */
@AttachmentType(type = 4001)
public class TaskRecord extends CustomAttachment {

  @JsonField(name = "startTime")
  private long startTime;

  @JsonField(name = "endTime")
  private long endTime;

  @JsonField(name = "taskId")
  private String taskId;

  public final long getStartTime() {
    return startTime;
  }

  public final long getEndTime() {
    return endTime;
  }

  public final String getTaskId() {
    return taskId;
  }

}
