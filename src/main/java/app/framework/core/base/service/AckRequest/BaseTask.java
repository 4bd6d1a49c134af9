/*
 * Enum with no constants that serves as a holder for three int codes, 1 to 3, with VALUES listing
 * them in declaration order.
 */
package app.framework.core.base.service.AckRequest;

public enum BaseTask {
    ;

    @SuppressWarnings("WeakerAccess")
    public static final int id = 1;

    @SuppressWarnings("WeakerAccess")
    public static final int name = 2;

    @SuppressWarnings("WeakerAccess")
    public static final int icon = 3;

    // all of the constants above, in order
    private static final int[] VALUES = new int[]{1, 2, 3};

}
