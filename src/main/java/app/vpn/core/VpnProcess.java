/*
 * Meant to run on its own thread. run starts the engine with the command and environment,
 * publishes the process and its stdin, then blocks reading the merged output until the engine
 * closes it. stdinFuture is the handshake with whoever writes the configuration: it completes
 * after a successful start, or in finally if start failed. Whatever happens, the service is ended
 * when run returns.
 */
package app.vpn.core;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.FutureTask;

import app.dortano.sunservice.CusVpnService;
import app.vpn.VpnRunner;

/**
 * Runs the engine: starts it, hands its standard input to whoever waits on stdinFuture, logs its
 * output and ends the service when it exits.
 */
public final class VpnProcess implements Runnable {
    public final CusVpnService service;
    public final String[] command;
    public final String nativeLibraryDir;
    public final String cacheDir;
    /**
     * Null until builder.start succeeds.
     */
    public volatile OutputStream stdin;
    /**
     * Completes with stdin once the engine has started, or with null when it could not start.
     */
    @SuppressWarnings("unchecked")
    public final FutureTask<Object> stdinFuture = new FutureTask<Object>(new ResultCallable(this));

    public VpnProcess(CusVpnService service, String[] command, String nativeLibraryDir, String cacheDir) {
        this.service = service;
        this.command = command;
        this.nativeLibraryDir = nativeLibraryDir;
        this.cacheDir = cacheDir;
    }

    @Override
    public final void run() {
        Process process = null;
        try {
            // Merging stderr into stdout lets the single reader below drain both, so the engine
            // cannot stall on a full error pipe.
            ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
            // The engine binary finds its shared libraries in the app's native library directory.
            builder.environment().put("LD_LIBRARY_PATH", nativeLibraryDir);
            builder.environment().put("TMPDIR", cacheDir);
            process = builder.start();
            // Published right after start, before stdin is handed out, so a stop request can
            // already find the process.
            VpnRunner.process = process;
            stdin = process.getOutputStream();
            stdinFuture.run();
            BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // readLine returns null once the engine closes its output, which ends the loop.
            while ((line = output.readLine()) != null) {
                Log.i("VpnProcess", line);
            }
            Log.i("VpnProcess", "engine exited with " + process.waitFor());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Completes the future on every exit path, so a thread waiting for stdin is never left
            // blocked.
            stdinFuture.run();
            if (process != null) {
                process.destroy();
                // Cleared only if it still holds this process, so a newer engine's entry is not
                // wiped.
                if (VpnRunner.process == process) {
                    VpnRunner.process = null;
                }
            }
            // Reached on every path, including a failed start.
            service.endVpnService();
        }
    }
}
