package li.yapp.sdk.features.form2.data.api

/** Answer of YLService.getFormLayoutInfo. */
class FormLayoutInfoJSON
