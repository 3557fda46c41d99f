/*
 * Looks up drawables and strings that the app may or may not define, and falls back when they are
 * missing. Drawables are found by resource name through ResourceUtils, and failures turn into null
 * or are filtered out. The posting-string helpers prefer a txt_* string and use a fixed
 * alternative when that string is empty.
 */
package com.welmenia.media.utils

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ResourceUtils
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toText

object ResourcesCompat {

    /** 启动页播放一次的 GIF */
    @JvmStatic
    fun getLauncherGifDrawableId(): Int = R.drawable.pic_launcher

    @JvmStatic
    fun getLauncherGuideList(): List<Int> {
        // Names start1 through start10 are tried, and id 0 marks a missing drawable. For example,
        // if only start1, start2 and start4 exist, three ids come back in that order.
        return (1..10).map {
            ResourceUtils.getDrawableIdByName("start${it}")
        }.filter { it != 0 }
    }

    fun getAttrLogoDrawable(): Drawable? {
        // A missing name gives id 0, and any exception from toDrawable becomes null.
        return try {
            ResourceUtils.getDrawableIdByName("pic_logo_login_attribution").toDrawable()
        } catch (ignore: Exception) {
            null
        }
    }
    /**
     * Same lookup as getAttrLogoDrawable, for the name "pic_tc".
     */
    fun getTemplateTopPic():Drawable?{
        return try {
            ResourceUtils.getDrawableIdByName("pic_tc").toDrawable()
        }catch (ignore: Exception){
            null
        }
    }


    fun publishPostingString():String{
        val sequence = R.string.txt_publish_posting_string.toText()
        // An empty primary string falls back to the alternative, and a non-empty one is returned
        // unchanged.
        return if (sequence.isEmpty())  R.string.str_publish_social_title.toText() else sequence
    }
    fun publishMallPostString():String{
        val sequence = R.string.txt_publish_post_string.toText()
        return if (sequence.isEmpty())  R.string.mall_social.toText() else sequence
    }

    fun mallPostString():String{
        val sequence = R.string.txt_posting_string.toText()
        return if (sequence.isEmpty())  R.string.mall_social.toText() else sequence
    }
    fun postingString():String{
        val sequence = R.string.txt_posting_string.toText()
        return if (sequence.isEmpty())  R.string.center_post.toText() else sequence
    }
    fun myPostingString():String{
        val sequence = R.string.txt_posting_string.toText()
        // A non-empty txt_posting_string is appended to platform_str_my; an empty one gives
        // platform_str_my_post instead.
        return if (sequence.isEmpty())  R.string.platform_str_my_post.toText() else R.string.platform_str_my.toText()+R.string.txt_posting_string.toText()
    }
}
