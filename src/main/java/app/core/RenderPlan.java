/*
 * Provides one shared empty plan instance; subclasses can supply other plans.
 */
package app.core;

/** The timeline a renderer plays in; StaticPlan is the empty one a new renderer starts with. */
public class RenderPlan {
    public static final RenderPlan StaticPlan = new RenderPlan();
}
