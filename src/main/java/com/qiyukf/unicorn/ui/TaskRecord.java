/*
 * Attachment tagged with type 4001 that holds a task id and its start and end times. Each value is
 * bound to a JSON key of the same name and exposed read-only.
 */
package com.qiyukf.unicorn.ui;

import com.qiyukf.unicorn.ui.CustomAttachment;


@JsonField(value = 4001)
public class TaskRecord extends CustomAttachment {

  @JsonKey(name = "startTime")
  private long startTime;

  @JsonKey(name = "endTime")
  private long endTime;

  @JsonKey(name = "taskId")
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
