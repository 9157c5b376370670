/*
 * Loads one tab's photo album and publishes the outcome. reloadData fetches the album JSON through
 * the service, album maps it into a CellPhotoAlbum of CellPhoto cells, and the Result goes into a
 * shared flow that replays the newest value to later collectors. Each reload emits again, and
 * failures are emitted as well.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhoto
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhotoAlbum
import li.yapp.sdk.model.api.YLService

/** Loads the album [tabbarId] from the server; each load's album, or its failure, comes out of [photoData]. */
class YLPhotoViewModel(private val service: YLService, private val tabbarId: String) : ViewModel() {

    /** Builds the view model of one album; the app's component provides it. */
    fun interface Factory {
        fun create(tabbarId: String): YLPhotoViewModel
    }

    companion object {
        /**
         * Lets the view model provider create this view model with its tab id through the injected
         * Factory. The requested class is not checked: a YLPhotoViewModel is returned whatever
         * class is asked for.
         */
        fun provideFactory(factory: Factory, tabbarId: String) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(tabbarId) as T
        }

        /**
         * Copies each photo's id, title, image URL and link into a cell, in the server's order.
         */
        fun album(json: YLPhotoJSON) = CellPhotoAlbum(
            json.id, json.title, json.photos.map { CellPhoto(it.id, it.title, it.imageUrl, it.link) },
        )
    }

    private val _photoData = MutableSharedFlow<Result<CellPhotoAlbum>>(replay = 1)
    val photoData: SharedFlow<Result<CellPhotoAlbum>> = _photoData

    fun reloadData() {
        viewModelScope.launch {
            // runCatching turns a failed request or mapping into a failed Result, so the failure
            // reaches collectors instead of ending the coroutine.
            _photoData.emit(runCatching { album(service.requestPhotoContents(tabbarId)) })
        }
    }
}
