/*
 * Holds one SunMw8f and one String rwd, both null until their setters are called, with no checks
 * on the values set.
 */
package dortano.sunpojo;

public class SunB93 {
    private SunMw8f mw8f;
    private String rwd;

    public SunMw8f getMw8f() {
        return mw8f;
    }

    public String getRwd() {
        return rwd;
    }

    public void setMw8f(SunMw8f mw8f) {
        this.mw8f = mw8f;
    }

    public void setRwd(String rwd) {
        this.rwd = rwd;
    }
}
