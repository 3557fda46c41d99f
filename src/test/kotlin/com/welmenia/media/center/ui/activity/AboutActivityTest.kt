/*
 * Starts AboutActivity, checks the version and both licence lines, which are shown at once, then
 * waits for the report agreement text, which is filled in later.
 */
package com.welmenia.media.center.ui.activity

import android.widget.TextView
import com.tornerex.qianfeng.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class AboutActivityTest : AppTest() {

    @Test
    fun showsVersionLicenceNumbersAndTheReportAgreement() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("3.6.0(213)", about.shown<TextView>("tvVersion")!!.text)
        assertEquals("互联网新闻信息服务许可证：51000000000000", about.shown<TextView>("licenseNumber")!!.text)
        assertEquals("广播电视节目制作经营许可证：（川）字第00000号", about.shown<TextView>("programLicenseNumber")!!.text)
        // The looper is run until the text appears, because it is not set when setup returns.
        waitUntil("the report agreement") { about.shown<TextView>("tvReport")!!.text == "诉求爆料协议" }
    }
}
