package li.yapp.sdk.event

/** The member's favourites were saved: lists that show them load again. */
class YLFavoriteSaveDoneEvent
