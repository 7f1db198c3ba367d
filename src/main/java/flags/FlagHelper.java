/*
 * Maps a country name to a flag drawable id through a fixed switch, and falls back to one default
 * drawable for any name it does not recognise.
 */
package flags;

import java.util.Locale;

import jaltavik.ajngf.dortano.R$drawable;

public final class FlagHelper {
    /**
     * The flag drawable of a country, by its English name; a globe for any other.
     */
    public static int getFlagRes(String countryName) {
        // Null becomes the empty string. The name is then trimmed and lower-cased with Locale.US,
        // so the result does not depend on the device language. For example, " United Kingdom "
        // becomes "united kingdom" and matches, while "Great Britain" or "United States of
        // America" reach the default.
        switch (countryName == null ? "" : countryName.trim().toLowerCase(Locale.US)) {
            // Several names share one drawable by falling through to the same return, for example
            // "usa" and "united states".
            case "united states":
            case "usa":
                return R$drawable.sun_flag_usa;
            case "united kingdom":
            case "uk":
                return R$drawable.sun_flag_uk;
            case "germany":
                return R$drawable.sun_flag_germany;
            case "france":
                return R$drawable.sun_flag_france;
            case "netherlands":
                return R$drawable.sun_flag_netherlands;
            case "japan":
                return R$drawable.sun_flag_japan;
            case "korea":
            case "south korea":
                return R$drawable.sun_flag_korea;
            case "singapore":
                return R$drawable.sun_flag_singapore;
            case "hong kong":
                return R$drawable.sun_flag_hongkong;
            case "india":
                return R$drawable.sun_flag_india;
            case "canada":
                return R$drawable.sun_flag_canada;
            case "australia":
                return R$drawable.sun_flag_australia;
            case "brazil":
                return R$drawable.sun_flag_brazil;
            case "italy":
                return R$drawable.sun_flag_italy;
            case "spain":
                return R$drawable.sun_flag_spain;
            case "sweden":
                return R$drawable.sun_flag_sweden;
            case "switzerland":
                return R$drawable.sun_flag_switzerland;
            case "russia":
                return R$drawable.sun_flag_russia;
            case "finland":
                return R$drawable.sun_flag_flag_finland;
            case "luxembourg":
                return R$drawable.sun_flag_flag_luxemburg;
            case "poland":
                return R$drawable.sun_flag_flag_poland;
            case "thailand":
                return R$drawable.sun_flag_flag_thailand;
            case "vietnam":
                return R$drawable.sun_flag_flag_vietnam;
            case "laos":
                return R$drawable.sun_flag_lao;
            // Empty input and null input also end up here.
            default:
                return R$drawable.sun_web_icon;
        }
    }
}
