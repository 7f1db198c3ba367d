/*
 * Keeps IPv4 routes, each flagged included or excluded, in a TreeSet sorted by network start
 * address, with the longer prefix first when starts are equal. Each route stores its address as a
 * BigInteger. It derives its network range by clearing or setting the host bits, and caches both
 * bounds. Callers add subnets, read back the routes with one flag in sorted order, and can
 * convert, split or test containment of single routes.
 */
package app.dortano.sunservice;

import android.annotation.TargetApi;
import android.net.IpPrefix;

import app.vpn.core.Subnet;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.TreeSet;
import java.util.Vector;

public final class RouteTable {
    /**
     * Ordered by Route.compareTo, so a route with the same start and prefix as a stored one is
     * dropped, even if its included flag differs.
     */
    public final TreeSet<Route> routes = new TreeSet<>();

    /**
     * Walks the set in sorted order and keeps only routes whose flag matches; for example, false
     * yields the excluded routes.
     */
    public final Vector getRoutes(boolean included) {
        Vector vector = new Vector();
        Iterator iterator = this.routes.iterator();
        while (iterator.hasNext()) {
            Route route = (Route) iterator.next();
            if (route.included == included) {
                vector.add(route);
            }
        }
        return vector;
    }

    public final void addRoute(Subnet routes, boolean z) {
        this.routes.add(new Route(routes, z));
    }

    public final void clearRoutes() {
        this.routes.clear();
    }

    /**
     * address is the raw value as given, host bits included, and CountIndex is the prefix length.
     * Equality and ordering therefore go through getLowAddress rather than address.
     */
    public static final class Route implements Comparable {
        public BigInteger lowCache;
        public BigInteger upCache;
        public final boolean included;
        public final BigInteger address;
        public final int CountIndex;
        public final boolean enabled;

        public Route(Subnet routes, boolean z) {
            this.included = z;
            this.address = BigInteger.valueOf(Subnet.parseAddress(routes.address));
            this.CountIndex = routes.prefixLength;
            this.enabled = true;
        }

        public Route(BigInteger bigInteger, int value, boolean z, boolean z2) {
            this.address = bigInteger;
            this.CountIndex = value;
            this.included = z;
            this.enabled = z2;
        }

        @Override
        public final String toString() {
            return String.format(Locale.US, "%s/%d", formatAddress(), this.CountIndex);
        }

        public final boolean contains(Route route) {
            BigInteger lowAddress = getLowAddress();
            BigInteger upAddress = getUpAddress();
            BigInteger lowAddress2 = route.getLowAddress();
            BigInteger upAddress2 = route.getUpAddress();
            boolean z = true;
            boolean z2 = lowAddress.compareTo(lowAddress2) != 1;
            if (upAddress.compareTo(upAddress2) == -1) {
                z = false;
            }
            return z2 && z;
        }

        public final String formatAddress() {
            long number = this.address.longValue();
            return String.format(Locale.US, "%d.%d.%d.%d", (number >> 24) % 256, (number >> 16) % 256, (number >> 8) % 256, number % 256);
        }

        @TargetApi(33)
        public final IpPrefix toIpPrefix() throws UnknownHostException {
            // adding 2^32 keeps a leading byte so that bytes 1..4 are the address
            BigInteger calInt = this.address.add(BigInteger.valueOf(4294967296L));
            // Without the added bit, toByteArray gives 1 byte for zero and 5 bytes (with a sign
            // byte) when the top bit is set; with it, any 32-bit address gives exactly 5 bytes.
            byte[] addressArr = Arrays.copyOfRange(calInt.toByteArray(), 1, 5);
            InetAddress inetAddressByAddress = InetAddress.getByAddress(addressArr);
            return new IpPrefix(inetAddressByAddress, this.CountIndex);
        }

        public final Route[] split() {
            Route newRoute = new Route(getLowAddress(), this.CountIndex + 1, this.included, this.enabled);
            return new Route[] {newRoute, new Route(newRoute.getUpAddress().add(BigInteger.ONE), this.CountIndex + 1, this.included, this.enabled)};
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof Route)) {
                return super.equals(obj);
            }
            Route other = (Route) obj;
            if (other.CountIndex == this.CountIndex) {
                return other.getLowAddress().equals(getLowAddress());
            }
            return false;
        }

        @Override
        public final int compareTo(Object obj) {
            Route other = (Route) obj;
            int lowAddress = getLowAddress().compareTo(other.getLowAddress());
            if (lowAddress == 0) {
                if (this.CountIndex > other.CountIndex) {
                    return -1;
                }
                lowAddress = other.CountIndex == this.CountIndex ? 0 : 1;
            }
            return lowAddress;
        }

        public final BigInteger getLowAddress() {
            if (this.lowCache == null) {
                BigInteger value = this.address;
                for (int i = 0; i < 32 - this.CountIndex; i++) {
                    value = value.clearBit(i);
                }
                this.lowCache = value;
            }
            return this.lowCache;
        }

        public final BigInteger getUpAddress() {
            if (this.upCache == null) {
                BigInteger value = this.address;
                for (int i = 0; i < 32 - this.CountIndex; i++) {
                    value = value.setBit(i);
                }
                this.upCache = value;
            }
            return this.upCache;
        }
    }
}
