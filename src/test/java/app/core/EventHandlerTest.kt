/*
 * EventHandler is built with an integer kind and a delegate, or with other argument shapes, and
 * each test pairs one such construction with a small fixture. It then checks what the call returns
 * or what it changes. Everything runs under Robolectric against a real Activity, so work posted
 * through MainDispatcher lands only after the main looper is idled. Several tests therefore act,
 * idle the looper, and only then read the result. The last checks read view fields that the call
 * changes in place.
 */
package app.core

import android.app.Activity
import android.media.AudioAttributes
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.util.exception.ParseServerResponseException
import kotlinx.serialization.builtins.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.TreeMap
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class EventHandlerTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own freshly
     * set-up Activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun viewEventsUpdateTheSearchOrShowTheCommunityDialog() {
        // Only "alphabet" and "alpha" start with the query "alp", so "beta" must drop out.
        val engines = listOf("beta", "alphabet", "alpha").map { SearchEngine(it, 0, "https://$it/?q=%s", null, null) }
        val form = PasswordForm(DataSource { engines }, "alp", 0, 0, MainDispatcher(activity))
        // handleEvent returns false, leaving the event unconsumed. The filtering itself is posted
        // to the main thread, so form.results is read only after the idle below.
        assertFalse(EventHandler(2, form).handleEvent(ViewEvent(null)))
        shadowOf(Looper.getMainLooper()).idle()
        // The expected order puts "alpha" before "alphabet", the reverse of their order in the
        // input list.
        assertEquals(listOf(engines[2], engines[1]), form.results)

        // The same null ViewEvent with kind 0 and an AdapterModel opens a dialog instead.
        // ShadowDialog reports the most recent dialog Robolectric saw.
        assertFalse(EventHandler(0, AdapterModel(MainDispatcher(activity), {}, {})).handleEvent(ViewEvent(null)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun childBoundsIncludeMarginsAndPadding() {
        // The empty onLayout keeps the positions set by hand below from being moved.
        val parent = object : ViewGroup(activity) {
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
        }.apply { setPadding(0, 5, 0, 7) }
        val child = View(activity)
        parent.addView(child, ChildLayoutParams(10, 20).apply { topMargin = 3; bottomMargin = 4 })
        parent.layout(0, 0, 100, 100)
        // The child's top at 8 is the parent's 5 px top padding plus the 3 px top margin, and its
        // 20 px height matches the layout params.
        child.layout(0, 8, 10, 28)
        val bounds = EventHandler(0, ChildLayout(parent))
        assertSame(child, bounds.getChildView(0))
        assertEquals(5, bounds.getItemCount())
        // The expectations line up with the setup: 93 is the 100 px parent height less its 7 px
        // bottom padding. The 32 below is the child's bottom at 28 plus its 4 px bottom margin.
        assertEquals(93, bounds.getMaxScrollOffset())
        assertEquals(5, bounds.getTopSpace(child))
        assertEquals(32, bounds.getBottomSpace(child))
    }

    @Test
    fun flingFollowsTheLayoutsAxis() {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        val target = EventHandler(0, list)
        // A LinearLayoutManager lays out vertically by default. With that layout the target
        // reports a negative Y translation and declines a fling of 0.5.
        assertTrue(target.getTranslationY() < 0)
        assertFalse(target.fling(0.5f))
    }

    @Test
    fun serverAnswersAreDecodedOrRefused() {
        val parser = EventHandler(0, String.serializer())
        // The body is a JSON string literal, so the quotes belong to the payload and the decoded
        // value is bare hi.
        assertEquals("hi", parser.deserialize(ServerResponse(200, "\"hi\""), ResponseFormat()))
        try {
            // A lone opening brace is not valid JSON. fail() breaks the test if no exception
            // escapes, and the caught one carries code 2.
            parser.deserialize(ServerResponse(200, "{"), ResponseFormat())
            fail()
        } catch (e: ParseServerResponseException) {
            assertEquals(2, e.code)
        }
    }

    @Test
    fun smallPartsDoTheirWork() {
        val executor = Executors.newSingleThreadExecutor()
        val crashes = CrashReportController(executor)
        // With SettingsSource(true), the uncaught exception is recorded as exactly one fatal event
        // whose text ends with the exception's class and message.
        EventHandler(0, crashes).handleUncaughtException(SettingsSource(true), Thread.currentThread(), IllegalStateException("boom"))
        assertTrue(crashes.fatalEvents.single().endsWith("java.lang.IllegalStateException: boom"))

        assertEquals(activity.packageName, EventHandler(0, InstanceProvider(activity)).get())

        val steps = EventHandler(24)
        val first = VersionStep(1, 2)
        // EventHandler(24) keeps a map keyed by a step's first value, and each entry holds a
        // TreeMap keyed by the second. Adding (1, 2) twice leaves keys [2, 3] in sorted order,
        // with the later object replacing the first.
        steps.addEntry(first)
        steps.addEntry(VersionStep(1, 3))
        val last = VersionStep(1, 2)
        steps.addEntry(last)
        val byTarget = (steps.payload as Map<*, *>)[1] as TreeMap<*, *>
        assertEquals(listOf(2, 3), byTarget.keys.toList())
        assertSame(last, byTarget[2])

        val fonts = ListMapping(OffsetMapping({ _, index -> index + 1 }, 1), listOf("a", "b", "c"))
        // The mapping adds one to an index, so "b" at index 1 resolves to index 2, which is "c".
        assertEquals("c", EventHandler(0, fonts).findIndexOf(null, "b"))

        val ids = ArrayList<Any?>()
        // The TaskRunner runs each task on the calling thread, so the ids are delivered before
        // postSubmit returns.
        EventHandler(0, TaskRunner { it.run() }).postSubmit(SubmitRequest { ids.addAll(it) }, listOf(7, 8))
        assertEquals(listOf(7, 8), ids)

        val sink = ErrorSink()
        val error = Exception("x")
        EventHandler(0, sink).onError(error)
        assertSame(error, sink.error)

        val host = ResultHost(TargetStore())
        val answers = ArrayList<String>()
        host.store.add("f1", androidx.core.app.ActivityCompat.OnRequestPermissionsResultCallback { code, permissions, results ->
            answers.add("$code ${permissions.toList()} ${results.toList()}")
        })
        host.pendingRequests.add(PendingRequest("f1", 7))
        // The pending request for "f1" with code 7 is answered from the granted map. A granted
        // permission becomes result 0, PERMISSION_GRANTED, and the request leaves the pending
        // list.
        EventHandler(0, host).handleResult(mapOf("android.permission.CAMERA" to true))
        assertTrue(host.pendingRequests.isEmpty())
        assertEquals(listOf("7 [android.permission.CAMERA] [0]"), answers)

        val set = EventHandler(0)
        (set.payload as HashSet<Any?>).add("x")
        // snapshotSet hands back a read-only view of the payload set, so adding through it throws
        // UnsupportedOperationException.
        try {
            (set.snapshotSet() as MutableSet<Any?>).add("y")
            fail()
        } catch (expected: UnsupportedOperationException) {
        }

        val audio = EventHandler(AudioAttributesSpec()).payload as AudioAttributes
        assertEquals(AudioAttributes.USAGE_MEDIA, audio.usage)

        val provider = EventHandler(activity, Uri.parse("content://nobody/fonts"))
        // No content provider is registered for this authority in the test, and the query is
        // expected to come back null rather than throw.
        assertNull(provider.queryProvider(Uri.parse("content://nobody/fonts"), null, arrayOf("x")))
        provider.close()
        // The single-thread executor given to the crash controller is shut down so its thread does
        // not outlive the test.
        executor.shutdown()
    }

    @Test
    fun statesAccumulateByRank() {
        val states = EventHandler(11)
        // Kind 11 keeps the marker with the highest priority: 1 does not displace 2, but 3 does.
        states.accumulate(RankedMarker(2))
        states.accumulate(RankedMarker(1))
        assertEquals(2, states.getCurrentState().priority)
        states.accumulate(RankedMarker(3))
        assertEquals(3, states.getCurrentState().priority)
    }

    @Test
    fun swipeDismissSlidesTheViewOut() {
        val view = View(activity)
        view.layout(0, 0, 40, 10)
        val behavior = DismissBehavior<View>().apply { setSwipeDirection(1) }
        assertTrue(EventHandler(0, behavior).dismissView(view))
        // Swipe direction 1 slides the 40 px wide view a full width to the left, ending at left
        // -40, and fades it to fully transparent.
        assertEquals(-40, view.left)
        assertEquals(0f, view.alpha)
    }
}
