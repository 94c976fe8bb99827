// Stand-in for the AppLovin SDK configuration.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    enum ConsentDialogState { APPLIES, DOES_NOT_APPLY }

    ConsentDialogState getConsentDialogState();
}
