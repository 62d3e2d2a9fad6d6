// Stand-in for libsu's NoShellException (com.github.topjohnwu.libsu, not served): thrown when no
// shell can be had.
package com.topjohnwu.superuser;

public class NoShellException extends RuntimeException {
    public NoShellException(String message) {
        super(message);
    }
}
