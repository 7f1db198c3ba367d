/*
 * Supplies a fresh ElapsedRealtimeClock on each get() call, with one shared factory held lazily in
 * Holder.
 */
package app.time;

public final class ElapsedClockFactory implements
        suppliers.AdRequestSupplier {

    public static final class Holder {
        public static final ElapsedClockFactory INSTANCE = new ElapsedClockFactory();
    }

    @Override
    public final Object get() {
        return new ElapsedRealtimeClock();
    }
}
