/*
 * Holds an IPv4 address with a prefix length, either given directly or derived from a dotted mask.
 */
package app.vpn.core;

public final class Subnet {
    public int prefixLength;
    public String address;

    public Subnet(String address, String mask) {
        this.address = address;
        long l = parseAddress(mask)+0x100000000L;
        int prefix=0;
        // count trailing zero bits of the mask
        while ((l & 1) == 0) {
            l >>= 1;
            ++prefix;
        }
        if (l == 0x1FFFFFFFFL>>prefix) {
            this.prefixLength = 32 - prefix;
        } else {
            this.prefixLength = 32;
        }
    }

    public static long parseAddress(String address) {
        String[] split = address.split("\\.");
        return Long.parseLong(split[3])+(Long.parseLong(split[0]) << 24) + (Long.parseLong(split[1]) << 16)+(Long.parseLong(split[2]) << 8);
    }

    public Subnet(String address, int prefixLength) {
        this.prefixLength = prefixLength;
        this.address = address;
    }
}
