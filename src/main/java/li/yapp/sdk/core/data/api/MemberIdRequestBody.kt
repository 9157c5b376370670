package li.yapp.sdk.core.data.api

/** Request body of YLService.syncMemberId. */
class MemberIdRequestBody
