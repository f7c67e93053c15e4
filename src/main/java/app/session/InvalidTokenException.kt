package app.session

/** Thrown when the token is no longer valid. */
class InvalidTokenException(cause: Throwable?) : Exception("Токен более не валиден", cause)
