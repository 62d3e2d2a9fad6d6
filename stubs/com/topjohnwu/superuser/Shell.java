// Stand-in for libsu's Shell (com.github.topjohnwu.libsu, not served): a shell without root that
// runs each command with "sh -c" and collects its output and exit code.
package com.topjohnwu.superuser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public abstract class Shell {
    public static final int UNKNOWN = -1;
    public static final int NON_ROOT_SHELL = 0;
    public static final int ROOT_SHELL = 1;

    /** Runs the command and waits for it; stderr is read with stdout. */
    public Result exec(String command) throws IOException {
        // Starts a new sh process for each command, so the working directory and variables never
        // carry over, unlike libsu, whose Shell keeps one process open.
        Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
        List<String> out = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) out.add(line);
        }
        try {
            return new Result(process.waitFor(), out);
        } catch (InterruptedException e) {
            process.destroy();
            throw new IOException(e);
        }
    }

    public static final class Result {
        public final int code;
        public final List<String> out;

        public Result(int code, List<String> out) {
            this.code = code;
            this.out = out;
        }
    }
}
