/*
 * Fills MainActivity's mAdItem from routing parameters: autowiredInject asks each parser in
 * TheRouter's parser list to parse an AdItem for the "ad_model" key. Every parser runs, so the
 * last one that returns non-null wins, and null results leave the field unchanged.
 */
package com.welmenia.media.main.ui.activitys.main;

import com.welmenia.media.main.model.AdItem;
import com.therouter.TheRouter;
import com.therouter.router.AutowiredItem;
import com.therouter.router.interceptor.AutowiredParser;

public class MainActivity__TheRouter__Autowired {

    public static final String TAG = "Created by devuser, and APT Version is 1.1.1.";

    public static final String THEROUTER_APT_VERSION = "1.1.1";

    public static void autowiredInject(MainActivity target) {
        AdItem adItem;
        for(AutowiredParser parser: TheRouter.getParserList()){
            adItem = (AdItem) parser.parse("com.welmenia.media.main.model.AdItem", target,
new AutowiredItem(
        "com.welmenia.media.main.model.AdItem",
        "ad_model",
        0,
        "",
        "com.welmenia.media.main.ui.activitys.main.MainActivity",
        "mAdItem",
        false,
        "No desc."));
            if(adItem != null){
                target.mAdItem = adItem;
            }
        }
    }

}
