package app.core;

/** Animates the move to a node; nodes make none by default. */
public interface TransitionAnimator {
}
