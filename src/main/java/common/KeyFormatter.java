/*
 * Plain string concatenation with the int in decimal, so a negative number gives keys like
 * "sun_ad_-1".
 */
package common;

public final class KeyFormatter {
    /**
     * The prefix followed by the number, for example "sun_ad_" and 3 give "sun_ad_3".
     */
    public static String concat(String prefix, int number) {
        return prefix + number;
    }
}
