package dralalio.launcher.util.exception

/** A server answer that could not be read: [code] 1 is an empty body, 2 a body of the wrong form. */
class ParseServerResponseException(@JvmField val code: Int, cause: Throwable?) :
    Exception("Cannot parse the server response (code $code)", cause)
