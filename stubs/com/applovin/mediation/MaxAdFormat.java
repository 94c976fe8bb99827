// Stand-in for the AppLovin MAX ad formats.
package com.applovin.mediation;

public enum MaxAdFormat { BANNER, INTERSTITIAL }
