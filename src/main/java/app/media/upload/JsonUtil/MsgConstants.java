package app.media.upload.JsonUtil;

import app.media.upload.common.storage.StorageType;

public class MsgConstants {
    /**
     * Attachment kinds with the storage folder of their files.
     */
    public enum AttachType {
        TYPE_FILE(StorageType.TYPE_FILE),
        TYPE_IMAGE(StorageType.TYPE_IMAGE);

        private final StorageType storageType;

        AttachType(StorageType storageType) {
            this.storageType = storageType;
        }

        public StorageType getStorageType() {
            return storageType;
        }
    }
}
