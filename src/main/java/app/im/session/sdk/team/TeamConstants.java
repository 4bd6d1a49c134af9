package app.im.session.sdk.team;

public final class TeamConstants {

    /**
     * A team member's role.
     */
    public enum AttachmentType {
        Normal(0),
        Owner(1),
        Manager(2);

        private final int value;

        AttachmentType(int value) {
            this.value = value;
        }

        /**
         * Unknown values read as Normal.
         */
        public static AttachmentType fromValue(int value) {
            for (AttachmentType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return Normal;
        }
    }
}
