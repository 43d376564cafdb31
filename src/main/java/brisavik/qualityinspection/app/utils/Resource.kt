package brisavik.qualityinspection.app.utils

/**
 * A generic class that contains data and status about loading this data.
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Only error sets a message; data may still hold earlier results.
         */
        fun <T> error(data: T?, message: String?): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        /**
         * Data lets callers keep earlier results while loading.
         */
        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
