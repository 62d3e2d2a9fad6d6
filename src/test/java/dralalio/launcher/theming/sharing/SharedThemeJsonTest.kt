/*
 * Checks the exact JSON that kotlinx.serialization's default Json makes from the SharedTheme and
 * ThemeStubJson serializers, and that each decodes back to an equal value. The SharedTheme case
 * fixes the key names and their order, and the wallpaper as a bare string. It also fixes the icon
 * and font as nested objects and shows that decoding fails when padding is missing. The stub case
 * shows that fields holding their defaults are dropped unless encodeDefaults is on.
 */
package dralalio.launcher.theming.sharing

import app.core.Font
import app.core.IconPack
import app.core.IconPackShape
import app.core.Wallpaper
import dralalio.launcher.theming.theming_ng.throwaway.ThemeStubJson
import dralalio.launcher.theming.theming_ng.throwaway.`JsonThemeRepository$ThemeStubJson`
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The shapes in which the hand-written serializers meet kotlinx's Json. */
class SharedThemeJsonTest {
    /**
     * The `$serializer` object is cast to KSerializer<SharedTheme> so it can be passed to Json's
     * encode and decode calls; the cast is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private val theme = SharedTheme.`$serializer`.INSTANCE as KSerializer<SharedTheme>

    @Suppress("UNCHECKED_CAST")
    private val stub = `JsonThemeRepository$ThemeStubJson`.`$serializer`.INSTANCE as KSerializer<ThemeStubJson>

    @Test
    fun sharedThemeIsAFlatObjectWithBareValueClasses() {
        val value = SharedTheme(
            3, 7L, "f", "t", Wallpaper.File(byteArrayOf(1, 2)), IconPack.System(IconPackShape.CIRCLE),
            Font.Custom("a.ttf", byteArrayOf(3)), "#112233", "g", 0.25f,
        )
        val json = Json.encodeToString(theme, value)
        // Byte arrays come out as Base64: bytes 1,2 give "AQI=" and byte 3 gives "Aw==". Also 7L
        // is written as 7, CIRCLE as "circle" and 0.25f as 0.25.
        assertEquals(
            "{\"app_version\":3,\"created_at\":7,\"file_id\":\"f\",\"id\":\"t\",\"wallpaper\":\"AQI=\"," +
                "\"icon\":{\"type\":\"system\",\"shape\":\"circle\"},\"font\":{\"file\":\"a.ttf\",\"data\":\"Aw==\"}," +
                "\"color\":\"#112233\",\"ataglance\":\"g\",\"padding\":0.25}",
            json,
        )
        assertEquals(value, Json.decodeFromString(theme, json))
        // Padding has no default, so a document without it is rejected rather than filled in.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(theme, json.replace(",\"padding\":0.25", "")) }
    }

    @Test
    fun themeStubLeavesDefaultsOut() {
        val defaults = ThemeStubJson(7, "t", "w", null, "ignored", 5, 5, "x", true, 1, "x", 5f, 5L, "x", "x", "x")
        val json = Json.encodeToString(stub, defaults)
        // Default Json leaves out fields that hold their default value, yet iconPackPackageName is
        // still written as null, so null is not a default that lets it be dropped.
        assertEquals("{\"themeId\":\"t\",\"wallpaperId\":\"w\",\"iconPackPackageName\":null}", json)
        assertEquals(defaults, Json.decodeFromString(stub, json))
        assertEquals("default", defaults.fontId)
        assertEquals("migration", defaults.creationReasonType)

        val full = ThemeStubJson(0x7FFF, "t", "w", "p", "d", 90, 2, "neo", true, -1, "g", 0.5f, 9L, "import", "i", "e")
        val fullJson = Json.encodeToString(stub, full)
        assertEquals(full, Json.decodeFromString(stub, fullJson))
        assertEquals(defaults, Json.decodeFromString(stub, Json { encodeDefaults = true }.encodeToString(stub, defaults)))
        // With encodeDefaults on, 15 keys are written, one fewer than the 16 constructor
        // arguments; none of the values here contain a colon, so the count equals the number of
        // keys.
        assertEquals(15, Json { encodeDefaults = true }.encodeToString(stub, defaults).count { it == ':' })
    }
}
