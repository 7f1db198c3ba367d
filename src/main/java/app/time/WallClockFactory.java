/*
 * Hands out a new WallClock per get() call; Holder keeps one shared factory instance.
 */
package app.time;

public final class WallClockFactory implements
        suppliers.AdRequestSupplier {

    public static final class Holder {
        public static final WallClockFactory INSTANCE =new WallClockFactory();
    }

    @Override
    public final Object get() {
        return new WallClock();
    }
}
