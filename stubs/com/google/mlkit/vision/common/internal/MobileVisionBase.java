// Stand-in for ML Kit's detector base class (not served): its shared logger.
package com.google.mlkit.vision.common.internal;

import com.google.android.gms.common.internal.GmsLogger;

public class MobileVisionBase {
    public static final GmsLogger LOGGER = new GmsLogger("MobileVisionBase", "");
}
