// Stand-in for the YouZan store SDK's basic adapter (com.youzan.androidsdk, store service, not served here).
package com.youzan.androidsdk.basic

import com.youzan.androidsdk.YouzanSDKAdapter

class YouzanBasicSDKAdapter : YouzanSDKAdapter()
