/*
 * Pairs one Session with a list of strings, kept in the field called name and reached through
 * getList and setList; both setters store the given reference as is, so later changes to that list
 * show through here.
 */
package app.media.upload.file.listener.session;

import java.io.Serializable;
import java.util.ArrayList;

public class AbortableCallback implements Serializable {

    private Session id;
    private ArrayList<String> name;

    public AbortableCallback(Session id, ArrayList<String> name) {
        this.id = id;
        this.name = name;
    }

    public Session getId() {
        return id;
    }

    public void setId(Session id) {
        this.id = id;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setList(ArrayList<String> list) {
        this.name = list;
    }

    public ArrayList<String> getList() {
        return name;
    }
}
