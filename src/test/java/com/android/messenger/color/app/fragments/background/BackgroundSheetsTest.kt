/*
 * Drives the editor's wallpaper sheets through EditorSheets and checks what each hands back as a
 * fragment result. A wallpaper from the set takes two taps of the main button: the first downloads
 * it into Room and a file, turning the button from Download to Save, and the second hands the
 * WallpaperEntity back and closes the sheet. Gallery picks return a WallpaperEntity with id 0
 * whose imageUrl is the picked or cropped content uri; the chat sheet crops through UCrop, the
 * home sheet does not. A wallpaper flagged as a reward stays locked when tapped.
 */
package com.android.messenger.color.app.fragments.background

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.resources2.ResourceIds
import background.MyBackgroundModel
import com.android.messenger.color.app.fragments.EditorSheets
import com.android.messenger.color.core.database.messages.entities.WallpaperEntity
import com.android.messenger.color.core.utility.helpers.ModelHelper
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The editor's wallpaper sheets: a wallpaper of the set is downloaded and handed back, a gallery
 * pick is handed back as it is, and a locked wallpaper stays locked with no ad to watch.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSheetsTest {
    /**
     * One helper per test instance; its setUp and tearDown bracket every test.
     */
    private val sheets = EditorSheets()

    @Before
    fun setUp() = sheets.setUp()

    @After
    fun tearDown() = sheets.tearDown()

    private fun chatSheet() = BackgroundChatFragment().apply {
        // The chat sheet takes a colour and the detail of theme 101 from the synced catalogue as
        // arguments.
        arguments = bundleOf("color_theme" to 0xFF3366CC.toInt(), "themeDetail" to sheets.theme(101L))
    }

    /** The row of the wallpaper at [position] of the list (0 is the gallery tile) and its wallpaper. */
    private fun wallpaperAt(sheet: BackgroundChatFragment, position: Int): Pair<android.view.View, WallpaperEntity> {
        // rows waits for more than position items, so the row at index position is present.
        val rows = sheets.rows(sheet, ResourceIds.rv_background, position)
        val adapter = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rv_background).adapter as BackgroundAdapter
        // Only wallpaper rows hold a MyBackgroundModel, so position must be 1 or more; the gallery
        // tile at 0 would fail the cast.
        return rows[position] to (adapter.currentList[position] as MyBackgroundModel).wallpaper
    }

    @Test
    fun chatWallpaperFromTheSetIsDownloadedAndHandedToTheEditor() {
        val sheet = chatSheet()
        val results = sheets.show(sheet, "request_key_custom_wallpaper_CHAT")
        val (row, wallpaper) = wallpaperAt(sheet, 2)
        // Selecting a wallpaper that is not yet downloaded turns the main button into Download.
        row.performClick()
        assertEquals("Download", sheets.buttonText(sheet))

        sheets.tapButton(sheet)
        // The download runs asynchronously; the button turning to Save marks it done.
        sheets.await { sheets.buttonText(sheet) == "Save" }
        val stored = runBlocking(Dispatchers.IO) { sheets.db.WallpaperDao().getAll() }.single { it.wallpaperId == wallpaper.wallpaperId }
        assertTrue(stored.downloaded)
        // The file must exist and be non-empty, proving bytes were written and not just the flag.
        assertTrue(ModelHelper.getWallpaperDownloadFile(stored.wallpaperId, stored.wallpaperFileName)!!.length() > 0)
        // Waits for the adapter's list to pick up the downloaded flag before the second tap.
        sheets.await { wallpaperAt(sheet, 2).second.downloaded }

        sheets.tapButton(sheet)
        sheets.await { results.isNotEmpty() }
        val chosen = BundleCompat.getParcelable(results.single(), "bundle_key_wallpaper", WallpaperEntity::class.java)!!
        assertEquals(wallpaper.wallpaperId, chosen.wallpaperId)
        assertTrue(chosen.downloaded)
        // Passes once the sheet has been dismissed, whether its dialog is gone or the fragment is
        // detached.
        assertTrue(sheet.dialog == null || !sheet.isAdded)
    }

    @Test
    fun chatWallpaperFromTheGalleryIsCroppedAndHandedToTheEditor() {
        val sheet = chatSheet()
        val results = sheets.show(sheet, "request_key_custom_wallpaper_CHAT")
        // The first row is the gallery tile; its open_galley view starts the pick.
        sheets.rows(sheet, ResourceIds.rv_background).first().findViewById<android.view.View>(ResourceIds.open_galley).performClick()

        val pick = shadowOf(sheets.activity).nextStartedActivityForResult
        // The chat sheet picks with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picture = Uri.parse("content://media/external/images/media/7")
        // Answering the pick starts the crop, so the test waits for that second activity to be
        // started.
        shadowOf(sheets.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        sheets.await { shadowOf(sheets.activity).peekNextStartedActivityForResult() != null }
        val crop = shadowOf(sheets.activity).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        // UCrop receives the picked image as its input; the output uri is the one the sheet chose.
        assertEquals(picture, crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
        val cropped = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        shadowOf(sheets.activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        sheets.await { results.isNotEmpty() }

        val chosen = BundleCompat.getParcelable(results.single(), "bundle_key_wallpaper", WallpaperEntity::class.java)!!
        // A gallery wallpaper has id 0 and carries the cropped uri as imageUrl, not the original
        // pick.
        assertEquals(0L, chosen.wallpaperId)
        assertEquals(cropped.toString(), chosen.imageUrl)
    }

    @Test
    fun homeWallpaperFromTheGalleryIsHandedToTheEditor() {
        val sheet = BackgroundHomeFragment().apply {
            arguments = bundleOf("color_theme" to 0xFF3366CC.toInt(), "themeDetail" to sheets.theme(102L))
        }
        val results = sheets.show(sheet, "request_key_custom_wallpaper_home")
        val gallery = sheets.rows(sheet, ResourceIds.rv_background).first()
        gallery.findViewById<android.view.View>(ResourceIds.open_galley).performClick()

        val pick = shadowOf(sheets.activity).nextStartedActivityForResult
        // The home sheet uses ACTION_GET_CONTENT and goes straight to a result without cropping,
        // so imageUrl is the picked uri itself.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = Uri.parse("content://media/external/images/media/7")
        shadowOf(sheets.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        sheets.await { results.isNotEmpty() }

        val chosen = BundleCompat.getParcelable(results.single(), "bundle_key_wallpaper", WallpaperEntity::class.java)!!
        assertEquals(0L, chosen.wallpaperId)
        assertEquals(picture.toString(), chosen.imageUrl)
    }

    @Test
    fun lockedWallpaperStaysLockedWithNoAd() {
        val locked = runBlocking(Dispatchers.IO) {
            val wallpaper = sheets.db.WallpaperDao().getAll().single { it.wallpaperId == 205L }
            // Wallpaper 205 of the synced catalogue is written back with isReward set, making it a
            // locked one; the later single lookup requires this to replace the row rather than add
            // one.
            sheets.db.WallpaperDao().insert(wallpaper.copy(isReward = true))
            wallpaper
        }
        val sheet = chatSheet()
        val results = sheets.show(sheet, "request_key_custom_wallpaper_CHAT")
        val adapter = sheet.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResourceIds.rv_background).adapter as BackgroundAdapter
        // Waits until the adapter's list carries the reward flag before locating the row.
        sheets.await { adapter.currentList.any { it is MyBackgroundModel && it.wallpaper.wallpaperId == locked.wallpaperId && it.wallpaper.isReward } }
        val position = adapter.currentList.indexOfFirst { it is MyBackgroundModel && it.wallpaper.wallpaperId == locked.wallpaperId }
        // rows with count position guarantees that the row at position exists.
        sheets.rows(sheet, ResourceIds.rv_background, position)[position].performClick()
        // With the sheet as owner, the provider returns the sheet's existing view model rather
        // than a new one.
        val viewModel = ViewModelProvider(sheet)[BackgroundChatViewModel::class.java]
        assertEquals(ButtonSaveBackgroundState.UNLOCK_REWARD, viewModel.buttonStateFlow.value)

        sheets.tapButton(sheet)
        // With no ad to watch, the tap changes nothing: the state stays UNLOCK_REWARD, the Room
        // row stays neither unlocked nor downloaded, and no result is handed back.
        assertEquals(ButtonSaveBackgroundState.UNLOCK_REWARD, viewModel.buttonStateFlow.value)
        val stored = runBlocking(Dispatchers.IO) { sheets.db.WallpaperDao().getAll() }.single { it.wallpaperId == locked.wallpaperId }
        assertFalse(stored.unlock || stored.downloaded)
        assertTrue(results.isEmpty())
    }
}
