/*
 * Asks each AutowiredParser from TheRouter to resolve a String for the key "jumpId" on a
 * MediaPersonalHomepageActivity and stores any non-null result in its mediaId field.
 */
package com.welmenia.media.news.ui.activity;

import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MediaPersonalHomepageActivity__TheRouter__Autowired {
  public static final String TAG = "Created by devuser, and APT Version is 1.1.1.";

  public static final String THEROUTER_APT_VERSION = "1.1.1";

  public static void autowiredInject(MediaPersonalHomepageActivity target) {
    for (AutowiredParser parser : TheRouter.getParserList()) {
      String mediaId = (String) parser.parse("java.lang.String", target, new AutowiredItem("java.lang.String", "jumpId", 0, "", "com.welmenia.media.news.ui.activity.MediaPersonalHomepageActivity", "mediaId", false, "No desc."));
      // Parsers run in list order and each non-null result overwrites the previous one, so the
      // last parser that yields a value wins; a null leaves mediaId as it was.
      if (mediaId != null) {
        target.mediaId = mediaId;
      }
    }
  }
}
