/*
 * Turns a stack of scope codes into a path string such as "$.items[4]".
 */
package app.core;

/**
 * Builds a JSONPath-style string ($, [index], .name) from a stack of scopes.
 */
public abstract class JsonPathFormatter {

    /**
     * Reads the first depth entries of all three arrays, which must be at least that long. Codes 1
     * and 2 append "[index]", codes 3 to 5 append ".name" (a bare dot when the name is null), and
     * other codes add nothing. With depth 2, path {3,1}, names {"items",null} and indexes {0,4},
     * the result is "$.items[4]".
     */
    public static String buildJsonPath(int depth, int path[], String[] names, int[] indexes) {
        StringBuilder sb = new StringBuilder();
        sb.append('$');
        for (int i = 0; i < depth; i++) {
            switch (path[i]) {
                // array scopes
                case 1:
                case 2:
                    sb.append('[');
                    sb.append(indexes[i]);
                    sb.append(']');
                    break;
                // object scopes
                case 3:
                case 4:
                case 5:
                    sb.append('.');
                    if (names[i] != null) {
                        sb.append(names[i]);
                    }
                    break;
            }
        }

        return sb.toString();
    }
}
