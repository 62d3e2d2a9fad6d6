/*
 * A Shell with one status code that is set when the shell is made and stays writable afterwards.
 */
package app.core;

import com.topjohnwu.superuser.Shell;

/** The app's main shell; a negative status marks it dead. */
public final class RootShell extends Shell {
    public int status;

    public RootShell(int status) {
        this.status = status;
    }
}
