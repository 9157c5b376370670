package li.yapp.sdk.features.form2.data.api

/** Request body of YLService.sendFormInput. */
class SendFormInputRequestJSON
