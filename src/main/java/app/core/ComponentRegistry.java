/*
 * Fills one shared Scope with bindings for more than a hundred component classes, plus the modules
 * that five components supply, so later code can take its components from that one scope. The
 * static field is created first, and the static initializer then passes it to populate, so the
 * work runs once, when the class is first initialized. Most classes go through AppUtils.visitNode,
 * with a Subscription that wraps the result of Strings.bind. Some go straight in through
 * Scope.addBinding, and the five modules arrive through Scope.install. Every step runs in source
 * order, and one class takes a different path depending on BuildFlags.debug.
 */
package app.core;

import dralalio.launcher.analytics.StatsHolder;
import dralalio.launcher.play_store.Component2;
import dralalio.launcher.text.Component41;
import dralalio.launcher.text.Component42;
import dralalio.launcher.theming.Component48;
import com.google.firebase.messaging.FirebaseMessaging;
import kotlin.jvm.internal.Reflection;

/**
 * The class is declared abstract and has only static members, so it cannot be created with new.
 * All access goes through the static field and populate, and the first static access triggers the
 * static initializer below.
 */
public abstract class ComponentRegistry {

    /**
     * The reference is final, but the Scope behind it is filled afterwards by the static block.
     * Java runs static field initializers and static blocks in textual order, so this declaration
     * must stay above the block that reads it. If it were moved below, the simple-name read would
     * be an illegal forward reference, and a qualified read would see null.
     */
    public static final Scope registry = new Scope();

    static {
        // The JVM runs this once per class load and makes other threads that touch the class wait
        // until it finishes, so readers of registry see it only after every registration below has
        // run. If any registration throws, initialization fails with ExceptionInInitializerError,
        // and later uses of the class fail with NoClassDefFoundError.
        ComponentRegistry.populate(registry);
    }

