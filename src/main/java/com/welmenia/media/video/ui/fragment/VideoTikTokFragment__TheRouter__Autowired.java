/*
 * Fills isExpandComment and mVideoDetailModel of a VideoTikTokFragment by asking every TheRouter
 * parser, in list order, for the values under key_video_detail_open_comment and key_video_detail.
 * Only non-null results are assigned, so when several parsers answer, the last one wins. When none
 * answer, the fields stay as they were.
 */
package com.welmenia.media.video.ui.fragment;

import com.welmenia.media.video.model.VideoDetailModel;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class VideoTikTokFragment__TheRouter__Autowired {

    public static final String TAG = "Created by kymjs, and APT Version is 1.1.1.";

    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(VideoTikTokFragment target) {
        for (AutowiredParser parser: TheRouter.getParserList()) {
            Object obj;
            obj = parser.parse(
                "boolean",
                target,
                new AutowiredItem(
                    "boolean",
                    "key_video_detail_open_comment",
                    0,
                    "",
                    "com.welmenia.media.video.ui.fragment.VideoTikTokFragment",
                    "isExpandComment",
                    false,
                    "No desc."
                )
            );
            // Skipped when the parser returns null; any other result must be a Boolean, or the
            // cast throws ClassCastException.
            if (obj != null) {
                target.isExpandComment = (java.lang.Boolean) obj;
            }
            obj = parser.parse(
                "com.welmenia.media.video.model.VideoDetailModel",
                target,
                new AutowiredItem(
                    "com.welmenia.media.video.model.VideoDetailModel",
                    "key_video_detail",
                    0,
                    "",
                    "com.welmenia.media.video.ui.fragment.VideoTikTokFragment",
                    "mVideoDetailModel",
                    false,
                    "No desc."
                )
            );
            // A non-null result that is not a VideoDetailModel makes this cast throw before the
            // field changes.
            if (obj != null) {
                target.mVideoDetailModel = (VideoDetailModel) obj;
            }
        }
    }
}
