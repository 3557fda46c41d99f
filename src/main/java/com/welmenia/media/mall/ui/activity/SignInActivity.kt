/*
 * Shows a sign-in page with today's date, a calendar for the current month that marks signed days,
 * the score and the current streak. After viewModel.initialize(), two observers do the work:
 * signInLiveData toasts each message and calls IntegralManager.addIntegralSign, while signInData
 * supplies signDays and number. Each signDays delivery is sorted and deduplicated, turned into
 * scheme entries for the calendar, and counted backward from the calendar's current day to set
 * continuousDays, which a delayed task then writes into the prompt. stretching links the
 * pull-to-refresh layout to the header and switches the title bar between a white style and a dark
 * style.
 */
package com.welmenia.media.mall.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.calendar.Calendar
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallActivitySigninBinding
import com.welmenia.media.mall.viewmodels.SignInViewModel
import com.welmenia.media.provider.mall.startMallMain
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.RefreshLayoutMediator
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class SignInActivity : BaseActivity(R.layout.mall_activity_signin) {

    // Binds to the layout already set as content view by BaseActivity
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        MallActivitySigninBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    private val viewModel: SignInViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarTransparentCompat(binding.titleBar)
        stretching()
        binding.ivHeader.imageTintList = ColorStateList.valueOf(SkinTheme.colorPrimary())
        binding.signInDate.setTypeface(binding.signInDate.typeface, Typeface.BOLD)
        // The date pattern comes from a string resource and is formatted with Locale.CHINA
        // whatever the device locale.
        val simpleDateFormat = SimpleDateFormat(getString(R.string.sign_date_format), Locale.CHINA)
        val date = TimeUtils.getNowString(simpleDateFormat)
        binding.signInDate.text = date
        binding.signInCalendar.setOnlyCurrentMode()
        binding.signInCalendar.setSelectedColor(
            SkinTheme.colorPrimary(),
            toColorInt(R.color.white), toColorInt(R.color.white)
        )
        binding.signInCalendar.setSchemeColor(
            SkinTheme.colorPrimary(),
            SkinTheme.colorPrimary(), SkinTheme.colorPrimary()
        )
        binding.tvSigninMall.drawableBackground(Color.WHITE)
        binding.tvSigninMall.setTextColor(SkinTheme.colorPrimary())
        throttleClick(binding.tvSigninMall) {
            startMallMain { }
        }
        viewModel.initialize()
        viewModel.signInLiveData.observe(this) {
            it.toast()
            IntegralManager.addIntegralSign(this) { }
        }
        viewModel.signInData.observe(this) {
            // toSortedSet drops duplicate days and sorts the rest; a mutable copy is needed
            // because caculateDays removes matched days from it.
            val list = it.signDays.toSortedSet().toMutableList()
            if (list.isNotEmpty()) {
                map = initScheme(list.toList())
                map?.let { schemes -> binding.signInCalendar.setSchemeDate(schemes) }
                binding.signScore.text = getString(R.string.txt_rules_score, it.number)
                // Reset before counting, or each new delivery would add onto the previous streak.
                continuousDays = 0
                // For example, signDays [3, 5, 6, 7] with current day 7 finds 7, 6 and 5, stops at
                // the missing 4, and leaves continuousDays at 3; if the current day itself is
                // unsigned, the streak stays 0.
                caculateDays(list, binding.signInCalendar.curDay)
                // Shows the prompt after a 600 ms delay, reading continuousDays once the streak has
                // been counted.
                runOnUIThread(600) {
                    binding.tvPrompt.text =
                        getString(R.string.txt_signin, continuousDays)
                }
            }
        }
        binding.tvRuleTile.setTypeface(binding.tvRuleTile.typeface, Typeface.BOLD)
    }

    /**
     * The streak, counted afresh on each delivery of signInData.
     */
    var continuousDays = 0

    // Counts consecutive signed days ending at the given day
    private fun caculateDays(list: MutableList<Int>, day: Int) {
        // Recursion depth equals the streak length, and each matched day is removed so later
        // lookups scan a shorter list.
        if (hasIt(list, day)) {
            continuousDays++
            list.remove(day)
            caculateDays(list, day - 1)
        }
    }

    private fun hasIt(list: List<Int>, day: Int): Boolean {
        // Linear scan that returns true at the first equal element.
        list.forEach {
            if (day == it) return true
        }
        return false
    }

    private var map: Map<String, Calendar>? = null
    private fun initScheme(days: List<Int>): Map<String, Calendar>? {
        // Callers already skip empty lists, so null only comes from a direct call with no days.
        if (days.isEmpty()) return null
        val year = binding.signInCalendar.curYear
        val month = binding.signInCalendar.curMonth
        val map = HashMap<String, Calendar>()
        // Every day is placed in the calendar's current year and month, with the primary skin
        // color and empty scheme text, and is keyed by that Calendar's toString().
        for (i in days.indices) {
            val calendar = getSchemeCalendar(year, month, days[i], SkinTheme.colorPrimary(), "")
            map[calendar.toString()] = calendar
        }
        return map
    }

    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        schemeColor: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = schemeColor//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }

    /**
     * Wires refreshLayout, scrollView and ivHeader to the title bar through RefreshLayoutMediator,
     * passing null and white as the last two arguments, and then clears the bar's background.
     */
    private fun stretching() {
        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader,
            binding.titleBar,
            null,
            toColorInt(R.color.white)
        ).stretching {
            // The mediator's flag picks the style: true gives the white return icon and white
            // title, and false gives the dark icon and main text color, with true passed as the
            // extra argument to showTitleBarTransparentCompat.
            if (it) {
                binding.titleBar.setLeftIcon(R.mipmap.icon_com_return_white_24)
                binding.titleBar.setTitleColor(toColorInt(R.color.white))
                showTitleBarTransparentCompat(binding.titleBar)
            } else {
                binding.titleBar.setLeftIcon(R.mipmap.icon_com_return_back_24)
                binding.titleBar.setTitleColor(toColorInt(R.color.app_main_text_color_90))
                showTitleBarTransparentCompat(binding.titleBar, true)
            }
        }
        binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
    }
}
