/*
 * Fills in the edit profile page's first name, last name and phone, then picks a 200x100 PNG
 * through the gallery and crop round trip, saves, and reads the stored user back from AppPref.
 * Each activity the page starts is taken from the shadow activity, and its result is fed back with
 * receiveResult. The crop screen itself is built and run in-process, so the result it sets is the
 * one returned. tearDown resets app state after the test.
 */
package com.android.messenger.color.app.fragments.edit_profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.resources2.ResourceIds
import com.android.messenger.color.app.activities.resetAppState
import com.android.messenger.color.app.fragments.idleMain
import com.android.messenger.color.app.fragments.openNavPage
import com.android.messenger.color.app.fragments.page
import com.android.messenger.color.core.datastore.AppPref
import com.yalantis.ucrop.UCropActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Edit profile: the typed names and phone and the picked, square-cropped avatar are saved. */
@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {

    @After
    fun tearDown() = resetAppState()

    @Test
    fun savesNamesPhoneAndCroppedAvatar() {
        val controller = openNavPage(ResourceIds.editProfileFragment)
        val activity = controller.get()
        val view = controller.page().requireView()
        view.findViewById<EditText>(ResourceIds.edt_input_name_value).setText("Ada")
        view.findViewById<EditText>(ResourceIds.edt_input_last_name_value).setText("Byron")
        view.findViewById<EditText>(ResourceIds.edt_input_phone_number_value).setText("+15550100")

        // a 200x100 picture picked from the gallery goes to the crop screen, which crops it square
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // Written to the app's cache directory so that a file Uri to it can be returned as the
        // gallery's pick. Width and height differ, so a square crop shows in the saved avatar.
        picture.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        view.findViewById<View>(ResourceIds.set_avatar).performClick()
        // Runs queued main-looper work, so the click's startActivityForResult is recorded before
        // it is read.
        idleMain()
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // The gallery's result carries the picked file's Uri as its data, as ACTION_GET_CONTENT
        // results do.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idleMain()
        val cropRequest = shadowOf(activity).nextStartedActivityForResult.intent
        // UCropActivity is built with the page's own crop request and taken through setup, and the
        // result code and intent it sets are passed back unchanged.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest).setup().get()
        shadowOf(activity).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idleMain()

        view.findViewById<View>(ResourceIds.done).performClick()
        // Lets the save finish before the stored user is read.
        idleMain()

        val user = AppPref.shared().getUserEntity()!!
        assertEquals(listOf("Ada", "Byron", "+15550100"), listOf(user.name, user.lastName, user.phoneNumber))
        // The avatar is stored as a Uri string, so its path is decoded from disk. A 100 by 100
        // bitmap shows the 200x100 picture was cropped square.
        val avatar = BitmapFactory.decodeFile(Uri.parse(user.avatar).path)
        assertEquals(100, avatar.width)
        assertEquals(100, avatar.height)
    }
}
