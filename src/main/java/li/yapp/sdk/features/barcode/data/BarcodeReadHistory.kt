package li.yapp.sdk.features.barcode.data

/** The codes read in this run of the app, oldest first. */
object BarcodeReadHistory {
    private val codes = mutableListOf<String>()

    /**
     * Readers get a copy taken under the lock, so later adds never change it.
     */
    val all: List<String> get() = synchronized(codes) { codes.toList() }

    fun add(code: String) {
        synchronized(codes) { codes.add(code) }
    }
}
