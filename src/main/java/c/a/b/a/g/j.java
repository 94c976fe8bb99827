package c.a.b.a.g;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.common.api.GoogleApi;

public class j {

    // True when the active network is connected.
    public static boolean X(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    // The message for a sign-in error code.
    public static String r0(int errorCode) {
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
    public static GoogleApi G(Activity activity) {
        return new GoogleApi();
    }
}
