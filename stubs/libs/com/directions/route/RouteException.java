// Stand-in for google-directions-android's RouteException (the library is not served here): why no
// route could be had.
package com.directions.route;

public class RouteException extends Exception {
    public RouteException(String message) {
        super(message);
    }
}
