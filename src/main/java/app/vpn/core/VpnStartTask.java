/*
 * Starts the VPN for one service start request. It takes the current profile, stops any earlier
 * process, opens and threads the management channel, then launches the native binary on its own
 * thread. The profile's configuration is fed to that process's stdin, and a LoadAction is posted
 * to the service handler. Setup failures end the VPN service.
 */
package app.vpn.core;

import app.home.VpnController;
import app.dortano.sunservice.CusVpnService;
import app.dortano.sunservice.VpnManager;

import java.io.File;
import java.io.IOException;
import java.util.Vector;
import java.util.concurrent.ExecutionException;

public final class VpnStartTask implements Runnable {
    public final CusVpnService service;
    public final int startId;

    @Override
    public final void run() {
        CusVpnService service = this.service;
        int startId = this.startId;
        boolean isActive = CusVpnService.isActive;
        try {
            service.vpnProfile = VpnController.vpnProfile;
            // With no profile there is nothing to start, so only this start request is stopped.
            if (service.vpnProfile == null) {
                service.stopSelf(startId);
                return;
            }
            service.starting = true;
            service.stopOldProcess();
            service.starting = false;
            VpnManager vpnManager = new VpnManager(service.vpnProfile, service);
            // The management channel must be open before the process launches; if opening fails,
            // the service ends and no process starts.
            if (!vpnManager.openManagement(service)) {
                service.endVpnService();
                return;
            }
            Thread vpnManagerThread = new Thread(vpnManager, "VpnManagementThread");
            vpnManagerThread.start();
            service.vpnManager = vpnManager;
            Vector<String> vector = new Vector<String>();
            vector.add(new File(service.getApplicationInfo().nativeLibraryDir, "libvpnservice.so").getPath());
            vector.add("--config");
            vector.add("stdin");
            // The command runs the bundled native library as an executable and tells it to read
            // its configuration from stdin.
            String[] mCommandArray = vector.toArray(new String[0]);
            String nativeLibraryDir = service.getApplicationInfo().nativeLibraryDir;
            String cacheDir;
            try {
                cacheDir = service.getApplication().getCacheDir().getCanonicalPath();
            } catch (IOException e) {
                e.printStackTrace();
                // If the cache path can't be resolved, "/tmp" is passed to the process instead.
                cacheDir = "/tmp";
            }
            VpnProcess vpnProcess = new VpnProcess(service, mCommandArray, nativeLibraryDir, cacheDir);
            service.vpnProcess = vpnProcess;
            // The process thread is set and started under processLock, which other code holding
            // that lock relies on.
            synchronized (service.processLock) {
                service.processThread = new Thread(vpnProcess, "VpnProcessThread");
                service.processThread.start();
            }
            // The get call blocks until the process makes its stdin available, so the
            // configuration is written only after the process has started.
            try {
                // the process reads its configuration from stdin
                service.vpnProfile.writeConfig(service, vpnProcess.stdinFuture.get());
                service.handler.post(new androidx.core.widget.LoadAction(service, 3));
            } catch (IOException | ExecutionException | InterruptedException unused) {
                service.endVpnService();
            }
        } catch (Exception e) {
            // Any other error is printed only, and the service is not ended here.
            e.printStackTrace();
        }
    }

    public VpnStartTask(CusVpnService cusVpnService, int i) {
        this.service = cusVpnService;
        this.startId = i;
    }
}
