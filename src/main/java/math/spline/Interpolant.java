/*
 * Abstract base whose subclasses evaluate a curve at x, writing results into caller-supplied
 * buffers or returning single values.
 */
package math.spline;

/**
 * An interpolating curve through knots: values, derivatives and integral at x.
 */
public abstract class Interpolant {
    public abstract void interpolate(double x, double[] buffer);

    public abstract void interpolate(double x, float[] buffer);

    public abstract double derivative(double x);

    public abstract void derivative(double x, double[] buffer);

    public abstract double integral(double x);

    public abstract double[] getKnots();
}
