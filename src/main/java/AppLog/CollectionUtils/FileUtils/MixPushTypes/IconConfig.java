package AppLog.CollectionUtils.FileUtils.MixPushTypes;

/**
 * Notification icon settings handed to the customer-service module at init.
 */
public class IconConfig {
}
