/*
 * Serializable holder of two int values and a PendingRequest choice, which starts as Crop until
 * reassigned.
 */
package app.media.upload.file.task.session;

import java.io.Serializable;

public class AbortableCallback implements Serializable {


    public int name;
    public int icon;
    public PendingRequest id = PendingRequest.Crop;



    public enum PendingRequest implements Serializable {
        Internal,
        Crop,
        External
    }


}
