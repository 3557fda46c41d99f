// Stand-in for versionchecklib's UIData (com.allenliu.versionchecklib, not served here): the title and text of an upgrade prompt.
package com.allenliu.versionchecklib.v2.builder

class UIData(val title: String?, val content: String?)
