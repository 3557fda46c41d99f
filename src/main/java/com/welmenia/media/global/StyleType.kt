/*
 * Groups integer layout-style codes by the widget they apply to, with one nested object per
 * widget. The same number recurs across groups, and 1 appears in most of them, so a code has
 * meaning only together with its group.
 */
package com.welmenia.media.global

/**
 * These are const vals, so their values are inlined into calling code at compile time; changing
 * one means recompiling the code that uses it.
 */
object StyleType {

    object Video {
        const val GRID = 1
        const val HORIZONTAL = 2
        const val STAGGERED = 3
        const val COURSE = 4
    }

    /**
     * Declared out of numeric order: the values run from 1 to 15 with no 6, and the two video
     * styles are 12 and 13.
     */
    object List {
        const val TOP_TEXT_BOTTOM_VIDEO = 12
        const val TOP_VIDEO_BOTTOM_TEXT = 13
        const val LEFT_IMAGE_RIGHT_TEXT = 1
        const val RIGHT_IMAGE_LEFT_TEXT = 2
        const val BOTTOM_IMAGE_TOP_TEXT = 3
        const val TOP_IMAGE_BOTTOM_TEXT = 4
        const val IMAGE = 5
        const val TOPIC = 8
        const val TEXT = 7
        const val HEADLINES = 10
        const val VIDEO_HORIZONTAL = 9
        const val TEXT_INSIDE_IMAGE = 11
        const val REPORT = 14
        const val SOCIAL = 15
    }

    object HotVideo {
        const val BIG_IMAGE_VERTICAL_TEXT_BOTTOM = 1    // 大图上下布局，文字下面
        const val BIG_IMAGE_HORIZONTAL_TEXT_BOTTOM = 2  // 大图左右布局，文字下面
        const val SMALL_IMAGE_HORIZONTAL = 3            // 小图上下布局
        const val SMALL_IMAGE_VERTICAL = 4              // 小图左右布局
        const val BIG_IMAGE_VERTICAL_TEXT_TOP = 5       // 大图上下布局，文字上面（小组件无用）
        const val BIG_IMAGE_HORIZONTAL_TEXT_TOP = 6     // 大图左右布局，文字上面（小组件无用）
    }

    object Banner {
        const val DEFAULT = 1
        const val CARD = 2
        const val ZOOM_OUT_SLIDE = 3
        const val CUBE_OUT = 4
    }

    /**
     * The numbers rise with the names, LOW 1, MIDDLE 2, HIGH 3 and SUPER_HIGH 4, even though they
     * are declared in a different order.
     */
    object WaistSeal {
        const val HIGH_STYLE = 3
        const val LOW_STYLE = 1
        const val MIDDLE_STYLE = 2
        const val SUPER_HIGH_STYLE = 4
    }

    /**
     * Each value equals the column count in its name; for example, COLUMN_4 is 4.
     */
    object KingKong {
        const val COLUMN_2 = 2
        const val COLUMN_3 = 3
        const val COLUMN_4 = 4
        const val COLUMN_5 = 5
    }

    object ChannelChildType {
        const val TV = 1
        const val RADIO = 2
    }

    object TopMessage {
        const val ICON_TEXT = 1
        const val TEXT = 2
    }

    /**
     * TEXT_ONLY is 2, not 1; TEXT_WITH_IMAGE takes 1.
     */
    object MarqueeUIType {
        const val TEXT_ONLY = 2
        const val TEXT_WITH_IMAGE = 1
        const val TEXT_WITH_H_IMAGE = 3
    }

    object MarqueeScrollType {
        const val TEXT_SCROLL = 1
        const val TEXT_IMAGE_SCROLL = 2
    }
}
