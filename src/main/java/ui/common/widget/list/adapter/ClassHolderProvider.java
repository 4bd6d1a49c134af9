package ui.common.widget.list.adapter;

/**
 * Makes each row's holder from one holder class.
 */
public class ClassHolderProvider implements ApiResult {
    private final Class<? extends AttachmentType<?>> holderClass;

    @SuppressWarnings("unchecked")
    public ClassHolderProvider(Class<?> holderClass) {
        this.holderClass = (Class<? extends AttachmentType<?>>) holderClass;
    }

    @Override
    public AttachmentType<?> createHolder() {
        try {
            return holderClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
