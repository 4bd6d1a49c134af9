package app.cache.core.util;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {

    public interface Mapper<T, R> {
        R map(T item);
    }

    /**
     * Each item mapped, in order (null for a null list); with dropNulls, null results are left
     * out.
     */
    public static <T, R> List<R> mapList(List<T> list, boolean dropNulls, Mapper<T, R> mapper) {
        if (list == null) {
            return null;
        }
        List<R> result = new ArrayList<>(list.size());
        for (T item : list) {
            R mapped = mapper.map(item);
            if (mapped != null || !dropNulls) {
                result.add(mapped);
            }
        }
        return result;
    }
}
