package sdk.base.common.feature.audio.record;

import app.media.upload.file.audio.Call.RecordType;

/** The file format of a voice recording: the recorder's record type of that format. */
public enum AudioFormat {
    AAC(RecordType.AAC),
    AMR(RecordType.AMR);

    public final RecordType type;

    AudioFormat(RecordType type) {
        this.type = type;
    }
}
