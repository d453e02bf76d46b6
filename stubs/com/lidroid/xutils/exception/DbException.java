/*
 * Stand-in for xUtils 2's DbException (xUtils is not served by any registry here): a failed
 * DbUtils operation.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
