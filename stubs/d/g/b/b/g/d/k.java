// Stand-in for the call that turns off automatic sign-in.
package d.g.b.b.g.d;

import com.google.android.gms.common.api.GoogleApiClient;

public class k {
    public final GoogleApiClient client;

    public k(GoogleApiClient client) {
        this.client = client;
    }
}
