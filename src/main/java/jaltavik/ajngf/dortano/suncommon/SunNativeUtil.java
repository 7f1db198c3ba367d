/*
 * getSunAdUwcj ignores its argument and returns null, so callers must handle a null ad unit id.
 */
package jaltavik.ajngf.dortano.suncommon;

/**
 * The built-in ad unit ids live in native code that this project does not hold, so there are
 * none here: a placement without a server configuration gets no ad.
 */
public final class SunNativeUtil {
    public static String getSunAdUwcj(int placement) {
        return null;
    }
}
