package li.yapp.sdk.features.form2.data.api

/** Answer of YLService.sendFormInput. */
class SendFormInputResponseJSON
