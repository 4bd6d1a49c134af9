package app.im.session.util;

import java.util.Collection;

public final class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static String join(Collection<?> items, String separator) {
        return join(items, separator, String::valueOf);
    }

    public static <T> String join(Collection<T> items, String separator, java.util.function.Function<? super T, String> toText) {
        StringBuilder text = new StringBuilder();
        for (T item : items) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(toText.apply(item));
        }
        return text.toString();
    }

    public static <T> String joinMapped(Collection<T> items, String separator, java.util.function.Function<? super T, String> toText) {
        return join(items, separator, toText);
    }

    /**
     * Maps each item; with skipNull, items that map to null are left out.
     */
    public static <T, R> java.util.List<R> map(Collection<T> items, boolean skipNull, java.util.function.Function<? super T, R> mapper) {
        java.util.List<R> list = new java.util.ArrayList<>();
        if (items != null) {
            for (T item : items) {
                R mapped = mapper.apply(item);
                if (mapped != null || !skipNull) {
                    list.add(mapped);
                }
            }
        }
        return list;
    }

    /**
     * The items the test keeps, in order.
     */
    public static <T> java.util.List<T> filter(Collection<T> items, java.util.function.Predicate<? super T> test) {
        java.util.List<T> list = new java.util.ArrayList<>();
        if (items != null) {
            for (T item : items) {
                if (test.test(item)) {
                    list.add(item);
                }
            }
        }
        return list;
    }
}
