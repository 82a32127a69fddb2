/*
 * Holds two consecutive int constants, both inlined into readers by javac.
 */
package app.res;

public final class MenuIds {
    public static final int menu_main = 2131558400;

    public static final int menu_search = 2131558401;
}
