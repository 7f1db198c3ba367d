/*
 * Builds a piecewise cubic Hermite curve through points that each carry several y values. The
 * constructor computes secant slopes, averages them into tangents and then scales tangent pairs
 * down segment by segment. Each evaluation scans for the segment holding x and applies the Hermite
 * formulas with t in [0,1], clamping x outside the knots to the end values. The scalar derivative
 * and integral use only the first y dimension.
 */
package math.spline;

public final class MonotoneCubicSpline extends Interpolant {
    public final double[] xs;        // The zero-indexed x values
    public final double[][] ys;      // The y values, second index is what y-value
    public final double[][] tangents;// The calculated tangents
    
    /**
     * Needs at least two points and strictly increasing xs: one point makes diff[len - 2] out of
     * bounds and equal xs divide by zero. The arrays are kept as given, so later changes to them
     * alter results while tangents stay as computed.
     */
    public MonotoneCubicSpline(final double[] xs, final double[][] ys) {
        final int len = xs.length;
        final int dimension = ys[0].length;
        
        final double[][] diff = new double[len - 1][dimension]; // The secant slopes between successive points
        final double[][] slope = new double[len][dimension];    // The tangent at each point
        
        // Calculate secant and slopes
        for(int dim = 0; dim < dimension; ++dim) {
            for(int i = 0; i < len - 1; ++i) {
                final double h = xs[i + 1] - xs[i];
                diff[i][dim] = (ys[i + 1][dim] - ys[i][dim]) / h;
                // For xs {0,1,2} and ys {0,1,3} the secants are 1 and 2, giving tangents 1, 1.5
                // and 2; each end point takes its single neighbouring secant.
                if(i == 0) {
                    slope[i][dim] = diff[i][dim];
                } else {
                    slope[i][dim] = (diff[i - 1][dim] + diff[i][dim]) * 0.5;
                }
            }
            slope[len - 1][dim] = diff[len - 2][dim];
        }
        // Monotonize
        for(int i = 0; i < len - 1; ++i) {
            for(int j = 0; j < dimension; ++j) {
                // A flat segment gets zero tangents at both ends so the curve stays flat across
                // it.
                if(diff[i][j] == 0) {
                    slope[i][j] = 0;
                    slope[i + 1][j] = 0;
                } else {
                    final double a1 = slope[i][j] / diff[i][j];
                    final double b1 = slope[i + 1][j] / diff[i][j];
                    final double hypot = java.lang.Math.hypot(a1, b1);
                    // Ratios outside the circle of radius 3 are scaled onto it: ratios 3 and 3
                    // give hypot 4.24 and tau 0.71, so both tangents become about 2.12 times the
                    // secant. Segments run left to right, so a tangent shrunk here is the start
                    // value for the next segment.
                    if(hypot > 3.0) {
                        final double tau = 3.0 / hypot;
                        slope[i][j] = a1 * tau * diff[i][j];
                        slope[i + 1][j] = tau * b1 * diff[i][j];
                    }
                }
            }
        }
        this.ys = ys;
        this.xs = xs;
        this.tangents = slope;
    }

    /**
     * Derivative of the cubic Hermite segment with respect to t; divide by h for the derivative in x.
     *
     * @param h Difference between two x values
     * @param t Unit values
     * @param ya Y value at the beginning of the segment
     * @param yb Y value at the end of the segment
     * @param slopea Slope at the beginning of the spline
     * @param slopeb Slope at the end of the spline
     */
    public static double cubicHermite(final double h, final double t, final double ya, final double yb, final double slopea, final double slopeb) {
        final double t2 = t * t;
        final double t6 = t * 6.0;
        final double h3 = 3.0 * h;
        // Expands h·slopea·(3t²−4t+1) + h·slopeb·(3t²−2t) + ya·(6t²−6t) + yb·(6t−6t²); t=0 gives
        // h·slopea and t=1 gives h·slopeb.
        return h * slopea + (h3 * slopea * t2 + (h3 * slopeb * t2 + (6.0 * t2 * ya + (t6 * yb + -6.0 * t2 * yb) - t6 * ya))
                - 2.0 * h * slopeb * t - 4.0 * h * slopea * t);
    }
    
    // Value of the cubic Hermite segment at t
    public static double cubicHermiteIntegral(final double h, final double t, final double ya, final double yb, final double slopea, final double slopeb) {
        final double t2 = t * t;
        final double t3 = t2 * t;
        final double t2x3 = 3.0 * t2;
        final double hb = h * slopeb;
        final double ha = h * slopea;
        
        // Sums (2t³−3t²+1)·ya + (t³−2t²+t)·h·slopea + (3t²−2t³)·yb + (t³−t²)·h·slopeb, so t=0
        // gives ya and t=1 gives yb.
        return ha * t + (t3 * ha + (hb * t3 + (t3 * 2.0 * ya + (t2x3 * yb + -2.0 * t3 * yb) - t2x3 * ya + ya)) - hb * t2
                - 2.0 * h * slopea * t2);
    }

