/*
 * Tests the avatar and nickname on UserProfileActivity. The avatar dialog offers camera or album,
 * and the test plays the outside apps: takePhoto grants permissions, picks the camera and writes a
 * JPEG where the capture intent points; crop waits for UCropActivity, writes a square JPEG to its
 * output and returns RESULT_OK. The profile uploads the crop, and the server avatar,
 * UserCache.avatar and the toast must agree. Other tests cover recreation while the camera is up,
 * the album's read-permission gate and the nickname saved through EditNameActivity.
 */
package com.melritix.ketang.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.melritix.ketang.AppTest
import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.profile.EditNameActivity
import com.melritix.ketang.ui.profile.UserProfileActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.UCropView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@GraphicsMode(GraphicsMode.Mode.NATIVE) // the profile shows the crop through ImageView.setImageURI
class ProfileTest : AppTest() {

    private fun chooseAvatarSource(which: Int) {
        host.click(R.id.cl_avatar)
        // The chooser is the most recent dialog; items 0 and 1 are camera and album.
        val dialog = host.dialogs().last() as AlertDialog
        assertEquals(listOf("拍照", "从相册选择"), (0..1).map { dialog.listView.adapter.getItem(it).toString() })
        // A null view is enough to run the list's item listener for position which.
        dialog.listView.performItemClick(null, which, which.toLong())
        host.idle(0)
    }

    /**
     * An 8 by 8 bitmap compressed as JPEG at quality 90 gives a small valid image.
     */
    private fun jpeg(file: File) = file.outputStream().use {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
    }

    /** Plays uCrop's part: writes the square crop where it was asked to and returns it. */
    private fun crop(): ByteArray {
        waitFor { host.top is UCropActivity }
        val ucrop = host.top!!
        // wait until uCrop shows the picture (it has copied it to the output by then)
        waitFor { ucrop.findViewById<UCropView>(com.yalantis.ucrop.R.id.ucrop).cropImageView.drawable != null }
        val out = ucrop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // X over Y must be 1, a square; both default to 0, so a missing extra gives NaN and fails.
        assertEquals(1f, ucrop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f) / ucrop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f))
        // Overwrites the output so the returned bytes are exactly what the upload must carry.
        jpeg(File(out.path!!))
        ucrop.setResult(Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
        ucrop.finish()
        host.idle(0)
        return File(out.path!!).readBytes()
    }

    /** Plays the camera's part: writes a photo into the shared file it was given; returns its request. */
    private fun takePhoto(): Intent {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        chooseAvatarSource(0)
        waitFor { host.outside.any { it.action == MediaStore.ACTION_IMAGE_CAPTURE } }
        val capture = host.outside.last()
        // Only the last path segment of the output uri is used; the file is made under that name
        // in cacheDir.
        jpeg(File(app.cacheDir, capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!))
        return capture
    }

    @Test
    fun cameraPhotoIsCroppedUploadedAndSetAsAvatar() {
        login("13800000011")
        val profile = host.start(intent(UserProfileActivity::class.java))
        assertTrue(host.texts().contains("用户0011"))

        val capture = takePhoto()
        // Returns RESULT_OK with no data; the photo is already in the file.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null)
        host.idle(0)

        val cropped = crop()
        val user = server.state.users["13800000011"]!!
        // The first upload is stored as avatar_1, and the user's avatar url comes to contain it.
        waitFor { user.avatar.contains("avatar_1") }
        // The uploaded bytes must equal the crop byte for byte.
        assertArrayEquals(cropped, server.state.uploads["avatar_1.jpg"])
        assertEquals(user.avatar, UserCache.avatar)
        assertEquals(user.avatar, toast())
        // Changing the avatar leaves the nickname as it was.
        assertEquals("用户0011", user.nickName)
    }

    @Test
    fun cameraPhotoIsCroppedWhenTheProfileWasRecreatedMeanwhile() {
        login("13800000014")
        val profile = host.start(intent(UserProfileActivity::class.java))
        val capture = takePhoto()
        profile.recreate()  // the system dropped the profile while the camera was in front
        host.idle(0)
        val recreated = host.top!!
        assertTrue(recreated !== profile)
        // The result goes to the new instance, which must still crop from the capture's output
        // uri.
        shadowOf(recreated).receiveResult(capture, Activity.RESULT_OK, null)
        waitFor { host.top is UCropActivity }
        assertEquals(capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT), host.top!!.intent.getParcelableExtra<Uri>(UCrop.EXTRA_INPUT_URI))
    }

    @Test
    fun albumAsksForReadPermissionFirstThenPicksAndUploads() {
        login("13800000012")
        val profile = host.start(intent(UserProfileActivity::class.java))
        chooseAvatarSource(1)
        // Without the permission no pick intent starts; a request for READ_EXTERNAL_STORAGE alone
        // is made.
        assertTrue(host.outside.none { it.action == Intent.ACTION_PICK })
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(profile).lastRequestedPermission.requestedPermissions.single())

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        chooseAvatarSource(1)
        val pick = host.outside.last()
        assertEquals(Intent.ACTION_PICK, pick.action)
        val picked = File(app.filesDir, "picked.jpg").also { jpeg(it) }
        // The picked file's uri comes back as the result data.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        host.idle(0)
        crop()
        waitFor { server.state.users["13800000012"]!!.avatar.contains("avatar_1") }
    }

    @Test
    fun nicknameIsEditedSavedAndShownOnTheProfile() {
        login("13800000013")
        host.start(intent(UserProfileActivity::class.java))
        host.click(R.id.cl_nickname)
        val edit = host.top as EditNameActivity
        val field = host.find<EditText>(R.id.et_nickname)
        assertEquals("用户0013", field.text.toString())

        field.setText("")
        // Runs the activity's handler for the save menu item.
        shadowOf(edit).clickMenuItem(R.id.save)
        assertEquals("内容为空，请重新输入", toast())
        // An empty name is refused and the edit screen stays on top.
        assertTrue(host.top === edit)

        field.setText("小林")
        shadowOf(edit).clickMenuItem(R.id.save)
        // Saving returns to the profile; screen, cache and server all carry the new name.
        waitFor { host.top is UserProfileActivity }
        assertTrue(host.texts().contains("小林"))
        assertEquals("小林", UserCache.userName)
        assertEquals("小林", server.state.users["13800000013"]!!.nickName)
    }
}
