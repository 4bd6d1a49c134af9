/*
 * Serializable base contract that exposes only a name, a URL and a path.
 */
package app.media.upload.file.callback.model;

import java.io.Serializable;

public interface Callback extends Serializable {

    String getName();

    String getUrl();
	
    String getPath();
}
