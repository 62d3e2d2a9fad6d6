package app.core;

/** Extra data handed with a sample's metadata (e.g. its encryption data). */
public class WriteContext {
}
