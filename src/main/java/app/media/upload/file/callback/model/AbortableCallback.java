/*
 * Extends the base callback's name, URL and path with media metadata: extension, MIME type,
 * gender, title, description, extras and source.
 */
package app.media.upload.file.callback.model;

import java.util.Map;

import app.media.upload.file.callback.session.Gender;

public interface AbortableCallback extends Callback {
    String getExtension();

    String getMimeType();
    
	Gender getGender();

    String getTitle();
    
    String getDescription();

    Map<String, Object> getExtras();
    
    String getSource();

}
