/*
 * Wraps one string, pb3h, with a getter and a setter that can replace it at any time.
 */
package dortano.sunpojo;

/**
 * The body of the API's config and server requests: the app's package name, stored as given.
 */
public class SunPackage {
    private String pb3h;

    public SunPackage(String pb3h) {
        this.pb3h = pb3h;
    }

    public String getPb3h() {
        return pb3h;
    }

    public void setPb3h(String pb3h) {
        this.pb3h = pb3h;
    }
}
