/*
 * Builds each payload from event(), which puts id and event first. Each builder then adds its own
 * fields and returns the JSON text. Optional sources, adValue or server, add their keys only when
 * present; otherwise the keys are absent rather than null.
 */
package app.report;

import com.alibaba.fastjson.JSONObject;
import com.google.android.gms.ads.AdValue;

import dortano.sunpojo.SunServer;

/**
 * Builds the JSON payloads of the events sent to the API: ad events, page events and connection
 * reports.
 */
public final class AdReportBuilder {
    /**
     * An ad event: flag 0 is a success and 1 a failure, code the HTTP-like or SDK error code,
     * seconds the time it took; the ad's value when it earned one.
     */
    public static String buildReport(String id, int event, int flag, int code, String adUnit, int seconds, AdValue adValue) {
        // The ad fields follow id and event in the order they are put, because the object keeps
        // insertion order.
        JSONObject report = event(id, event);
        report.put("flag", flag);
        report.put("code", code);
        report.put("unit", adUnit);
        report.put("seconds", seconds);
        // Without an AdValue the valueMicros, currency and precision keys are left out entirely.
        if (adValue != null) {
            report.put("valueMicros", adValue.getValueMicros());
            report.put("currency", adValue.getCurrencyCode());
            report.put("precision", adValue.getPrecisionType());
        }
        return report.toJSONString();
    }

    /**
     * A page event: how many times the page was entered before and the seconds spent on it.
     */
    public static String buildPageEvent(int page, int enterTimes, String id, int seconds) {
        // The page number takes the "event" slot, so page and ad events share one layout for id
        // and event.
        JSONObject report = event(id, page);
        report.put("times", enterTimes);
        report.put("seconds", seconds);
        return report.toJSONString();
    }

    /**
     * A connection report for a server, with two durations and four traffic figures.
     */
    public static String buildReport(SunServer server, String id, int event, int flag, int code, int seconds, int totalSeconds,
            float traffic1, float traffic2, float traffic3, float traffic4) {
        JSONObject report = event(id, event);
        report.put("flag", flag);
        report.put("code", code);
        report.put("seconds", seconds);
        report.put("totalSeconds", totalSeconds);
        // With a null server the durations and traffic are still written, but the five server keys
        // are missing.
        if (server != null) {
            report.put("server", server.getSunServerIp());
            report.put("port", server.getSunPort());
            report.put("country", server.getSunCountryName());
            report.put("city", server.getSunCity());
            report.put("type", server.getSunType());
        }
        // The four figures become one array in argument order, so traffic1 is element 0 and
        // traffic4 is element 3.
        report.put("traffic", new float[] {traffic1, traffic2, traffic3, traffic4});
        return report.toJSONString();
    }

    private static JSONObject event(String id, int event) {
        // Passing true makes fastjson back the object with an ordered map, so keys are serialized
        // in insertion order.
        JSONObject report = new JSONObject(true);
        report.put("id", id);
        report.put("event", event);
        return report;
    }
}
