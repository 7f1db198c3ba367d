// Stand-in for Google Play's install referrer service (com.android.vending's
// GetInstallReferrerService), a host part these machines lack: the Binder that the host hands to
// the app's bind. It answers the service's one call (transaction 1, the package name in a Bundle)
// with a Bundle holding "install_referrer": the campaign text of campaign.txt beside this file,
// encrypted with AES-GCM under the key setting referrer_decryption_key and a fresh nonce, in the
// utm_content JSON {"source": {"data": hex, "nonce": hex}} of a Play referrer.
package referrer;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class PlayReferrerService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    private final Context context;

    public PlayReferrerService(Context context) {
        this.context = context;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // The package name in data is never read, so every caller gets the same referrer. The
        // Bundle holds only install_referrer, while Play's also carries the click and
        // install-begin timestamps and the instant flag, which callers then read as 0 and false.
        Bundle answer = new Bundle();
        try {
            answer.putString("install_referrer", referrer());
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        reply.writeNoException();
        reply.writeInt(1);
        answer.writeToParcel(reply, 0);
        return true;
    }

    private String referrer() throws IOException, GeneralSecurityException {
        String campaign = new String(Files.readAllBytes(Paths.get("stubs/referrer/campaign.txt")), StandardCharsets.UTF_8);
        String key = context.getString(context.getResources().getIdentifier("referrer_decryption_key", "string", context.getPackageName()));
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(nonce);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(HexFormat.of().parseHex(key), "AES"), new GCMParameterSpec(128, nonce));
        JSONObject source = new JSONObject();
        source.put("data", HexFormat.of().formatHex(cipher.doFinal(campaign.getBytes(StandardCharsets.UTF_8))));
        source.put("nonce", HexFormat.of().formatHex(nonce));
        JSONObject content = new JSONObject();
        content.put("source", source);
        return "utm_source=google-play&utm_medium=organic&utm_content="
                + URLEncoder.encode(content.toJSONString(), StandardCharsets.UTF_8.name());
    }
}
