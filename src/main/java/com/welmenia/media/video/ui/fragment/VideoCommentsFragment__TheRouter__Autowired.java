/*
 * Fills two fields of a VideoCommentsFragment from values carried with the route. For each parser
 * registered with TheRouter, it asks for a boolean under key_video_detail_open_comment and a
 * VideoDetailModel under key_video_detail. Each non-null result is written into isExpandComment or
 * mVideoDetailModel. Parsers run in list order, so a later parser that returns a value overwrites
 * what an earlier one set.
 */
package com.welmenia.media.video.ui.fragment;

import com.welmenia.media.video.model.VideoDetailModel;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class VideoCommentsFragment__TheRouter__Autowired {

    public static final String TAG = "Created by kymjs, and APT Version is 1.1.1.";

    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(VideoCommentsFragment target) {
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
                    "com.welmenia.media.video.ui.fragment.VideoCommentsFragment",
                    "isExpandComment",
                    false,
                    "No desc."
                )
            );
            // A null result means this parser supplied nothing for the key, so the field keeps its
            // current value; a non-null result must be a Boolean or the cast throws.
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
                    "com.welmenia.media.video.ui.fragment.VideoCommentsFragment",
                    "mVideoDetailModel",
                    false,
                    "No desc."
                )
            );
            if (obj != null) {
                target.mVideoDetailModel = (VideoDetailModel) obj;
            }
        }
    }
}
