/*
 * Holds a list of SunB93 entries, two String arrays and the String lrem, and each getter returns
 * the stored reference itself. lrem defaults to the text "0,0", while the list and both arrays
 * stay null until set.
 */
package dortano.sunpojo;

import java.util.ArrayList;

public class SunG1p5 {
    private ArrayList<SunB93>  b93;
    private String lrem = "0,0";
    private String[] peo6;
    private String[] z2gg;

    public ArrayList<SunB93> getB93() {
        return b93;
    }

    public String getLrem() {
        return lrem;
    }

    public String[] getPeo6() {
        return peo6;
    }

    public String[] getZ2gg() {
        return z2gg;
    }

    public void setB93(ArrayList<SunB93> b93) {
        this.b93 = b93;
    }

    public void setLrem(String lrem) {
        this.lrem = lrem;
    }

    public void setPeo6(String[] peo6) {
        this.peo6 = peo6;
    }

    public void setZ2gg(String[] z2gg) {
        this.z2gg = z2gg;
    }
}
