/*
 * Marker subtype of BaseModel that adds no members of its own.
 */
package app.core;

public interface ModelMarker extends BaseModel {
}
