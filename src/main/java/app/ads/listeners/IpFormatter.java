package app.ads.listeners;

/**
 * Turns an IPv4 address that Android hands over as an int, lowest byte first, into dotted text.
 */
public class IpFormatter {

    public static String format(int address) {
        return (address & 0xFF) + "." + ((address >> 8) & 0xFF) + "." + ((address >> 16) & 0xFF) + "."
                + ((address >> 24) & 0xFF);
    }
}