    @Override
    public void interpolate(final double x, final double[] buffer) {
        // Writes ys[0].length entries, so buffer must be at least that long. Inside the range the
        // first segment with x < xs[j + 1] is used: xs {0,1,2} and x 1.5 give j 1, h 1, t 0.5.
        final int pieces = xs.length;
        final int offset = ys[0].length;
        
        if(x <= xs[0]) {
            for(int i = 0; i < offset; ++i) {
                buffer[i] = ys[0][i];
            }
        } else if(x >= xs[pieces - 1]) {
            for(int i = 0; i < offset; ++i) {
                buffer[i] = ys[pieces - 1][i];
            }
        } else {
            for(int j = 0; j < pieces - 1; ++j) {
                if(x == xs[j]) {
                    for(int i = 0; i < offset; ++i) {
                        buffer[i] = ys[j][i];
                    }
                }
                if(x < xs[j + 1]) {
                    final double h = xs[j + 1] - xs[j];
                    final double t = (x - xs[j]) / h;
                    for(int i = 0; i < offset; ++i) {
                        buffer[i] = cubicHermiteIntegral(h, t, ys[j][i], ys[j + 1][i], tangents[j][i], tangents[j + 1][i]);
                    }
                    break;
                }
            }
        }
    }
    
    
    @Override
    public void interpolate(final double x, final float[] buffer) {
        final int pieces = xs.length;
        final int offset = ys[0].length;
        if(x <= xs[0]) {
            for(int i = 0; i < offset; ++i) {
                buffer[i] = (float)ys[0][i];
            }
        } else if(x >= xs[pieces - 1]) {
            for(int i = 0; i < offset; ++i) {
                buffer[i] = (float)ys[pieces - 1][i];
            }
        } else {
            for(int j = 0; j < pieces - 1; ++j) {
                if(x == xs[j]) {
                    for(int i = 0; i < offset; ++i) {
                        buffer[i] = (float)ys[j][i];
                    }
                }
                if(x < xs[j + 1]) {
                    final double h = xs[j + 1] - xs[j];
                    final double t = (x - xs[j]) / h;
                    for(int i = 0; i < offset; ++i) {
                        buffer[i] = (float)cubicHermiteIntegral(h, t, ys[j][i], ys[j + 1][i], tangents[j][i], tangents[j + 1][i]);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public double derivative(final double x) {
        final int pieces = xs.length;
        
        // Clamp x to the range of the knots
        final double xx = x < xs[0] ? xs[0] : (x >= xs[pieces - 1] ? xs[pieces - 1] : x);
        
        for(int i = 0; i < pieces - 1; ++i) {
            // A knot shared by two segments uses the left one; dividing the t-derivative by h
            // gives the slope in x.
            if(xx <= xs[i + 1]) {
                final double h = xs[i + 1] - xs[i];
                final double t = (xx - xs[i]) / h;
                return cubicHermite(h, t, ys[i][0], ys[i + 1][0], tangents[i][0], tangents[i + 1][0]) / h;
            }
        }
        return 0;
    }

    @Override
    public void derivative(final double x, final double[] buffer) {
        final int pieces = xs.length;
        final int dimension = ys[0].length;
        
        // Clamp x to the range of the knots
        final double xx = x <= xs[0] ? xs[0] : (x >= xs[pieces - 1] ? xs[pieces - 1] : x);
        
        for(int i = 0; i < pieces - 1; ++i) {
            if(xx <= xs[i + 1]) {
                final double h = xs[i + 1] - xs[i];
                final double t = (xx - xs[i]) / h;
                for(int j = 0; j < dimension; ++j) {
                    final double y = cubicHermite(h, t, ys[i][j], ys[i + 1][j], tangents[i][j], tangents[i + 1][j]);
                    buffer[j] = y / h;
                }
                break;
            }
        }
    }

    @Override
    public double integral(final double x) {
        final int pieces = xs.length;
        if(x <= xs[0]) {
            return ys[0][0];
        } else if(x >= xs[pieces - 1]) {
            return ys[pieces - 1][0];
        }
        
        for(int i = 0; i < pieces - 1; ++i) {
            if(x == xs[i]) {
                return ys[i][0];
            } else if(x < xs[i + 1]) {
                final double h = xs[i + 1] - xs[i];
                final double t = (x - xs[i]) / h;
                return cubicHermiteIntegral(h, t, ys[i][0], ys[i + 1][0], tangents[i][0], tangents[i + 1][0]);
            }
        }
        return 0;
    }
    
    @Override
    public double[] getKnots() {
        // Returns the internal array, so writes through it move this spline's knots.
        return this.xs;
    }
}
