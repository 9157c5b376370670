// Stand-in for Play services' OptionalModuleApi: an API served by an optional module.
package com.google.android.gms.common.api;

public interface OptionalModuleApi {
}
