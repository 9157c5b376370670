package li.yapp.sdk.features.atom.domain.entity.appearance.item

/** Where a horizontal item's image sits beside its text. */
enum class HorizontalItemImagePosition { START, END }
