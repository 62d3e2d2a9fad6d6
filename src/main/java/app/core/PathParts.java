/*
 * Holds a root file and the list of files below it, both exactly as given to the constructor.
 */
package app.core;

import java.io.File;
import java.util.List;

/** A path split into its root and the names below it. */
public final class PathParts {
    public final File root;
    public final List<File> segments;

    public PathParts(File root, List<File> segments) {
        this.root = root;
        this.segments = segments;
    }
}
