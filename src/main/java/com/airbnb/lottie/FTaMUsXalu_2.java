/*
 * Final class with no declared members, so nothing can subclass it.
 */
package com.airbnb.lottie;

public final class FTaMUsXalu_2 {
}
