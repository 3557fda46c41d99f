/*
 * Runs an in-app APK upgrade. updateApk configures UpdateManager with a verifier that compares the
 * downloaded file's MD5 against the expected hash and a checker that builds an UpdateInfo from the
 * UpgradeModel; both are set before check runs. The check result is an UpdateAgent, which onPrompt
 * shows in a centered dialog. The commit button starts the download, and
 * CustomProgressDownloadListener posts each start, progress and finish callback onto that button.
 * The cancel button is hidden for forced updates.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.kotlin.DialogEngine
import com.lxj.xpopup.kotlin.PopupType
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toFilename
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.DialogUpgradeLayoutBinding
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.update.DownloadListener
import com.welmenia.media.update.UpdateAgent
import com.welmenia.media.update.UpdateInfo
import com.welmenia.media.update.UpdateManager
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.widget.DownloadProgressButton
import android.text.method.ScrollingMovementMethod
import java.io.File
import java.lang.ref.WeakReference
import java.security.MessageDigest

object UpgradeCompat {

    fun getInstance() = this

    fun release() = UpdateManager.release()

    fun updateApk(activity: FragmentActivity, upgradeInfo: UpgradeModel) {
        // The resolved path is used both as the download URL and, through its filename without the
        // extension, as the expected hash: for example, "abc123.apk" gives "abc123".
        val apkAbsolutePath = PathUtils.absolutePath(upgradeInfo.apkUrl)
        // The published file is named after the MD5 of its contents, so the digest of the downloaded bytes is compared
        UpdateManager.setVerifier { file, hash ->
            val md5 = runCatching { fileMd5(file) }.getOrNull()
            Log.i("OoO.update", "hash=$hash, fileHash=$md5")
            // The comparison ignores case because fileMd5 produces lowercase hex, while the
            // filename-derived hash may use either case.
            md5 != null && hash.equals(md5, ignoreCase = true)
        }.setChecker {
            UpdateInfo(
                force = upgradeInfo.isAndroidToUpdate ?: false,
                forcedUpdate = upgradeInfo.isForcedUpgrade,
                unReboot = false,
                pendingBackTask = false,
                updateContent = upgradeInfo.content ?: "",
                downloadUrl = apkAbsolutePath,
                fileHash = apkAbsolutePath.toFilename()?.substringBeforeLast(".") ?: ""
            )
        }.check(activity) {
            // No dialog is built for an activity that is already finishing.
            if (!activity.isFinishing) onPrompt(
                activity, it, upgradeInfo.version ?: ""
            )
        }
    }

    /**
     * Streams the file in 8 KB chunks so the whole APK is never held in memory; read returns -1 at
     * the end of the stream.
     */
    private fun fileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var read = input.read(buffer)
            while (read != -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer)
            }
        }
        // Each digest byte becomes two lowercase hex digits (for example, 0x0A gives "0a"), so the
        // 16-byte MD5 yields 32 characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun onPrompt(context: Context, agent: UpdateAgent, version: String) {
        DialogEngine<DialogUpgradeLayoutBinding>(context).setPopupType(PopupType.CENTER)
            .setViewBinding(DialogUpgradeLayoutBinding::inflate)
            .setOnCreateListener { binding, control ->
                val info = agent.info
                binding.upgradeTitle.text = "${R.string.txt_new_vision.toText()}V$version"
                binding.upgradeContent.movementMethod = ScrollingMovementMethod()
                binding.upgradeContent.isVerticalScrollBarEnabled = true
                binding.upgradeContent.text = info.updateContent
                binding.upgradeCommit.setShowBorder(false)
                binding.upgradeCommit.setCurrentText(R.string.txt_update_now.toText())
                binding.upgradeCommit.progress = 0f
                binding.upgradeCommit.setMaxProgress(100)
                binding.upgradeCommit.setBackgroundColor(SkinTheme.colorPrimary())
                // The listener is registered each time the dialog content is created, tying
                // download callbacks to this dialog's button.
                agent.addDownloadListener(CustomProgressDownloadListener(binding.upgradeCommit))
                binding.upgradeCommit.throttleClick {
                    agent.update()
                    // After starting the update, the clicked view is disabled so repeated taps
                    // cannot call update again.
                    isEnabled = false
                }
                // For a forced update the cancel button is hidden, and because outside touches and
                // back presses are also disabled, the dialog cannot be closed by the user.
                binding.upgradeCancel.visibility = if (info.isForce) View.GONE else View.VISIBLE
                binding.upgradeCancel.throttleClick {
                    agent.cancel()
                    control.dismiss(0L)
                }
            }
            .setOptionBuilder { dismissOnTouchOutside(false);dismissOnBackPressed(false) }.show()
    }

    private class CustomProgressDownloadListener(progressBar: DownloadProgressButton) : DownloadListener {

        /**
         * A weak reference stops the agent from keeping the dialog's button alive; once the button
         * is collected, every callback does nothing.
         */
        private val vProgress = WeakReference(progressBar)

        override fun onStart() {
            vProgress.get()?.let {
                // View.post runs the changes on the button's UI thread, whichever thread delivers
                // the callback.
                it.post {
                    it.state = 0
                    it.setCurrentText(R.string.txt_update_now.toText())
                    onProgress(0F)
                }
            }
        }

        override fun onProgress(progress: Float) {
            vProgress.get()?.let {
                it.post {
                    // Progress at or above 100 is clamped, so 100.4 is shown as 100.
                    val value = if (progress >= 100) 100f else progress
                    it.state = 1
                    it.setProgressText(R.string.str_downloading.toText(), value)
                    it.progress = value
                }
            }
        }

        override fun onFinish() {
            vProgress.get()?.let {
                it.post {
                    it.state = 3
                    it.setCurrentText(R.string.txt_go_install.toText())
                }
            }
        }
    }

}
