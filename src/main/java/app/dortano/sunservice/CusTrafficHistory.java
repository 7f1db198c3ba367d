/*
 * Keeps a two-slot window of byte counts. Each add moves latest into previous and stores the new
 * pair. Both methods are synchronized, so a snapshot taken through them never mixes slots from two
 * different adds. Before the first add, both slots hold the same (0,0) sample, so the first
 * difference equals the full count.
 */
package app.dortano.sunservice;

/**
 * The engine's byte counts: the latest sample and the one before it.
 */
public final class CusTrafficHistory {
    public Datapoint latest = new Datapoint(0, 0);
    public Datapoint previous = latest;

    public synchronized TrafficSnapshot add(long in, long out) {
        previous = latest;
        latest = new Datapoint(in, out);
        // VpnManager subtracts this snapshot's previous sample from the new counts to get the
        // per-sample difference.
        return new TrafficSnapshot(latest, previous);
    }

    /**
     * The latest sample and the one before it; its caller passes no sample of its own (null).
     */
    public synchronized TrafficSnapshot getSnapshot(Datapoint datapoint) {
        return new TrafficSnapshot(latest, previous);
    }

    public static final class Datapoint {
        public final long in;
        public final long out;

        public Datapoint(long in, long out) {
            this.in = in;
            this.out = out;
        }
    }

    public static final class TrafficSnapshot {
        public final Datapoint current;
        public final Datapoint previous;

        public TrafficSnapshot(Datapoint current, Datapoint previous) {
            this.current = current;
            this.previous = previous;
        }
    }
}
