/*
 * An IOException subtype, thrown by the network interceptor when no usable connection exists,
 * whose constructors mirror IOException's.
 */
package brisavik.qualityinspection.app.utils

import java.io.IOException

class NoInternetException : IOException {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

}
