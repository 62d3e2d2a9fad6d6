/*
 * Implements one Kotlin Function1 whose behaviour is fixed by an integer chosen at construction,
 * and each instance runs a single branch of a switch on that integer against its argument. The
 * branches build MessageDialog and PopupDialog contents from string and drawable resources,
 * register JSON serializers, add bindings to a Scope, test one character, format one JSON map
 * entry or run one SQL delete. Instances are chained: case 16 creates instances 17 and 18 itself
 * and passes them to AppUtils.visitNode. Any throwable raised inside a branch, including the
 * ClassCastException from an argument of the wrong type, leaves invoke unchanged through rethrow.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlinx.serialization.json.JsonElement;

import java.util.Collection;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

/**
 * Groups many small callbacks in one class; {@code caseIndex} selects the one that runs.
 */
public final class DialogDispatcher implements Function1<Object, Object> {
    /**
     * Read by invoke on every call and never changed, so one instance always runs the same branch;
     * any value without its own case, negatives included, reaches the default branch.
     */
    public final int caseIndex;

    /**
     * No range check is done here, so a value such as 99 is accepted and later runs the default
     * reset branch.
     */
    public DialogDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Casts the argument to the type the selected case expects, so a wrong type throws
     * ClassCastException. Side-effect cases return Unit.INSTANCE, the character tests return
     * a Boolean, cases 7 to 9 and 27 return a value, and case 0 returns the Long 400.
     */
    @Override
    public final Object invoke(Object object) {
        // The catch below covers every branch, so an exception from a dialog helper, the database
        // or a cast reaches the caller as the same object.
        try {
            int n = this.caseIndex;
            boolean onPageSelected = true;
            // Shared return value of every side-effect branch, so callers always get Unit rather
            // than null from those cases.
            Unit item = Unit.INSTANCE;
            // The default label is placed first but is matched only when no other case fits; case
            // 0 has no body and leaves the switch to reach the return of 400L.
            switch (n) {
                default: {
                    ((Resettable) object).reset();
                    return item;
                }
                // Sets three flags on the argument to true and reads none of them, so a second
                // call leaves the State as it was.
                case 28: {
                    State state = (State) object;
                    state.initialized = true;
                    state.ready = true;
                    state.pending = true;
                    return item;
                }
                case 27: {
                    // Raw Map.Entry: the key must be a String and the value a JsonElement,
                    // otherwise the casts throw ClassCastException.
                    Map.Entry entry = (Map.Entry) object;
                    String key = (String) entry.getKey();
                    JsonElement value = (JsonElement) entry.getValue();
                    StringBuilder builder = new StringBuilder();
                    JsonStringEscaper.escape(key, builder);
                    // Yields the escaped key, a colon, then the value's string form; an entry with
                    // key k and a value printing as 1 gives escaped k followed by ":1".
                    return builder.append(':').append(value).toString();
                }
                case 26: {
                    // Registers five serializers under fixed names, each wrapping a ValueAdapter
                    // built with the case numbers 15 to 19, in the order primitive, null, literal,
                    // object, array.
                    TypeAdapterRegistry registry = (TypeAdapterRegistry) object;
                    ValueAdapter primitiveAdapter = new ValueAdapter(15);
                    registry.register("JsonPrimitive", new JsonSerializerWrapper(primitiveAdapter));
                    ValueAdapter nullAdapter = new ValueAdapter(16);
                    registry.register("JsonNull", new JsonSerializerWrapper(nullAdapter));
                    ValueAdapter literalAdapter = new ValueAdapter(17);
                    registry.register("JsonLiteral", new JsonSerializerWrapper(literalAdapter));
                    ValueAdapter objectAdapter = new ValueAdapter(18);
                    registry.register("JsonObject", new JsonSerializerWrapper(objectAdapter));
                    ValueAdapter arrayAdapter = new ValueAdapter(19);
                    registry.register("JsonArray", new JsonSerializerWrapper(arrayAdapter));
                    return item;
                }
                case 25: {
                    Statement statement = ((Database) object).compileStatement("DELETE FROM Oc");
                    // The statement is closed in finally even when execute throws, and that
                    // throwable then reaches the outer catch and is rethrown.
                    try {
                        statement.execute();
                    } finally {
                        statement.close();
                    }
                    return item;
                }
                case 24: {
                    // Fills a PopupDialog with a title, two rows that each have a text and an
                    // icon, one button with the retry label and a negative button.
                    PopupDialog dialog = (PopupDialog) object;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v3), null);
                    DialogHelper.addRow(dialog, new Object(),
                            context.getText(R.string.set_default_launcher_failed_to_set_dialog_not_home_description),
                            null, dialog.icon(R.drawable.ic_ip_act_alert), null, false, 884);
                    DialogHelper.addRow(dialog, new Object(),
                            context.getText(R.string.set_default_launcher_failed_to_set_dialog_switch_back_description),
                            null, dialog.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                    DialogHelper.addButton(dialog, context.getText(R.string.purchase_failed_button_retry), null, 6);
                    dialog.setNegativeButton(context.getText(R.string.button_not_now), null);
                    return item;
                }
                case 23: {
                    // Builds the message with formatTextWithOption from the message resource and
                    // the retry label before setting the positive button, so the button text is
                    // this formatted sequence.
                    MessageDialog host = (MessageDialog) object;
                    Context context = host.context;
                    host.setTitle(context.getText(R.string.set_default_launcher_failed_to_set_dialog_title_v2));
                    DialogHelper.setIcon(host, R.drawable.ic_ip_act_home, 2);
                    CharSequence charSequence = DialogText.formatTextWithOption(context,
                            R.string.set_default_launcher_failed_to_set_dialog_message_v2, host, 6,
                            R.string.purchase_failed_button_retry);
                    DialogHelper.setPositiveButton(host, charSequence, null, false, false, null, 62);
                    charSequence = context.getText(R.string.button_not_now);
                    DialogHelper.setNegativeButton(host, charSequence, null, 6);
                    return item;
                }
                case 22: {
                    MessageDialog host = (MessageDialog) object;
                    Context context = host.context;
                    CharSequence sequence = DialogText.formatText(context, R.string.pref_switch_launcher, host,
                            R.string.niagara_launcher);
                    // The continuation is wrapped in a PreviewContent together with the formatted
                    // text and passed into the shortcut preview layout.
                    LaunchTaskContinuation continuation = new LaunchTaskContinuation(2, 3, null);
                    host.setContentView(R.layout.dialog_content_shortcut_preview, new PreviewContent(continuation, sequence));
                    CharSequence buttonText = DialogText.formatTextWithOption(context, R.string.error_shortcut_not_default,
                            host, 6, R.string.button_okay);
                    DialogHelper.setPositiveButton(host, buttonText, null, false, false, null, 62);
                    // Passes null to setOnDismiss, so this dialog is given no dismiss callback.
                    host.setOnDismiss(null);
                    return item;
                }
                case 21: {
                    MessageDialog host = (MessageDialog) object;
                    Context context = host.context;
                    // Sets the title before DialogHelper.show and calls update afterwards; case 3
                    // uses the same order.
                    host.setTitle(context.getText(R.string.loading));
                    DialogHelper.show(host);
                    host.update();
                    return item;
                }
                case 20: {
                    MessageDialog host = (MessageDialog) object;
                    Context context = host.context;
                    // The message passed to showMessage is built from two string resources, and
                    // the dialog gets a single continue button and no negative button.
                    CharSequence charSequence = DialogText.formatText(context, R.string.account_please_enter_email, host,
                            R.string.invite_provide_email);
                    DialogHelper.showMessage(host, charSequence, 6);
                    charSequence = context.getText(R.string.button_continue);
                    DialogHelper.setPositiveButton(host, charSequence, null, false, false, null, 62);
                    return item;
                }
                case 19: {
                    MessageDialog host = (MessageDialog) object;
                    Context context = host.context;
                    CharSequence charSequence = DialogText.formatText(context, R.string.invite_accepting_failed_title,
                            host, R.string.invite_accepting_failed_restricted);
                    DialogHelper.showMessage(host, charSequence, 6);
                    charSequence = context.getText(R.string.button_learn_more);
                    // The only branch that passes a ButtonAction to setPositiveButton; the other
                    // calls pass null there.
                    DialogHelper.setPositiveButton(host, charSequence, null, false, false, new ButtonAction(3, 2, null), 30);
                    return item;
                }
                case 18: {
                    BindingSpec bindingSpec = (BindingSpec) object;
                    // Replaces secondaryTypes with the join of the current ones and SortItem, so repeated
                    // calls join again each time.
                    bindingSpec.secondaryTypes = CollectionsKt.plus((Collection) bindingSpec.secondaryTypes, Reflection.getOrCreateKotlinClass(SortItem.class));
                    return item;
                }
                case 17: {
                    BindingSpec bindingSpec = (BindingSpec) object;
                    // Same as case 18 but joins FilterItem instead of SortItem.
                    bindingSpec.secondaryTypes = CollectionsKt.plus((Collection) bindingSpec.secondaryTypes, Reflection.getOrCreateKotlinClass(FilterItem.class));
                    return item;
                }
                case 16: {
                    Scope scope = (Scope) object;
                    // Four bindings are created in order, each from a Factory case and a class,
                    // bound to the scope and wrapped in a Subscription; the first two are visited
                    // with a null step.
                    Factory factory = new Factory(14);
                    BindingSpec bindingSpec = new BindingSpec(Reflection.getOrCreateKotlinClass(ItemHolder.class), null, factory, 1);
                    Binding binding = Strings.bind(bindingSpec, scope);
                    AppUtils.visitNode(new Subscription(scope, binding), null);
                    factory = new Factory(15);
                    bindingSpec = new BindingSpec(Reflection.getOrCreateKotlinClass(PreferenceItem.class), null, factory, 1);
                    binding = Strings.bind(bindingSpec, scope);
                    AppUtils.visitNode(new Subscription(scope, binding), null);
                    // Instances 17 and 18 rewrite a BindingSpec's secondaryTypes. They are handed only to
                    // the PreferenceKey and SettingsItem bindings. The first two bindings get no
                    // extra step.
                    DialogDispatcher filterStep = new DialogDispatcher(17);
                    factory = new Factory(12);
                    bindingSpec = new BindingSpec(Reflection.getOrCreateKotlinClass(PreferenceKey.class), null, factory, 1);
                    binding = Strings.bind(bindingSpec, scope);
                    AppUtils.visitNode(new Subscription(scope, binding), filterStep);
                    DialogDispatcher sortStep = new DialogDispatcher(18);
                    factory = new Factory(13);
                    bindingSpec = new BindingSpec(Reflection.getOrCreateKotlinClass(SettingsItem.class), null, factory, 1);
                    binding = Strings.bind(bindingSpec, scope);
                    AppUtils.visitNode(new Subscription(scope, binding), sortStep);
                    return item;
                }
                case 15: {
                    // Unboxes the argument, so a null argument throws NullPointerException; the
                    // test is true only from '0' up to '9', since ':' follows '9', so '5' gives
                    // true while '/' and ':' give false.
                    char charValue = (Character) object;
                    return '0' > charValue || charValue >= ':' ? false : onPageSelected;
                }
                case 14: {
                    // True only for ':'; case 13 runs the same test.
                    return ((Character) object).charValue() != ':' ? false : onPageSelected;
                }
                case 13: {
                    return ((Character) object).charValue() != ':' ? false : onPageSelected;
                }
                case 12: {
                    char charValue = (Character) object;
                    // Accepts the letter T in either case and no other character.
                    return charValue != 'T' && charValue != 't' ? false : onPageSelected;
                }
                case 11: {
                    // True only for '-'; case 10 runs the same test.
                    return ((Character) object).charValue() != '-' ? false : onPageSelected;
                }
                case 10: {
                    return ((Character) object).charValue() != '-' ? false : onPageSelected;
                }
                case 9: {
                    // The drawable is passed through DrawableCompat.wrap before it is returned;
                    // case 8 runs the same code.
                    return DrawableCompat.wrap(AppCompatResources.getDrawable(((ResourceHolder) object).drawable,
                            R.drawable.box_background_secondary));
                }
                case 8: {
                    return DrawableCompat.wrap(AppCompatResources.getDrawable(((ResourceHolder) object).drawable,
                            R.drawable.box_background_secondary));
                }
                case 7: {
                    // Returns the argument's value field as it is, with no copy or check.
                    return ((NamedValue) object).value;
                }
                case 6: {
                    ((Refreshable) object).refresh();
                    return item;
                }
                case 5: {
                    // Never completes normally: null throws a NullPointerException, anything else a ClassCastException.
                    if (object == null) {
                        throw null;
                    }
                    throw new ClassCastException();
                }
                case 4: {
                    MessageDialog host = (MessageDialog) object;
                    // Uses literal English strings instead of string resources, unlike the other
                    // dialog branches.
                    host.setTitle("Haptics Playground");
                    DialogHelper.showMessage(host, "No vibrator found", 6);
                    return item;
                }
                case 3: {
                    MessageDialog host = (MessageDialog) object;
                    host.setTitle(host.context.getText(R.string.downloading_fonts_title));
                    // The tag and the cancelable flag are set on the dialog after the title;
                    // cancelable is set to false only after show and update have run.
                    host.tag = "FONT_CHOOSER";
                    DialogHelper.show(host);
                    host.update();
                    host.cancelable = false;
                    return item;
                }
                case 2: {
                    MessageDialog host = (MessageDialog) object;
                    Context context = host.context;
                    // The message passed to showMessage is built from the unknown-error and
                    // invalid-font resources, and the only button is an OK button.
                    DialogHelper.showMessage(host,
                            DialogText.formatText(context, R.string.error_unknown, host, R.string.error_font_invalid), 6);
                    DialogHelper.setPositiveButton(host, context.getText(R.string.button_okay), null, false, false, null,
                            62);
                    return item;
                }
                case 1: {
                    // Adds two items keyed by PageTarget.HOME and PageTarget.ALL, with star and
                    // alphabet icons; both calls pass the same flags and trailing number.
                    PopupDialog dialog = (PopupDialog) object;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.pop_up_location_selection_title), null);
                    DialogHelper.setMessage(dialog, context.getText(R.string.pop_up_location_selection_prompt), false, 14);
                    CharSequence charSequence = context.getText(R.string.pop_up_location_selection_favorites);
                    Icon icon = dialog.icon(R.drawable.ic_ip_act_star);
                    DialogHelper.addItem(dialog, PageTarget.HOME, charSequence, null, icon, null, null, false, false,
                            null, null, 1012);
                    charSequence = context.getText(R.string.pop_up_location_selection_all_apps);
                    icon = dialog.icon(R.drawable.ic_ip_act_alphabet);
                    DialogHelper.addItem(dialog, PageTarget.ALL, charSequence, null, icon, null, null, false, false,
                            null, null, 1012);
                    return item;
                }
                case 0:
            }
            // Reached only by case 0, which runs no cast, so any argument including null gives the
            // Long 400.
            return 400L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because T is erased, so checked throwables pass through without
        // being declared; the RuntimeException return type lets callers write throw rethrow(x) so
        // the compiler knows the path ends.
        throw (T) thrown;
    }
}
