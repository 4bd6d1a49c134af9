/*
 * Packs four constructor values into a Product built by getLength, under keys 2 to 5 of one
 * Output, and reports fixed byte codes from create and setKind.
 */
package app.cache.messages.batch.records.concurrency;

import app.cache.messages.im.session.records.Product;

public final class AbortableCallback
        extends app.cache.messages.batch.records.AbortableCallback {

    private int focusType;
    private String focusId;
    private String burnedAt;
    private String deviceType;

    public AbortableCallback(int focusType, String focusId, String burnedAt, String deviceType) {
        this.focusType = focusType;
        this.focusId = focusId;
        this.burnedAt = burnedAt;
        this.deviceType = deviceType;
    }

    @Override
    public final Product getLength() {
        Product product = new Product();
        app.cache.messages.im.session.messages.Output obj =
                new app.cache.messages.im.session.messages.Output();
        // Null strings are passed on unchecked, unlike FocusEvent, which skips a null burnedAt.
        obj.getLength(2, this.focusType);
        obj.getLength(3, this.focusId);
        obj.getLength(4, this.burnedAt);
        obj.getLength(5, this.deviceType);

        product.create(obj);
        return product;
    }

    @Override
    public final byte create() {
        return (byte) 23;
    }

    @Override
    public final byte setKind() {
        return (byte) 8;
    }
}
