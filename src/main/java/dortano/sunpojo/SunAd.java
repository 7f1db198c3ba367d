/*
 * Plain data holder with getters and setters for five int fields, two String arrays and one
 * String. Setters store values without checks. b5j starts at 2 and the other ints at 0, while the
 * arrays and the string stay null until set.
 */
package dortano.sunpojo;

public class SunAd {
    private int b5j = 2;
    private int g7w, guo, k7w, n99;
    private String[] q1m, r3ky;
    private String uwcj;

    public int getB5j() {
        return b5j;
    }

    public int getG7w() {
        return g7w;
    }

    public int getGuo() {
        return guo;
    }

    public int getK7w() {
        return k7w;
    }

    public int getN99() {
        return n99;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this object.
     */
    public String[] getQ1m() {
        return q1m;
    }

    public String[] getR3ky() {
        return r3ky;
    }

    public String getUwcj() {
        return uwcj;
    }

    public void setB5j(int b5j) {
        this.b5j = b5j;
    }

    public void setG7w(int g7w) {
        this.g7w = g7w;
    }

    public void setGuo(int guo) {
        this.guo = guo;
    }

    public void setK7w(int k7w) {
        this.k7w = k7w;
    }

    public void setN99(int n99) {
        this.n99 = n99;
    }

    public void setQ1m(String[] q1m) {
        this.q1m = q1m;
    }

    public void setR3ky(String[] r3ky) {
        this.r3ky = r3ky;
    }

    public void setUwcj(String uwcj) {
        this.uwcj = uwcj;
    }
}
