/*
 * Holds three int ids as compile-time constants, which javac inlines into callers.
 */
package app.resources;

public final class LayoutIds {

    public static final int firstLayout = 0x7f0a0002;
    public static final int secondLayout = 0x7f0a0020;
    public static final int thirdLayout = 0x7f0a002c;
}
