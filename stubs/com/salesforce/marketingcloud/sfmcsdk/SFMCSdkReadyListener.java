// Stand-in for Marketing Cloud's SDK ready listener (push, not served).
package com.salesforce.marketingcloud.sfmcsdk;

public interface SFMCSdkReadyListener {
    void ready(SFMCSdk sdk);
}
