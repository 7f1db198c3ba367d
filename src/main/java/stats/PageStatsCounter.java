/*
 * A bare holder; the class itself never changes enterCount.
 */
package stats;

/**
 * How many times the pages were entered; each page reports the count from before its visit.
 */
public final class PageStatsCounter {
    public int enterCount;
}
