package dortano.sunpojo;

/**
 * The API's answer to a sent event.
 */
public class SunResult {
}
