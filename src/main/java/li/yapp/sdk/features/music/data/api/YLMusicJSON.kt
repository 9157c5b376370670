package li.yapp.sdk.features.music.data.api

/** Answer of YLService.requestMusicLayout. */
class YLMusicJSON
