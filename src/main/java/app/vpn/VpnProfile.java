/*
 * Keeps directives as string arrays whose element 0 is the name, and inline blocks as raw text,
 * both in insertion order. writeConfig serializes them for the engine. It drops any management
 * directive from the list and appends its own pointing at managementPort on the loopback address.
 */
package app.vpn;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A parsed engine configuration: its directives and inline blocks in order. The app adds the
 * management address that its VpnManager listens on.
 */
public final class VpnProfile {
    /**
     * Every array needs at least one element, because both directives(name) and writeConfig read
     * element 0.
     */
    public final List<String[]> directives = new ArrayList<>();
    public final List<String> inlineBlocks = new ArrayList<>();
    public boolean configured = false;
    public int managementPort;

    /**
     * The arguments of every directive with the name, in order.
     */
    public List<String[]> directives(String name) {
        List<String[]> found = new ArrayList<>();
        for (String[] directive : directives) {
            // An exact, case-sensitive match on the name.
            if (directive[0].equals(name)) {
                found.add(directive);
            }
        }
        return found;
    }

    /**
     * Writes the configuration to the engine's standard input and closes it.
     */
    public void writeConfig(Context context, Object stdin) throws IOException {
        // The parameter is an Object, so the value of VpnProcess.stdinFuture can be passed
        // directly. A null there fails instanceof and becomes an IOException.
        if (!(stdin instanceof OutputStream)) {
            throw new IOException("the engine has no input");
        }
        StringBuilder config = new StringBuilder();
        for (String[] directive : directives) {
            // Every directive whose name merely starts with "management" is dropped, not only the
            // one named exactly that.
            if (!directive[0].startsWith("management")) {
                // A directive {"proto", "udp"} becomes the line "proto udp".
                config.append(String.join(" ", directive)).append('\n');
            }
        }
        for (String block : inlineBlocks) {
            config.append(block).append('\n');
        }
        // Inline blocks follow all directives, and the management line comes last; with
        // managementPort 7505 the line ends in " 7505".
        config.append("management 127.0.0.1 ").append(managementPort).append('\n');
        // try-with-resources closes the stream, which ends the engine's input. The same stream
        // cannot be written twice.
        try (OutputStream out = (OutputStream) stdin) {
            out.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
