package app.core.team.api.attachment;

public class Output {
    /**
     * Kinds of media a team item holds, by the code stored with it.
     */
    public enum AttachmentType {
        UNKNOWN(0),
        IMAGE(1),
        AUDIO(2),
        VIDEO(3),
        FILE(4);

        private final int code;

        AttachmentType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static AttachmentType fromCode(int code) {
            for (AttachmentType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
