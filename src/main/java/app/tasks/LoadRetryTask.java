/*
 * One Runnable class serves two posted actions, chosen by action, which also fixes how target and
 * argument are cast. Action 3 delegates to LoadAdTask with the interstitial manager. Every other
 * action records the server as selected and fills the home views. Then, only while App.vpnState is
 * 1, it requests the engine configuration and hands it to VpnStarter. Every failure path goes
 * through failed.
 */
package app.tasks;

import com.alibaba.fastjson.JSON;

import adtasks.LoadAdTask;
import app.home.VpnController;
import app.home.VpnStarter;
import app.ads.InterstitialLoadCallback;
import crypto.CryptoUtil;
import dortano.sunpojo.SunPackage;
import dortano.sunpojo.SunServer;
import flags.FlagHelper;
import jaltavik.ajngf.dortano.App;
import jaltavik.ajngf.dortano.R$string;
import jaltavik.ajngf.dortano.sunhttp.SunHttpClass;
import jaltavik.ajngf.dortano.sunhttp.SunHttpInterface;
import jaltavik.ajngf.dortano.sunui.SunHomeActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posted runnable: 3 loads the opening interstitial again (InterstitialLoadCallback, listener); 4
 * shows a server on the home screen and, while connecting, fetches the engine configuration for
 * it (VpnController, SunServer).
 */
public final class LoadRetryTask implements Runnable {
    public final int action;
    public final Object target;
    public final Object argument;

    public LoadRetryTask(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only 3 is tested. Any other value takes the server branch, where target must be a
        // VpnController and argument a SunServer, or the casts throw ClassCastException.
        if (action == 3) {
            new LoadAdTask(2, ((InterstitialLoadCallback) target).manager, argument).run();
            return;
        }
        VpnController controller = (VpnController) target;
        SunServer server = (SunServer) argument;
        // Stored in a static field, so the home activity and other code read the same selection.
        SunHomeActivity.selectedServer = server;
        controller.views.flagImage.setImageResource(FlagHelper.getFlagRes(server.getSunCountryName()));
        controller.views.countryText.setText(server.getSunCountryName());
        controller.views.cityText.setText(server.getSunCity());
        // Type 1 shows the TCP text, and every other type value shows the UDP text.
        controller.views.protocolText.setText(server.getSunType() == 1 ? R$string.sun_tcp_text : R$string.sun_udp_text);
        // Unless a connection is in progress (state 1), the task stops after updating the views.
        if (App.vpnState != 1) {
            return;
        }
        try {
            String body = CryptoUtil.encode(JSON.toJSONString(new SunPackage(App.instance.getPackageName())));
            SunHttpClass.getSunHttpRetrofit(R$string.sun_api_url).create(SunHttpInterface.class)
                    .getSunCertificate(SunHttpClass.sunStringToRequestBody(body)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // When Retrofit gives no body, for example on a non-2xx response, the call is
                    // routed to onFailure, so it gets the same teardown as a network error.
                    if (response.body() == null) {
                        onFailure(call, new IllegalStateException("no engine config: HTTP " + response.code()));
                        return;
                    }
                    // The body is passed on exactly as received.
                    new VpnStarter(controller, server).startVpn(response.body());
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    failed(controller);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            failed(controller);
        }
    }

    private static void failed(VpnController controller) {
        // The state is read again at failure time. If it has already left 1, nothing is
        // disconnected, reported or shown.
        if (App.vpnState == 1) {
            controller.disconnect();
            controller.sendDisconnectReport(1);
            controller.showErrorDialog(R$string.retry_vpn);
        }
    }
}
