/*
 * Holds two lists of untyped Objects, dss and qsrv, with no element type checked; both stay null
 * until set and are returned as stored.
 */
package dortano.sunpojo;

import java.util.List;

public class SunMw8f {
    private List<Object> dss;
    private List<Object> qsrv;

    public List<Object> getDss() {
        return dss;
    }

    public List<Object> getQsrv() {
        return qsrv;
    }

    public void setDss(List<Object> dss) {
        this.dss = dss;
    }

    public void setQsrv(List<Object> qsrv) {
        this.qsrv = qsrv;
    }
}
