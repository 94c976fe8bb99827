/*
 * Static helpers that share no state: a connectivity check, a map from sign-in error codes to
 * Spanish user messages, and a factory for the credentials client.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.GoogleApi;

public class Utils {

    // True when the active network is connected.
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // A missing active network gives null and counts as offline, as does a network that exists
        // but is not connected.
        return network != null && network.isConnected();
    }

    // The message for a sign-in error code.
    public static String toFriendlyMessage(int errorCode) {
        // Only codes 1 to 4 have their own text. Zero, negatives and anything above 4 fall to the
        // default, so 7 yields "Error desconocido".
        switch (errorCode) {
            case 1:
                return "Sin conexión a internet";
            case 2:
                return "Se canceló la actualización de Google Play services";
            case 3:
                return "Error de configuración del inicio de sesión";
            case 4:
                return "Error del proveedor de inicio de sesión";
            default:
                return "Error desconocido";
        }
    }

    // The credentials client used to turn off automatic sign-in.
    public static GoogleApi getCredentialsClient(Activity activity) {
        // A new GoogleApi is built on every call and nothing is cached.
        return new GoogleApi();
    }
}
