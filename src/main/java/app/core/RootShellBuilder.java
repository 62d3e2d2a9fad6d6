/*
 * Makes a shell and proves it runs commands by executing echo and requiring exit code 0. Only then
 * does it publish the shell to the shared holder under that holder's lock. A non-zero exit code
 * and an I/O error both end in the same NoShellException, so callers handle one failure type.
 */
package app.core;

import com.topjohnwu.superuser.NoShellException;
import com.topjohnwu.superuser.Shell;
import java.io.IOException;

/** Builds the main shell, checks that it runs commands, and caches it in AppUtils.shellHolder. */
public final class RootShellBuilder {
    /** Seconds the shell may take to start. */
    public long timeout;

    public RootShell build() {
        RootShell shell = new RootShell(Shell.NON_ROOT_SHELL);
        try {
            if (shell.exec("echo").code != 0) throw new NoShellException("Unable to create a shell!");
        } catch (IOException e) {
            throw new NoShellException("Unable to create a shell!");
        }
        // Locks the holder array itself, so readers that also synchronize on it see the stored
        // shell.
        synchronized (AppUtils.shellHolder) {
            AppUtils.shellHolder[0] = shell;
        }
        return shell;
    }
}
