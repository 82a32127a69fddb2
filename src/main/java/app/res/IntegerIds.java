/*
 * Holds one int constant, copied into readers at compile time.
 */
package app.res;

public final class IntegerIds {
    public static final int numberOfSearchResults = 2131755009;
}
