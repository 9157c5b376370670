package li.yapp.sdk.core.data.api

/** Answer of YLService.syncMemberId. */
class SDKMemberIdJSON
