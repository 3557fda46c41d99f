// Stand-in for AndroidAutoSize's CancelAdapt (not served here): marks an activity that keeps the display's own density.
package me.jessyan.autosize.internal

interface CancelAdapt
