/*
 * Works in two calls: parse fills this instance's lists, and toProfile copies them into a new
 * VpnProfile and checks them. Calling toProfile before parse fails with "no remote host and port",
 * and a second parse appends to the same lists.
 */
package app.dortano.sunservice;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.vpn.VpnProfile;

/**
 * Reads an OpenVPN-style configuration: one directive per line ("#" and ";" start comments) and
 * inline blocks such as &lt;ca&gt;...&lt;/ca&gt;. A profile needs a "remote" with a host and a
 * port, and a "proto" of tcp or udp when there is one.
 */
public final class VpnConfigParser {
    private final List<String[]> directives = new ArrayList<>();
    private final List<String> inlineBlocks = new ArrayList<>();

    public static final class ConfigParseError extends IOException {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    public void parse(Reader reader) throws IOException {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            line = line.trim();
            // The line is trimmed first, so indented comment lines are skipped too. A comment
            // after a directive on the same line stays part of that directive's tokens.
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            // An opening tag is a whole line in angle brackets, and its closing tag is derived
            // from it: "<ca>" expects a line "</ca>", compared after trimming.
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                String end = "</" + line.substring(1);
                StringBuilder block = new StringBuilder(line).append('\n');
                String inner;
                // Lines inside the block keep their original spacing, and the stored block
                // includes both tags.
                while ((inner = lines.readLine()) != null && !inner.trim().equals(end)) {
                    block.append(inner).append('\n');
                }
                // Reaching the end of input before the closing tag fails the whole parse.
                if (inner == null) {
                    throw new ConfigParseError("no " + end + " for " + line);
                }
                inlineBlocks.add(block.append(end).toString());
                continue;
            }
            // Splitting on runs of whitespace makes field 0 the keyword. A quoted value that
            // contains spaces is split apart as well.
            directives.add(line.split("\\s+"));
        }
    }

    public VpnProfile toProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile();
        profile.directives.addAll(directives);
        profile.inlineBlocks.addAll(inlineBlocks);
        List<String[]> remotes = profile.directives("remote");
        if (remotes.isEmpty() || remotes.get(0).length < 3) {
            throw new ConfigParseError("no remote host and port");
        }
        String port = remotes.get(0)[2];
        // The regex rejects signs and anything longer than five digits before parseInt runs, so
        // the number always fits an int. The range check then rejects 0 and 65536 to 99999.
        if (!port.matches("\\d{1,5}") || Integer.parseInt(port) < 1 || Integer.parseInt(port) > 65535) {
            throw new ConfigParseError("bad remote port: " + port);
        }
        List<String[]> protos = profile.directives("proto");
        // With no proto line, or one without a value, udp is assumed. Only the prefix is checked,
        // so values such as "tcp-client" or "udp6" pass.
        String proto = protos.isEmpty() || protos.get(0).length < 2 ? "udp" : protos.get(0)[1].toLowerCase(Locale.US);
        if (!proto.startsWith("tcp") && !proto.startsWith("udp")) {
            throw new ConfigParseError("bad proto: " + proto);
        }
        return profile;
    }
}
