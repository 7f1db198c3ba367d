package dortano.sunpojo;

/**
 * Holds one value, stored as given, including null.
 */
public class SunPb3h {
    private String pb3h;

    public SunPb3h(String pb3h) {
        this.pb3h = pb3h;
    }

    public String getPb3h() {
        return pb3h;
    }

    public void setPb3h(String pb3h) {
        this.pb3h = pb3h;
    }
}
