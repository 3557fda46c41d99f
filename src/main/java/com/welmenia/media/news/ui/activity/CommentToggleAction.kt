package com.welmenia.media.news.ui.activity

internal class CommentToggleAction(private val activity: NewsDetailActivity) : () -> Unit {

    // Alternates between jumping to the comment list and back to the article body
    override fun invoke() {
        // The flag flips first, so a true value here means this tap heads to the comments.
        this.activity.isClickedToComment = !this.activity.isClickedToComment

        if (this.activity.isClickedToComment) {
            // The current offset is saved only on the way to the comments; the return path scrolls
            // to the article itself rather than reading it back.
            this.activity.scrollOffset = this.activity.binding.scrollerLayout.scrollY
            this.activity.binding.scrollerLayout.scrollToChild(this.activity.binding.tvAllComment)
        } else {
            this.activity.binding.scrollerLayout.scrollToChild(this.activity.binding.webView)
        }
    }
}
