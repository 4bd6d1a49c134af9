package app.im.message;

/**
 * Pieces of the message queries' SQL: a quoted value and a LIKE pattern that finds a keyword.
 */
public final class SqlUtils {

    /** The value with each quote doubled, to stand inside '...'. */
    public static String escape(String value) {
        return value == null ? "" : value.replace("'", "''");
    }

    /** A quoted pattern matching text that contains the keyword. */
    public static String likeClause(String keyword) {
        return "'%" + escape(keyword) + "%'";
    }
}
