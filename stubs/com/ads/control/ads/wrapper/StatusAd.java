// Stand-in for the private ad wrapper com.ads.control (not published anywhere): the load state of a
// wrapped ad. Only the values this app uses.
package com.ads.control.ads.wrapper;

public enum StatusAd {
    AD_INIT,
    AD_LOADING,
    AD_LOADED,
    AD_LOAD_FAIL
}
