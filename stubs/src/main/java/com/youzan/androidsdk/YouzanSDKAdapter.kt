// Stand-in for the YouZan store SDK's adapter type (com.youzan.androidsdk, store service, not served here).
package com.youzan.androidsdk

abstract class YouzanSDKAdapter
