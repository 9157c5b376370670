// Stand-in for ML Kit's detector base class (not served): its shared logger.
package com.google.mlkit.vision.common.internal;

import logging.Logger;

public class MobileVisionBase {
    public static final Logger h = new Logger("MobileVisionBase");
}
