package app.core;

/** Maps a scrollbar's touch to a list position. */
public interface ScrollResolver {
}
