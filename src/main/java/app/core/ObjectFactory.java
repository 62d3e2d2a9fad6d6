/*
 * Works as a no-argument factory whose kind, fixed at construction, picks what invoke produces. It
 * can give a configured spring, a user-agent string, an initial parse state, kotlinx serializers
 * for launcher models, lists of provider holders, a secret-commands header or a 64-entry cache.
 * Many branches read a companion only so that its class is initialised before the value is built.
 * Any kind without its own case falls through to the icon-pack shape serializer.
 */
package app.core;

import android.os.Build;
import android.util.LruCache;

import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;
import dralalio.launcher.backend.account.play.model.PlayPurchaseSignInRequest;
import dralalio.launcher.backend.purchase.stripe.model.PriceEntry;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest;
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewResponse;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer;
import dralalio.launcher.backend.purchase.stripe.model.PurchaseRequest;
import dralalio.launcher.secretcmd.SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData;
import dralalio.launcher.themes.PredefinedThemesFont$Default;
import dralalio.launcher.themes.PredefinedThemesFont$Pro;

import androidx.dynamicanimation.animation.SpringForce;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.sequences.SequencesKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.internal.StringSerializer;

public final class ObjectFactory implements Function0<Object> {
    /**
     * Kinds 4 and 5 return the same value, as do 26, 27 and every kind outside 0 to 28.
     */
    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Spring resting at position 0. A damping ratio below 1 gives a slight overshoot,
                // and 200 sets how stiff it is.
                SpringForce m = new SpringForce(0.0f);
                m.setDampingRatio(0.75f);
                m.setStiffness(200.0f);
                return m;
            case 1:
                AppVersion version = new AppVersion();
                Integer sdk = Build.VERSION.SDK_INT;
                String manufacturer = Build.MANUFACTURER;
                // Joins the parts with single spaces, with no prefix, suffix or truncation since
                // the limit is -1. For example: NL/<version> SDK/34 MF/<manufacturer>.
                return ArraysKt.joinToString(new String[]{"NL/" + version, "SDK/" + sdk, manufacturer != null ? "MF/".concat(manufacturer) : null}, " ", "", "", -1, "...", null);
            case 2:
                return new ParseOutcome(new InitialState(new EmptyData()));
            case 3:
                // Reading the companion makes its class initialise before the serializer is built.
                // The serial name string identifies the enum in encoded data, so it must stay as
                // written.
                return new EnumSerializer("dralalio.launcher.ataglance.clock.HorizontalClockAlignment", HorizontalClockAlignment.values());
            case 4:
                return dralalio.launcher.ataglance.ClockComponent.Companion.serializer();
            case 5:
                return dralalio.launcher.ataglance.ClockComponent.Companion.serializer();
            case 6:
                return Dispatcher.createChannel$default(Integer.MAX_VALUE, 0, 6);
            case 7:
                // The companion is read only for its class initialisation. The number passed to
                // LazyFieldSerializer chooses which lazily built serializer it returns.
                PlayPurchaseSignInRequest.Companion companion4 = PlayPurchaseSignInRequest.Companion;
                return new LazyFieldSerializer(1);
            case 8:
                // The serial names default and neo appear in encoded data, so renaming them breaks
                // reading values already stored.
                return new ObjectSerializer("default", PredefinedThemesFont$Default.INSTANCE, new Annotation[0]);
            case 9:
                return new ObjectSerializer("neo", PredefinedThemesFont$Pro.INSTANCE, new Annotation[0]);
            case 10:
                PriceEntry.Companion companion5 = PriceEntry.Companion;
                return new LazyFieldSerializer(0);
            case 11:
                PriceEntry.Companion companion6 = PriceEntry.Companion;
                return new LazyFieldSerializer(2);
            case 12:
                PricingOverviewRequest.Companion companion7 = PricingOverviewRequest.Companion;
                return new LazyFieldSerializer(3);
            case 13:
                PricingOverviewRequest.Companion companion8 = PricingOverviewRequest.Companion;
                return new LazyFieldSerializer(1);
            case 14:
                PricingOverviewResponse.Companion companion9 = PricingOverviewResponse.Companion;
                // Map serializer from license type to purchase offer.
                return new LinkedHashMapSerializer(ProLicenseType.Companion.serializer(), PurchaseOffer.Companion.serializer());
            case 15:
                // Gives one serial name per constant, in declaration order, and no annotations for
                // any of them.
                return DimenUtils.createEnumSerializer("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType", ProLicenseType.values(), new String[]{"lifetime", "yearly"}, new Annotation[][]{null, null});
            case 16:
                PurchaseRequest.Companion companion10 = PurchaseRequest.Companion;
                return ProLicenseType.Companion.serializer();
            case 17:
                // Produces one SingletonHolder per factory, each wrapping a fresh kind-2
                // definition typed as coil3.Uri (FetchResult); an empty registry gives an empty list.
                List<ServiceProvider> factories = CollectionsKt.sortedWith((List) Registry.usageFactories.getValue(), new FactoryComparator(2));
                ArrayList usages = new ArrayList();
                int i2 = 0;
                int n = factories.size();
                while (i2 < n) {
                    ProviderDefinition definition = new ProviderDefinition(new ObjectFactory(2), null, 6);
                    Class c = coil3.Uri.class;
                    usages.add(new SingletonHolder(definition, Reflection.getOrCreateKotlinClass(c)));
                    i2 = i2 + 1;
                }
                return usages;
            case 18:
                // Sorting uses comparator kind 3, where kind 17 uses kind 2.
                List factories2 = CollectionsKt.sortedWith((List) Registry.queryFactories.getValue(), new FactoryComparator(3));
                ArrayList queries = new ArrayList();
                int n2 = factories2.size();
                // Only an empty registry returns a list, and that list is empty. A null first
                // entry fails with NullPointerException at getClass instead of the cast error.
                if (n2 > 0) {
                    // no element can be cast to the type this list expects
                    factories2.get(0).getClass();
                    throw new ClassCastException();
                }
                return queries;
            case 19:
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Serializer for maps from string to string.
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            case 20:
                return new ArrayListSerializer(SecretCommandHelper$runCommandInternal$DebugItemInfoUsageData.$serializer.INSTANCE);
            case 21:
                return new SectionHeader(new ListSection(0, "Secret commands", 0L, 0, 29));
            case 22:
                return new DefaultEntry();
            case 23:
                Iterator iterator;
                try {
                    // Building the iterator inside try mirrors ServiceLoader, so any failure
                    // surfaces as ServiceConfigurationError. Here LoopingDecider.decide receives a
                    // single provider.
                    iterator = Arrays.asList(new ServiceProvider[]{new ServiceProvider()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return LoopingDecider.decide(SequencesKt.toList(SequencesKt.asSequence(iterator)));
            case 24:
                Iterator iterator2;
                try {
                    // The array is empty, so decide always receives an empty list.
                    iterator2 = Arrays.asList(new ServiceHandler[0]).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return LoopingDecider.decide(SequencesKt.toList(SequencesKt.asSequence(iterator2)));
            case 25:
                // With the default entry size of 1, the cache holds at most 64 entries and evicts
                // the least recently used.
                return new LruCache(64);
            case 26:
                return IconPackShape.Companion.serializer();
            case 27:
                return IconPackShape.Companion.serializer();
            case 28:
                // The serial names circle, squircle and rounded_square map to the constants in
                // order and must stay stable for stored themes.
                return DimenUtils.createEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.IconPack.Shape", IconPackShape.values(), new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
            default:
                return IconPackShape.Companion.serializer();
        }
    }
}
