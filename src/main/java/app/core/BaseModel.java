package app.core;

/** A marker for model objects. */
public interface BaseModel {
}
