/*
 * ObjectFactory maps an integer kind to one value per call of invoke, ranging from a spring
 * setting and a header string to serializers, lists and caches. The first test walks the kinds and
 * checks each value. The json helper pushes a value through the serializer a kind returns, so the
 * encoded text shows each serializer's wire names. The other tests compare ImageDefaults field by
 * field with Coil's request defaults. They also check that the palette switch maps give each enum
 * constant its case number.
 */
package app.core

import android.os.Build
import android.util.LruCache
import androidx.dynamicanimation.animation.SpringForce
import dralalio.launcher.ataglance.AtAGlanceStyleColor.PaletteColor
import dralalio.launcher.ataglance.PaletteColorSwitchMap
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment
import dralalio.launcher.backend.purchase.stripe.model.PurchaseOffer
import dralalio.launcher.themes.`PredefinedThemesFont$Pro`
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FactoryCasesTest {
    private fun case(kind: Int): Any? = ObjectFactory(kind).invoke()

    /**
     * invoke returns Any?, so the serializer is cast unchecked to accept any value for encoding.
     */
    @Suppress("UNCHECKED_CAST")
    private fun json(kind: Int, value: Any?) = Json.encodeToString(case(kind) as KSerializer<Any?>, value)

    @Test
    fun eachObjectFactoryCaseGivesItsValue() {
        (case(0) as SpringForce).let { assertEquals(0.75f, it.dampingRatio); assertEquals(200f, it.stiffness) }
        // \S+ accepts any non-blank token after NL/, while the SDK level and manufacturer must
        // match the running Robolectric build.
        assertTrue((case(1) as String).matches(Regex("NL/\\S+ SDK/${Build.VERSION.SDK_INT} MF/${Build.MANUFACTURER}")))
        assertTrue(((case(2) as ParseOutcome).result as InitialState).data is EmptyData)
        assertEquals("\"CENTER\"", json(3, HorizontalClockAlignment.CENTER))
        assertEquals("dralalio.launcher.ataglance.ClockComponent", (case(4) as KSerializer<*>).descriptor.serialName)
        // All 1000 trySend calls succeed with no receiver, so the channel buffers at least that
        // many elements.
        assertTrue((case(6) as Channel<Any>).let { ch -> (1..1000).all { ch.trySend(it).isSuccess } })
        // Kind 7 writes a number as a JSON string, quotes included.
        assertEquals("\"12.5\"", json(7, 12.5))
        assertEquals("{}", json(9, `PredefinedThemesFont$Pro`.INSTANCE))
        assertEquals("neo", (case(9) as KSerializer<*>).descriptor.serialName)
        // Enum keys are written by their serial names, so YEARLY appears as "yearly".
        assertEquals("{\"yearly\":{}}", json(14, mapOf(ProLicenseType.YEARLY to PurchaseOffer())))
        assertEquals("\"lifetime\"", json(15, ProLicenseType.LIFETIME))
        assertEquals("\"yearly\"", json(16, ProLicenseType.YEARLY))
        (case(17) as List<*>).single().let { assertEquals(coil3.Uri::class, (it as SingletonHolder).type) }
        assertEquals(emptyList<Any>(), case(18))
        assertEquals("{\"a\":\"b\"}", json(19, mapOf("a" to "b")))
        assertEquals("Secret commands", (case(21) as SectionHeader).section.title)
        assertTrue((case(23) as List<*>).single() is ServiceProvider)
        assertEquals(emptyList<Any>(), case(24))
        assertEquals(64, (case(25) as LruCache<*, *>).maxSize())
        // Kinds 26 to 29 are four serializers that all write SQUIRCLE as "squircle".
        for (kind in listOf(26, 27, 28, 29)) assertEquals("\"squircle\"", json(kind, IconPackShape.SQUIRCLE))
    }

    @Test
    fun imageDefaultsAreTheImageLoadersDefaults() {
        val coil = coil3.request.ImageRequest.Defaults.DEFAULT
        val defaults = ImageDefaults.DEFAULT
        assertEquals(coil.fileSystem, defaults.fileSystem)
        assertEquals(coil.interceptorCoroutineContext, defaults.interceptorCoroutineContext)
        assertEquals(coil.sizeResolver, defaults.sizeResolver)
        assertEquals(coil.scale, defaults.scale)
        assertEquals(coil.extras, defaults.extras)
        // Rebuilt from the shared fields with 1 and NoOp.noOp in the remaining positions, the copy
        // must still equal the defaults and hash the same.
        val copy = ImageDefaults(
            defaults.fileSystem, defaults.interceptorCoroutineContext, defaults.fetcherCoroutineContext, defaults.decoderCoroutineContext,
            1, 1, 1, NoOp.noOp, NoOp.noOp, NoOp.noOp, defaults.sizeResolver, defaults.scale, 1, defaults.extras,
        )
        assertEquals(defaults, copy)
        assertEquals(defaults.hashCode(), copy.hashCode())
        // The assertion message is the full toString, which must list both cache policies as
        // ENABLED.
        assertTrue(defaults.toString(), defaults.toString().contains("memoryCachePolicy=ENABLED, diskCachePolicy=ENABLED"))
    }

    @Test
    fun paletteSwitchMapGivesEachColourItsCase() {
        val palettes = PaletteColorSwitchMap.`$SwitchMap$dralalio$launcher$ataglance$AtAGlanceStyleColor$PaletteColor$Palette`
        val swatches = PaletteColorSwitchMap.`$SwitchMap$dralalio$launcher$ataglance$AtAGlanceStyleColor$PaletteColor$Swatch`
        // Each map is indexed by ordinal and numbers the constants 1 to 4 in declaration order, so
        // the first constant gets case 1.
        assertEquals(listOf(1, 2, 3, 4), PaletteColor.Palette.values().map { palettes[it.ordinal] })
        assertEquals(listOf(1, 2, 3, 4), PaletteColor.Swatch.values().map { swatches[it.ordinal] })
    }
}
