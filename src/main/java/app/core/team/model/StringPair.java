/*
 * Holds two strings and compares them by value. A pair where either string is null is equal only
 * to itself and hashes to 0.
 */
package app.core.team.model;

/**
 * String 内容对
 */
public final class StringPair {

    /**
     * @param previous  前面的字符串对象
     * @param following 后面的字符串对象
     */
    public StringPair(String previous, String following) {
        this.first = previous;
        this.second = following;
    }

    /**
     * 比较两个对象是否相等
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (null == obj)
            return false;

        // This check comes after the identity test, so a pair holding a null equals only its own
        // reference, never an identically built pair.
        if (this.first == null || this.second == null)
            return false;

        if (!(obj instanceof StringPair))
            return false;

        StringPair rhs = ((StringPair) obj);

        if (!this.first.equals(rhs.first))
            return false;

        return this.second.equals(rhs.second);
    }

    /**
     * 获取对象的散列码
     */
    @Override
    public final int hashCode() {
        if (this.first == null || this.second == null)
            return 0;

        // Adding the two hashes ignores order, so ("a","b") and ("b","a") share a hash code even
        // though equals rejects them.
        return this.first.hashCode() + this.second.hashCode();
    }

    private String first;
    private String second;

}
