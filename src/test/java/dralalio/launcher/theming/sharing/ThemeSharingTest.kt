/*
 * Runs theme sharing end to end under Robolectric. A theme with a stored wallpaper is saved to
 * JsonThemeRepository and made current, then the ThemeShareHandler taken from ContainerHolder
 * exports it to a file under the cache's shared_themes folder and starts a share chooser. Opening
 * that file with a VIEW intent to HomeActivity imports it and starts ThemesActivity, which can
 * share it again. The other cases cover errors: a file missing fields shows a dialog, a higher
 * app_version opens a store page and keeps the current theme, and a wallpaper id with nothing
 * stored shows its own dialog.
 */
package dralalio.launcher.theming.sharing

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import app.core.ContainerHolder
import app.core.DecodedWallpaper
import app.core.Font
import app.core.IconPack
import app.core.IconPackShape
import app.core.Wallpaper
import app.core.ThemeShareHandler
import app.core.WallpaperStore
import dralalio.launcher.R
import dralalio.launcher.themes.ThemesActivity
import dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository
import dralalio.launcher.theming.theming_ng.throwaway.ThemeStubJson
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeSharingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val repository = JsonThemeRepository(app)
    /**
     * A getter, not a stored value, so the handler is looked up from whatever container is current
     * at each use, including after an activity has been set up.
     */
    private val handler get() = ContainerHolder.current.get(ThemeShareHandler::class.java)

    @Suppress("UNCHECKED_CAST")
    private val serializer = SharedTheme.`$serializer`.INSTANCE as KSerializer<SharedTheme>

    /**
     * The wallpaper is always stored under "w1". Passing another wallpaperId leaves the theme
     * pointing at a wallpaper that the store lacks, as the external-wallpaper test needs.
     */
    private fun applyTheme(wallpaperId: String = "w1") {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // getOrThrow makes a failed store fail here rather than later in the export.
        WallpaperStore(app).store(DecodedWallpaper("w1", bitmap)).getOrThrow()
        val theme = ThemeStubJson(
            0x7FFF, "t1", wallpaperId, "com.example.icons", null, 100, 2, "neo", false, 0xFF3366CC.toInt(),
            "glance-1", 0.5f, 1L, "user", null, null,
        )
        repository.add(theme)
        // The theme is added before its id is made current, so the current id never refers to a
        // theme that the repository lacks.
        repository.currentThemeId = "t1"
    }

    /**
     * setup() takes the activity through create, start and resume, so it is ready to share or show
     * dialogs.
     */
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun sharedFile(activity: HomeActivity): File {
        // The share call runs to completion first, so the chooser is already recorded as the next
        // started activity.
        runBlocking { handler.shareThemeFile(activity) }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        return lastSharedFile()
    }

    /**
     * Takes the newest file by modification time, because each export writes a new file;
     * listFiles()!! fails the test if the folder was never made.
     */
    private fun lastSharedFile() = File(app.cacheDir, "shared_themes").listFiles()!!.maxBy { it.lastModified() }

    /**
     * Polls because the activity may start some time after the call that triggers it. Each of up
     * to 200 rounds runs pending main-looper tasks and then checks, with 10 ms sleeps between
     * rounds, for about two seconds in all.
     */
    private fun awaitStarted(activity: android.app.Activity): Intent {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing started")
    }

    /** The parts of a shared theme that importing must keep (ids and dates are new on every export). */
    private fun content(file: File) = Json.decodeFromString(serializer, file.readText()).let {
        // Keeps appVersion and the content fields but zeroes the created date and blanks both ids,
        // so an exported file and its re-export compare equal.
        SharedTheme(it.appVersion, 0, "", "", it.wallpaper, it.iconPack, it.font, it.color, it.atAGlance, it.topPadding)
    }

    @Test
    fun exportThenImportGivesTheSameThemeOnTheThemesScreen() {
        applyTheme()
        val activity = home()
        val exported = sharedFile(activity)
        val json = exported.readText()
        // The theme's icon pack package name is exported as an "external" icon with shape
        // rounded_square, and the font id "neo" as {"id":"neo"}.
        assertTrue(json, json.contains("\"icon\":{\"type\":\"external\",\"packageName\":\"com.example.icons\",\"shape\":\"rounded_square\"}"))
        assertTrue(json, json.contains("\"font\":{\"id\":\"neo\"},\"color\":\"#3366CC\",\"ataglance\":\"glance-1\",\"padding\":0.5}"))

        // The file is opened with the launcher: HomeActivity takes the VIEW intent and imports it.
        val opened = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(exported)))
            .setup().get().let { home -> awaitStarted(home) }
        // The import hands over to ThemesActivity with arg_type "USER".
        assertEquals(ThemesActivity::class.java.name, opened.component!!.className)
        assertEquals("USER", opened.getStringExtra("arg_type"))
        // The imported theme becomes current under a new id and keeps "t1" as the id it came from.
        val imported = repository.current!!
        assertNotEquals("t1", imported.themeId)
        assertEquals("t1", imported.importedFromThemeId)

        // The themes screen that opens shows both themes, the imported one in the centre, and shares it.
        val themes = Robolectric.buildActivity(ThemesActivity::class.java, opened).setup().get()
        // Idling the looper lets the list lay out before its children are looked up.
        ShadowLooper.idleMainLooper()
        // Two themes are shown: the original t1 and its import.
        assertEquals(2, themes.themeHolder.items.count)
        val centred = themes.snapHelper.findSnapView(themes.themeList.layoutManager)!!
        // The view that the snap helper would centre maps through its adapter position to the
        // imported theme.
        assertEquals(imported.themeId, themes.themes[themes.themeList.getChildAdapterPosition(centred)].themeId)
        themes.secondaryButton.performClick()
        // Sharing from the themes screen is awaited by polling, like the import, rather than run
        // with runBlocking.
        val chooser = awaitStarted(themes)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/json", send.type)
        // Import followed by re-export loses nothing but ids and dates.
        assertEquals(content(exported), content(lastSharedFile()))
    }

    @Test
    fun malformedFileShowsTheErrorDialog() {
        val activity = home()
        // The file holds only app_version, so it cannot decode as a SharedTheme.
        val file = File(app.filesDir, "broken.nltheme").apply { writeText("{\"app_version\":1}") }
        runBlocking { handler.importTheme(activity, Uri.fromFile(file)) }
        // The dialog appears only after the main looper runs its pending tasks.
        ShadowLooper.idleMainLooper()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertTrue(shadowOf(dialog).message.toString().startsWith("Not a theme file"))
        // A failed import starts no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun newerAppVersionFileSendsTheUserToTheStore() {
        applyTheme()
        val activity = home()
        // App version 999 is taken as newer than the running app, so the file is not imported.
        val newer = SharedTheme(
            999, 0, "f", "t2", Wallpaper.File(byteArrayOf(1)), IconPack.System(IconPackShape.CIRCLE), Font.Predefined("neo"), "", "", 1f,
        )
        val file = File(app.filesDir, "newer.nltheme").apply { writeText(Json.encodeToString(serializer, newer)) }
        runBlocking { handler.importTheme(activity, Uri.fromFile(file)) }
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=dralalio.launcher", store.dataString)
        // The current theme is still t1, so nothing was imported or switched.
        assertEquals("t1", repository.currentThemeId)
    }

    @Test
    fun externalWallpaperShowsItsOwnErrorScreen() {
        // Only "w1" is ever stored, so the theme's wallpaper "not-stored" cannot be put into the
        // file.
        applyTheme(wallpaperId = "not-stored")
        val activity = home()
        runBlocking { handler.shareThemeFile(activity) }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.theme_share_error_external_wallpaper_title), shadowOf(dialog).title.toString())
        // No chooser is started when the export fails.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
