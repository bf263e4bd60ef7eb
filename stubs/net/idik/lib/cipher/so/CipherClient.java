// Stand-in for the build-time generated holder of the app's service address: here it gives the
// frames address of the stand-in service, derived from AppConfig's setting. See README.
package net.idik.lib.cipher.so;

import unnamed.AppConfig;

public final class CipherClient {

    public static String service_photo_lab() {
        return AppConfig.serverUrl + "frames.json";
    }
}
