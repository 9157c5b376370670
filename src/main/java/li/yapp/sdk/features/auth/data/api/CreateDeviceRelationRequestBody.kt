package li.yapp.sdk.features.auth.data.api

/** Request body of YLService.createAuthDeviceRelation. */
class CreateDeviceRelationRequestBody
