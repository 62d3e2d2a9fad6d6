/*
 * Holds one immutable set of image-loading defaults: a file system, three coroutine contexts,
 * three int cache policies, placeholder, error and fallback factories, size resolution, scale,
 * precision and extras. DEFAULT is built once in the static initializer and is the ready-made
 * instance. equals, hashCode and toString all work over the same fourteen fields in declaration
 * order, so two instances with matching fields are interchangeable as map keys. The int policies
 * and precision are turned into text by PrefsWriter.formatPolicy and DialogHelper.precisionName
 * rather than printed as raw numbers.
 */
package app.core;

import coil3.Extras;
import coil3.size.Scale;
import coil3.size.SizeResolver;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import okio.FileSystem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageDefaults {
    /**
     * Shared instance assigned in the static block, so it is ready before any code reads
     * ImageDefaults.DEFAULT.
     */
    public static final ImageDefaults DEFAULT;
    public final FileSystem fileSystem;
    /**
     * The interceptor, fetcher and decoder stages each take their own context, so one stage can be
     * moved to another dispatcher without touching the others.
     */
    public final CoroutineContext interceptorCoroutineContext;
    public final CoroutineContext fetcherCoroutineContext;
    public final CoroutineContext decoderCoroutineContext;
    /**
     * The three policies are plain ints, so equals compares them with == and toString shows them
     * through PrefsWriter.formatPolicy.
     */
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;
    /**
     * Kept as Function1 values; equals compares them through Intrinsics.areEqual, so two different
     * lambda instances count as unequal even if they behave alike.
     */
    public final Function1<Object, Object> placeholderFactory;
    public final Function1<Object, Object> errorFactory;
    public final Function1<Object, Object> fallbackFactory;
    public final SizeResolver sizeResolver;
    public final Scale scale;
    public final int precision;
    public final Extras extras;

    static {
        // The same NoOp instance serves as all three factories. Interceptors run in
        // EmptyCoroutineContext, while fetching and decoding share the IO dispatcher; each policy
        // and precision is set to 1.
        NoOp noOp = NoOp.noOp;
        FileSystem fileSystem = FileSystem.SYSTEM;
        CoroutineDispatcher ioContext = Dispatchers.getIO();
        SizeResolver sizeResolver = SizeResolver.ORIGINAL;
        Extras extras = Extras.EMPTY;
        DEFAULT = new ImageDefaults(fileSystem, EmptyCoroutineContext.INSTANCE, ioContext, ioContext, 1, 1, 1, noOp, noOp, noOp, sizeResolver, Scale.FIT, 1, extras);
    }

    /**
     * Stores each argument as given, with no null checks or copying.
     */
    public ImageDefaults(FileSystem fs, CoroutineContext interceptorDispatcher, CoroutineContext fetcherDispatcher, CoroutineContext decoderDispatcher, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy, Function1<Object, Object> placeholderFactory, Function1<Object, Object> errorFactory, Function1<Object, Object> fallbackFactory, SizeResolver sizeResolver, Scale scale, int precision, Extras extras) {
        this.fileSystem = fs;
        this.interceptorCoroutineContext = interceptorDispatcher;
        this.fetcherCoroutineContext = fetcherDispatcher;
        this.decoderCoroutineContext = decoderDispatcher;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
        this.placeholderFactory = placeholderFactory;
        this.errorFactory = errorFactory;
        this.fallbackFactory = fallbackFactory;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
        this.extras = extras;
    }

    @Override
    public final String toString() {
        // The text begins with "Defaults(" rather than the class name.
        return "Defaults(fileSystem=" + this.fileSystem + ", interceptorCoroutineContext=" + this.interceptorCoroutineContext + ", fetcherCoroutineContext=" + this.fetcherCoroutineContext + ", decoderCoroutineContext=" + this.decoderCoroutineContext + ", memoryCachePolicy=" + PrefsWriter.formatPolicy(this.memoryCachePolicy) + ", diskCachePolicy=" + PrefsWriter.formatPolicy(this.diskCachePolicy) + ", networkCachePolicy=" + PrefsWriter.formatPolicy(this.networkCachePolicy) + ", placeholderFactory=" + this.placeholderFactory + ", errorFactory=" + this.errorFactory + ", fallbackFactory=" + this.fallbackFactory + ", sizeResolver=" + this.sizeResolver + ", scale=" + this.scale + ", precision=" + DialogHelper.precisionName(this.precision) + ", extras=" + this.extras + ')';
    }

    @Override
    public final int hashCode() {
        // Each object field's hashCode is added to the running total and the total is multiplied
        // by 31, in field order. The int fields go through AppFlags.combine with the same
        // multiplier. Every object field must be non-null here, because a null throws
        // NullPointerException, although equals accepts nulls through Intrinsics.areEqual.
        int result = this.fileSystem.hashCode() * 31;
        result = (this.interceptorCoroutineContext.hashCode() + result) * 31;
        result = (this.fetcherCoroutineContext.hashCode() + result) * 31;
        result = (this.decoderCoroutineContext.hashCode() + result) * 31;
        result = AppFlags.combine(this.memoryCachePolicy, result, 31);
        result = AppFlags.combine(this.diskCachePolicy, result, 31);
        result = AppFlags.combine(this.networkCachePolicy, result, 31);
        result = (this.placeholderFactory.hashCode() + result) * 31;
        result = (this.errorFactory.hashCode() + result) * 31;
        result = (this.fallbackFactory.hashCode() + result) * 31;
        result = (this.sizeResolver.hashCode() + result) * 31;
        result = (this.scale.hashCode() + result) * 31;
        result = AppFlags.combine(this.precision, result, 31);
        // extras comes last and is added without a final multiply.
        return this.extras.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        // A fast path for the same reference, before any field is compared.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageDefaults)) {
            return false;
        }
        ImageDefaults imageDefaults = (ImageDefaults) other;
        // Primitive fields and scale are compared with ==. The other fields go through
        // Intrinsics.areEqual, in the same field order as hashCode.
        return Intrinsics.areEqual(this.fileSystem, imageDefaults.fileSystem) && Intrinsics.areEqual(this.interceptorCoroutineContext, imageDefaults.interceptorCoroutineContext) && Intrinsics.areEqual(this.fetcherCoroutineContext, imageDefaults.fetcherCoroutineContext) && Intrinsics.areEqual(this.decoderCoroutineContext, imageDefaults.decoderCoroutineContext) && this.memoryCachePolicy == imageDefaults.memoryCachePolicy && this.diskCachePolicy == imageDefaults.diskCachePolicy && this.networkCachePolicy == imageDefaults.networkCachePolicy && Intrinsics.areEqual(this.placeholderFactory, imageDefaults.placeholderFactory) && Intrinsics.areEqual(this.errorFactory, imageDefaults.errorFactory) && Intrinsics.areEqual(this.fallbackFactory, imageDefaults.fallbackFactory) && Intrinsics.areEqual(this.sizeResolver, imageDefaults.sizeResolver) && this.scale == imageDefaults.scale && this.precision == imageDefaults.precision && Intrinsics.areEqual(this.extras, imageDefaults.extras);
    }
}
