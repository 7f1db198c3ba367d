/*
 * Holds six integer settings, each starting at a nonzero default, with a getter and a setter for
 * each.
 */
package dortano.sunpojo;

/**
 * Nonzero defaults are 5, 2, 3, 15, 10 and 10. A default stays whenever the field is missing. Gson
 * matches keys to the capitalised names as written.
 */
public class SunRetryConfig {
    /**
     * These initializers run in the implicit no-argument constructor, which is why a parsed object
     * keeps the defaults for absent keys.
     */
    private int Sun9gv = 5;
    private int Suneeu = 2;
    private int Sunfgp3 = 3;
    private int Sunlraj = 15;
    private int Sunu2r = 10;
    private int Sunx5kh = 10;

    public int getSun9gv() {
        return Sun9gv;
    }

    public int getSuneeu() {
        return Suneeu;
    }

    public int getSunfgp3() {
        return Sunfgp3;
    }

    public int getSunlraj() {
        return Sunlraj;
    }

    public int getSunu2r() {
        return Sunu2r;
    }

    public int getSunx5kh() {
        return Sunx5kh;
    }

    /**
     * The setters accept any int, including zero or negative values; no range is checked.
     */
    public void setSun9gv(int Sun9gv) {
        this.Sun9gv = Sun9gv;
    }

    public void setSuneeu(int Suneeu) {
        this.Suneeu = Suneeu;
    }

    public void setSunfgp3(int Sunfgp3) {
        this.Sunfgp3 = Sunfgp3;
    }

    public void setSunlraj(int Sunlraj) {
        this.Sunlraj = Sunlraj;
    }

    public void setSunu2r(int Sunu2r) {
        this.Sunu2r = Sunu2r;
    }

    public void setSunx5kh(int Sunx5kh) {
        this.Sunx5kh = Sunx5kh;
    }
}