    // Registers every component binding and module with the given scope.
    public static final void populate(Scope registry) {
        // Inside populate, the name registry means the parameter, which hides the static field. A
        // caller can therefore fill any Scope. Calling populate again on the static registry
        // repeats every registration below. Each line builds a BindingSpec whose second argument
        // is always null and whose last argument is always 1. In the visitNode form, the second
        // argument of visitNode follows the kind of the spec. Handle specs always get null.
        // Factory and Lookup specs always get a Callback, Listener or Tag. Marker specs get either
        // null or a Tag or Callback. No number is used twice within a kind. The numbers used are
        // Lookup 0 to 29, Marker 0 to 29, Handle 0 to 28, Factory 10 to 29, Callback 0 to 29, Tag
        // 0 to 20, Listener 25 to 29, Flag 0 to 5 and 24 to 29.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(SensorHolder.class), null, new Factory(20), 1), registry)), new Callback(4));
        // Each visitNode line is evaluated from the inside out. The KClass is looked up, the
        // BindingSpec is built, Strings.bind receives it together with the scope, and the
        // Subscription is built from the scope and that result. Only then is the second argument
        // constructed and visitNode called. Here that argument is Listener(27). Of the five
        // Listener values, this one goes with a Lookup spec, and the other four go with Factory
        // specs.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(ContextHolder.class), null, new Lookup(1), 1), registry)), new Listener(27));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component1.class), null, new Lookup(12), 1), registry)), new Callback(7));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component2.class), null, new Lookup(23), 1), registry)), new Callback(18));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component3.class), null, new Marker(1), 1), registry)), new Callback(28));
        // Component4 takes Marker(16) with a null second argument, while the Marker entries just
        // above and below pass a Callback or a Tag. Within the Marker kind, the choice of second
        // argument does not follow the number order.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component4.class), null, new Marker(16), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component5.class), null, new Marker(2), 1), registry)), new Tag(9));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component6.class), null, new Marker(27), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component7.class), null, new Marker(3), 1), registry)), new Tag(14));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component8.class), null, new Marker(4), 1), registry)), new Tag(15));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component9.class), null, new Marker(5), 1), registry)), new Tag(16));
        // This is the first Handle entry. Because Handle(8) is taken here, the later run of Handle
        // numbers that starts at Handle(0) goes from 7 straight to 9.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component10.class), null, new Handle(8), 1), registry)), null);
        // Factory(10) is the lowest Factory number. Factory(20) was already used for SensorHolder
        // at the top, so the later run goes from Factory(19) straight to Factory(21).
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component11.class), null, new Factory(10), 1), registry)), new Tag(17));
        // Handle(19) is taken here, so the Handle run near the end of the method goes from
        // Handle(18) straight to Handle(20).
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component12.class), null, new Handle(19), 1), registry)), null);
        // This is the direct form: a Binding goes straight into the scope, with no Subscription,
        // no Strings.bind and no second argument. In this method it is used only for Flag
        // specs, and that kind never appears in the visitNode form.
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component13.class), null, new Flag(26), 1)));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component14.class), null, new Handle(24), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component15.class), null, new Handle(25), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component16.class), null, new Factory(11), 1), registry)), new Callback(23));
        // StatsHolder comes from the analytics package, not from app.core. It pairs Factory(12)
        // with Tag(3), so the later Tag run goes from Tag(2) straight to Tag(4).
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(StatsHolder.class), null, new Factory(12), 1), registry)), new Tag(3));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component17.class), null, new Handle(26), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component18.class), null, new Handle(27), 1), registry)), null);
        // Handle(28) is the highest Handle number. Handles 24 to 28 sit together in this block, so
        // the long Handle run further down only has to reach Handle(23).
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component19.class), null, new Handle(28), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component20.class), null, new Marker(6), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component21.class), null, new Marker(7), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component22.class), null, new Factory(13), 1), registry)), new Tag(13));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component23.class), null, new Factory(14), 1), registry)), new Tag(18));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component24.class), null, new Marker(8), 1), registry)), null);
        // Component106.module() is called at this exact point, so whatever that call does runs
        // after the bindings above and before those below. The other four modules are installed
        // together much later.
        registry.install(Component106.module());
        // The binding of this component depends on the build flag.
        if (BuildFlags.debug) {
            // Debug builds take this branch. They bind BuildDependentComponent in the direct form
            // with Flag(5), a number used nowhere else. For example, a debug build registers Flag
            // 0 to 5 and skips Marker(9), while a release build registers Marker(9) and only Flag
            // 0 to 4. Exactly one of these two entries is made in each build.
            registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(BuildDependentComponent.class), null, new Flag(5), 1)));
        } else {
            // Release builds take this branch and register BuildDependentComponent through
            // visitNode with Marker(9). That is the only place Marker(9) appears, so in a debug
            // build the Marker numbers go from 8 straight to 10.
            AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(BuildDependentComponent.class), null, new Marker(9), 1), registry)), null);
        }
        // Marker(10) continues the Marker sequence whichever branch above was taken.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component25.class), null, new Marker(10), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(SearchEngineHolder.class), null, new Marker(11), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component26.class), null, new Factory(15), 1), registry)), new Tag(19));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component27.class), null, new Factory(16), 1), registry)), new Tag(20));
        // Listener(25) and Listener(26) on the next line are the two lowest Listener values. Both
        // go with Factory specs.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component28.class), null, new Factory(17), 1), registry)), new Listener(25));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component29.class), null, new Factory(18), 1), registry)), new Listener(26));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component30.class), null, new Marker(12), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component31.class), null, new Marker(13), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component32.class), null, new Factory(19), 1), registry)), new Listener(28));
        // Factory(21) follows Factory(19) on the previous line because Factory(20) belongs to
        // SensorHolder at the top.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component33.class), null, new Factory(21), 1), registry)), new Listener(29));
        // Callback(0) is the lowest Callback number. Callbacks 0 to 3 run across the next few
        // Factory lines, and Callback(4) is skipped later because SensorHolder already holds it.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component34.class), null, new Factory(22), 1), registry)), new Callback(0));
        // This uses the direct form with Flag(24), the lowest of the Flag numbers 24 to 29.
        // The other Flag entries from 24 up are spread through the sequence rather than
        // grouped.
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component35.class), null, new Flag(24), 1)));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component36.class), null, new Factory(23), 1), registry)), new Callback(1));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component37.class), null, new Factory(24), 1), registry)), new Callback(2));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component38.class), null, new Factory(25), 1), registry)), new Callback(3));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component39.class), null, new Marker(14), 1), registry)), null);
        // FontManager is bound in the direct form with Flag(25), between two visitNode
        // registrations.
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(FontManager.class), null, new Flag(25), 1)));
        // Component41 comes from the text package. Its Callback(5) directly follows Callback(3)
        // two entries back, because Callback(4) belongs to SensorHolder.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component41.class), null, new Factory(26), 1), registry)), new Callback(5));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component42.class), null, new Marker(15), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component43.class), null, new Factory(27), 1), registry)), new Callback(6));
        // Marker(17) follows Marker(15) two lines up because Marker(16) was taken by Component4
        // near the top.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component44.class), null, new Marker(17), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component45.class), null, new Marker(18), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component46.class), null, new Marker(19), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component47.class), null, new Factory(28), 1), registry)), new Callback(8));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component48.class), null, new Factory(29), 1), registry)), new Callback(9));
        // Lookup(0) is the lowest Lookup number. Lookup(1) belongs to ContextHolder, so the next
        // Lookup entry uses Lookup(2).
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component49.class), null, new Lookup(0), 1), registry)), new Callback(10));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component50.class), null, new Marker(20), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component51.class), null, new Lookup(2), 1), registry)), new Callback(11));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component52.class), null, new Lookup(3), 1), registry)), new Callback(12));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component53.class), null, new Lookup(4), 1), registry)), new Callback(13));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component54.class), null, new Lookup(5), 1), registry)), new Callback(14));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(ByteBuffer2.class), null, new Marker(21), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component55.class), null, new Marker(22), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component56.class), null, new Marker(23), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component57.class), null, new Marker(24), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component58.class), null, new Marker(25), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component59.class), null, new Lookup(6), 1), registry)), new Callback(15));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component60.class), null, new Lookup(7), 1), registry)), new Callback(16));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component61.class), null, new Lookup(8), 1), registry)), new Callback(17));
        // Callback(19) follows Callback(17) on the previous line because Callback(18) went to
        // Component2 near the top.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component62.class), null, new Lookup(9), 1), registry)), new Callback(19));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component63.class), null, new Lookup(10), 1), registry)), new Callback(20));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component64.class), null, new Lookup(11), 1), registry)), new Callback(21));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component65.class), null, new Marker(26), 1), registry)), null);
        // Lookup(13) follows Lookup(11) on the line above it because Lookup(12) went to Component1
        // near the top.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component66.class), null, new Lookup(13), 1), registry)), new Callback(22));
        // Marker(28) follows Marker(26) because Marker(27) went to Component6 near the top.
        // Marker(29), on the next line, is the highest Marker number.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component67.class), null, new Marker(28), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component68.class), null, new Marker(29), 1), registry)), null);
        // Flag(27), like Flag(28) two lines down, uses the direct form in the middle of visitNode
        // registrations.
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component69.class), null, new Flag(27), 1)));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component70.class), null, new Lookup(14), 1), registry)), new Callback(24));
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component71.class), null, new Flag(28), 1)));
        // Handle(0) starts the long run of Handle entries that fills the gaps left by the Handles
        // bound earlier.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component72.class), null, new Handle(0), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component73.class), null, new Lookup(15), 1), registry)), new Callback(25));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component74.class), null, new Lookup(16), 1), registry)), new Callback(26));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component75.class), null, new Handle(1), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component76.class), null, new Handle(2), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component77.class), null, new Lookup(17), 1), registry)), new Callback(27));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component78.class), null, new Handle(3), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component79.class), null, new Handle(4), 1), registry)), null);
        // Dispatcher takes Callback(29), the highest Callback number, after Callback(27) on
        // Component77 two entries up. Callback(28) belongs to Component3.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Dispatcher.class), null, new Lookup(18), 1), registry)), new Callback(29));
        // From here on, Lookup specs pass a Tag instead of a Callback, starting at Tag(0).
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component80.class), null, new Lookup(19), 1), registry)), new Tag(0));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(ConfigSource.class), null, new Lookup(20), 1), registry)), new Tag(1));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component81.class), null, new Lookup(21), 1), registry)), new Tag(2));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component82.class), null, new Handle(5), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component83.class), null, new Handle(6), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component84.class), null, new Lookup(22), 1), registry)), new Tag(4));
        // Lookup(24) follows Lookup(22) because Lookup(23) went to Component2 near the top.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component85.class), null, new Lookup(24), 1), registry)), new Tag(5));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component86.class), null, new Lookup(25), 1), registry)), new Tag(6));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component87.class), null, new Handle(7), 1), registry)), null);
        // Handle(9) follows Handle(7) because Handle(8) went to Component10 near the top.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component88.class), null, new Handle(9), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component89.class), null, new Handle(10), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component90.class), null, new Handle(11), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component91.class), null, new Handle(12), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component92.class), null, new Handle(13), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component93.class), null, new Handle(14), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(NoOpCallback.class), null, new Handle(15), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component94.class), null, new Lookup(26), 1), registry)), new Tag(7));
        // FirebaseMessaging is a class from the Firebase library, not from this app. It is bound
        // in the direct form with Flag(29), the highest Flag number here.
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(FirebaseMessaging.class), null, new Flag(29), 1)));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component95.class), null, new Lookup(27), 1), registry)), new Tag(8));
        // Tag(10) follows Tag(8) on the line above it because Tag(9) went to Component5 near the
        // top.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component96.class), null, new Lookup(28), 1), registry)), new Tag(10));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component97.class), null, new Lookup(29), 1), registry)), new Tag(11));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component98.class), null, new Handle(16), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component99.class), null, new Handle(17), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component100.class), null, new Handle(18), 1), registry)), null);
        // Handle(20) follows Handle(18) because Handle(19) went to Component12 near the top.
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component101.class), null, new Handle(20), 1), registry)), null);
        // These four module installs run back to back, after every binding above and before the
        // last registrations below. Component106's module was installed earlier, among the first
        // bindings.
        registry.install(Component102.module());
        registry.install(Component103.module());
        registry.install(Component104.module());
        registry.install(Component105.module());
        // Marker(0), the lowest Marker number, is registered this late and paired with Tag(12),
        // which fills the Tag gap between Tag(11) and Tag(13).
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component107.class), null, new Marker(0), 1), registry)), new Tag(12));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component108.class), null, new Handle(21), 1), registry)), null);
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component109.class), null, new Handle(22), 1), registry)), null);
        // Flags 0 to 4 are grouped at the end in the direct form, with only a Handle entry between
        // them. In a debug build, Flag(5) was added earlier in the branch above.
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component110.class), null, new Flag(0), 1)));
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component111.class), null, new Flag(1), 1)));
        AppUtils.visitNode(new Subscription(registry, Strings.bind(new BindingSpec(Reflection.getOrCreateKotlinClass(Component112.class), null, new Handle(23), 1), registry)), null);
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component113.class), null, new Flag(2), 1)));
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component114.class), null, new Flag(3), 1)));
        // This is the last registration. When populate returns, the static initializer finishes
        // and the class becomes usable.
        registry.addBinding(new Binding(new BindingSpec(Reflection.getOrCreateKotlinClass(Component115.class), null, new Flag(4), 1)));
    }
}
