package com.tornerex.widget.consecutivescrollerlayout;

public final class R {
    private R() {}

    public static final class attr {
        public static final int adjustHeightOffset = 0x7f04002a;
        public static final int autoAdjustHeightAtBottomView = 0x7f04004a;
        public static final int disableChildHorizontalScroll = 0x7f040200;
        public static final int isPermanent = 0x7f0402e9;
        public static final int layout_align = 0x7f04031c;
        public static final int layout_isConsecutive = 0x7f04035b;
        public static final int layout_isNestedScroll = 0x7f04035c;
        public static final int layout_isSink = 0x7f04035d;
        public static final int layout_isSticky = 0x7f04035e;
        public static final int layout_isTriggerScroll = 0x7f04035f;
        public static final int layout_scrollChild = 0x7f040367;
        public static final int overDragMaxDistanceOfBottom = 0x7f040425;
        public static final int overDragMaxDistanceOfTop = 0x7f040426;
        public static final int overDragMode = 0x7f040427;
        public static final int overDragRate = 0x7f040428;
        public static final int stickyOffset = 0x7f040563;

        private attr() {}
    }

    public static final class id {
        public static final int CENTER = 0x7f0a000c;
        public static final int LEFT = 0x7f0a0015;
        public static final int RIGHT = 0x7f0a001f;

        private id() {}
    }

    public static final class styleable {
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_align}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_Layout_layout_align = 0;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isConsecutive}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_Layout_layout_isConsecutive = 1;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isNestedScroll}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_Layout_layout_isNestedScroll = 2;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isSink}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_Layout_layout_isSink = 3;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isSticky}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_Layout_layout_isSticky = 4;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isTriggerScroll}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_Layout_layout_isTriggerScroll = 5;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_scrollChild}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_Layout_layout_scrollChild = 6;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#adjustHeightOffset}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_adjustHeightOffset = 0;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#autoAdjustHeightAtBottomView}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_autoAdjustHeightAtBottomView = 1;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#disableChildHorizontalScroll}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_disableChildHorizontalScroll = 2;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#isPermanent}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_isPermanent = 3;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#overDragMaxDistanceOfBottom}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_overDragMaxDistanceOfBottom = 4;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#overDragMaxDistanceOfTop}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_overDragMaxDistanceOfTop = 5;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#overDragMode}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_overDragMode = 6;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#overDragRate}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_overDragRate = 7;
        /** <p>This symbol is the offset where the {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#stickyOffset}
          * attribute's value can be found. */
        public static final int ConsecutiveScrollerLayout_stickyOffset = 8;
        /** Attributes that can be used with a ConsecutiveScrollerLayout.
        <p>Includes the following attribute: {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#adjustHeightOffset}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#autoAdjustHeightAtBottomView}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#disableChildHorizontalScroll}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#isPermanent}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#overDragMaxDistanceOfBottom}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#overDragMaxDistanceOfTop}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#overDragMode}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#overDragRate}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#stickyOffset}
         */
        public static final int[] ConsecutiveScrollerLayout = {
            0x7f04002a, 0x7f04004a, 0x7f040200, 0x7f0402e9,
            0x7f040425, 0x7f040426, 0x7f040427, 0x7f040428,
            0x7f040563
        };
        /** Attributes that can be used with a ConsecutiveScrollerLayout_Layout.
        <p>Includes the following attribute: {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_align}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isConsecutive}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isNestedScroll}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isSink}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isSticky}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_isTriggerScroll}, {@link com.tornerex.widget.consecutivescrollerlayout.R.attr#layout_scrollChild}
         */
        public static final int[] ConsecutiveScrollerLayout_Layout = {
            0x7f04031c, 0x7f04035b, 0x7f04035c, 0x7f04035d,
            0x7f04035e, 0x7f04035f, 0x7f040367
        };

        private styleable() {}
    }
}
