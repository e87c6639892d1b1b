/*
 * Shows the user's avatar and nickname and lets the user change both. Tapping the avatar offers
 * the camera or the album. Either image then goes through a square UCrop. The cropped file is
 * uploaded by the view model, and uploadPicLiveData stores the returned value in UserCache, shows
 * it and sends it on through fetchUpdateAvatar. Tapping the nickname opens EditNameActivity for a
 * result, and the returned name goes into the binding. Each request code ties an onActivityResult
 * branch to the call that started it. The camera branch reads tempUri, which must be set before
 * capture or restored from the saved state.
 */
package com.melritix.ketang.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.file.FileStorageManager
import com.melritix.common.ui.Presenter
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityUserProfileBinding
import com.melritix.ketang.model.local.UserCache
import com.melritix.ketang.ui.profile.viewmodel.UserProfileViewModel
import com.yalantis.ucrop.UCrop
import com.yanzhenjie.permission.AndPermission
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.util.Date

/**
 * 用户信息
 */
class UserProfileActivity : BaseDataBindingActivity<ActivityUserProfileBinding>(), Presenter {

    private val mViewModel: UserProfileViewModel by lazy { getViewModel(UserProfileViewModel::class.java) }

    /**
     * Assigned only in the granted callback of takePhoto (tempUri also from the saved state), and
     * read when REQUEST_TAKE_PHOTO returns.
     */
    private lateinit var mFaceFile: File
    private lateinit var tempUri: Uri

    companion object {

        const val REQUEST_SET_NAME = 11

        const val REQUEST_PICK_PICTURE = 101 //选择相册图片
        const val REQUEST_TAKE_PHOTO = 102 //从相机获取头像

        fun launch(context: Context) {
            context.startActivity(Intent(context, UserProfileActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_profile
    }

    override fun initView() {
        super.initView()
        binding.presenter = this
        binding.vm = mViewModel

        // Cached values appear at once, before fetchUserInfo is started in initData.
        mViewModel.avatarBinding.set(UserCache.avatar)
        mViewModel.usernameBinding.set(UserCache.userName)
    }

    override fun initData() {
        super.initData()
        mViewModel.fetchUserInfo()

        observeLiveData()
    }

    private fun observeLiveData() {
        mViewModel.uploadPicLiveData.observe(this, Observer {
            // The posted value is assumed non-null, and a null here throws. The same string is
            // cached, shown in a toast, set as the avatar binding and then passed to
            // fetchUpdateAvatar.
            UserCache.updateAvatar(it!!)
            toast(this, it)
            mViewModel.avatarBinding.set(it)

            mViewModel.fetchUpdateAvatar(it)
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_avatar ->
                showTakePhotoAlerView()
            R.id.cl_nickname ->
                EditNameActivity.launch(this, UserCache.userName)
        }
    }

    private fun showTakePhotoAlerView() {
        //选择头像的dialog
        val choiceItems = arrayOf<CharSequence>(getString(R.string.take_photo), getString(R.string.your_album))
        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(getString(R.string.select_avatar))
        // which is the index into choiceItems: 0 is the camera and 1 is the album.
        dialog.setItems(choiceItems) { _, which ->
            when (which) {
                0 ->
                    takePhoto()
                1 ->
                    chooseFromAlbum()
            }
        }
        dialog.show()
    }

    /**
     * 从相册选择照片
     */
    private fun chooseFromAlbum() {
        val hasReadExternalStorage = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        if (hasReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, this call only asks for it and does not open the
            // picker.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), 100)
        } else {
            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.type = "image/*"
            startActivityForResult(pickIntent, REQUEST_PICK_PICTURE)
        }
    }

    /**
     * 拍照
     */
    private fun takePhoto() {
        AndPermission.with(this)
                .runtime()
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .onGranted {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The file is named by the current time in milliseconds, so each capture gets
                    // a new file. Appending "" has no effect on the name.
                    mFaceFile = FileStorageManager.getInstance().getFileByName(Date().time.toString() + "")
                    // The Uri goes to the camera as EXTRA_OUTPUT, so the photo is written to
                    // mFaceFile and read back through tempUri instead of through the result
                    // Intent.
                    tempUri = AndPermission.getFileUri(this, mFaceFile)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri)
                    startActivityForResult(intent, REQUEST_TAKE_PHOTO)
                }
                .onDenied { toast(this, "没有文件写入权限") }
                .start()
    }


    // The camera may outlive this activity: tempUri is kept in the saved state for its result.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check is needed because reading an unset lateinit throws, which would
        // happen whenever takePhoto has not reached its granted callback.
        if (this::tempUri.isInitialized) outState.putParcelable("tempUri", tempUri)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getParcelable<Uri>("tempUri")?.let { tempUri = it }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_PICK_PICTURE -> {
                    val uri = data?.data
                    uri?.let {
                        doCrop(uri)
                    }

                }

                REQUEST_TAKE_PHOTO -> {
                    // This relies on tempUri being set either in takePhoto or in
                    // onRestoreInstanceState. If neither has run, reading it throws.
                    doCrop(tempUri)
                }

                REQUEST_SET_NAME -> {
                    data?.getStringExtra(EditNameActivity.ARG_NICKNAME)?.let {
                        mViewModel.usernameBinding.set(it)
                    }
                }

                // doCrop starts UCrop from this activity, so the crop result arrives here under
                // UCrop.REQUEST_CROP.
                UCrop.REQUEST_CROP -> {
                    if (data != null) {
                        val resultUri = UCrop.getOutput(data)
                        if (resultUri != null) {
                            findViewById<CircleImageView>(R.id.iv_avatar).setImageURI(resultUri)
                            // The Uri's path is used directly as a file path. That matches the
                            // file Uri that doCrop gives as the destination.
                            val localCropPicPath = resultUri.path
                            uploadPic(File(localCropPicPath))
                        } else {
                            toast(this, "图片为空")
                        }
                    }
                }

            }

        }
    }

    private fun uploadPic(localCropPicFile: File?) {
        localCropPicFile?.let {
            Log.d("uploadPic", localCropPicFile.path)
            mViewModel.uploadFile(localCropPicFile)
        }
    }

    fun doCrop(uri: Uri) {
        // The crop output goes to a new file named by the current time, and withAspectRatio(1F,
        // 1F) keeps the result square for the round avatar view.
        UCrop.of(uri, Uri.fromFile(FileStorageManager.getInstance().getFileByName(Date().time.toString() + ""))).withAspectRatio(1F, 1F)
                .start(this)
    }
}
