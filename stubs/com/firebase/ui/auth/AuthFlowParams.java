// Stand-in for the sign-in flow's parameters.
package com.firebase.ui.auth;

import java.util.List;

public class AuthFlowParams {
    public final String appName;
    public final List<AuthUI.IdpConfig> providers;
    public final int theme;

    public AuthFlowParams(String appName, List<AuthUI.IdpConfig> providers, Object defaultProvider, int theme,
                          int logo, String termsUrl, String privacyUrl, boolean credentials, boolean hints,
                          boolean anonymousUpgrade, boolean alwaysShowChoice, boolean lockOrientation,
                          Object emailLink, Object passwordSettings, Object pickerLayout) {
        // Keeps three arguments and drops the rest, which FirebaseUI's flow parameters keep.
        this.appName = appName;
        this.providers = providers;
        this.theme = theme;
    }
}
