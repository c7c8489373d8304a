package didihttp;

/**
 * Stand-in for the request type of DiDi's HTTP client fork; the redirect hook only names it.
 */
public final class Request {
}
