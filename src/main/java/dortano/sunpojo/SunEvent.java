/*
 * Holds three strings, errf, qtxnt and pb3h, each readable and replaceable through its own getter
 * and setter.
 */
package dortano.sunpojo;

public class SunEvent {
    /**
     * There are no checks on these fields, and the setters accept null just as the constructor
     * does.
     */
    private String errf,qtxnt,pb3h;

    /**
     * This is the only constructor. The values are stored as given, including null.
     */
    public SunEvent(String errf, String qtxnt, String pb3h) {
        this.errf = errf;
        this.qtxnt = qtxnt;
        this.pb3h = pb3h;
    }

    public String getErrf() {
        return errf;
    }

    public String getPb3h() {
        return pb3h;
    }

    public String getQtxnt() {
        return qtxnt;
    }

    public void setErrf(String errf) {
        this.errf = errf;
    }

    public void setPb3h(String pb3h) {
        this.pb3h = pb3h;
    }

    public void setQtxnt(String qtxnt) {
        this.qtxnt = qtxnt;
    }
}
