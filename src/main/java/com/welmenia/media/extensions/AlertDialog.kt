/*
 * Kotlin DSL helpers for building Material alert dialogs. showAlertDialog makes a builder, runs
 * the caller's lambda on it, then shows the dialog and returns it. The other functions are
 * extensions called inside that lambda, and each returns the builder so calls can be chained. Each
 * one picks its text in the same order: explicit text first, then the resource id, otherwise an
 * empty string. Button helpers run the optional listener and then dismiss the dialog.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.content.DialogInterface

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * 描述：AlertDialog 扩展
 */

fun Context.showAlertDialog(func: MaterialAlertDialogBuilder.() -> Unit): AlertDialog {
  val builder = MaterialAlertDialogBuilder(this)
  // The configuration has to run before show(), because show() builds the dialog from the
  // builder's state at that moment.
  func(builder)
  return builder.show()
}

fun MaterialAlertDialogBuilder.listItems(
  @ArrayRes res: Int? = null,
  items: List<CharSequence>? = null,
  listener: (dialog: DialogInterface, which: Int) -> Unit
): MaterialAlertDialogBuilder {
  // Passed items take precedence over res; if both are null, the list is empty.
  val charItems =
      items ?: if (res != null) context.resources.getStringArray(res).toList() else emptyList()
  // `which` is the index into charItems of the item the user tapped.
  return setItems(charItems.toTypedArray()) { dialog, which ->
    listener(dialog, which)
  }
}

fun MaterialAlertDialogBuilder.listSingleChoiceItems(
  @ArrayRes res: Int? = null,
  items: List<CharSequence>? = null,
  initialCheckedItem: Int = 0,
  listener: (dialog: DialogInterface, which: Int) -> Unit
): MaterialAlertDialogBuilder {
  val charItems =
      items ?: if (res != null) context.resources.getStringArray(res).toList() else emptyList()

  if (initialCheckedItem < -1 && initialCheckedItem >= charItems.size) {
    throw IllegalArgumentException("Initial selection $initialCheckedItem must be between -1 and the size of your items array ${charItems.size}")
  }

  // With the default of 0 the first item starts checked; -1 starts with nothing checked.
  return setSingleChoiceItems(charItems.toTypedArray(), initialCheckedItem) { dialog, which ->
    listener(dialog, which)
  }
}

fun MaterialAlertDialogBuilder.negativeButton(
  @StringRes res: Int? = null,
  text: CharSequence? = null,
  listener: (() -> Unit)? = null
): MaterialAlertDialogBuilder {
  val buildText = text ?: if (res != null) context.getString(res) else ""
  // The listener runs first, so it still sees the dialog open; dismissal comes after it.
  return setNegativeButton(buildText) { dialog, _ ->
    listener?.invoke()
    dialog.dismiss()
  }
}

fun MaterialAlertDialogBuilder.positiveButton(
  @StringRes res: Int? = null,
  text: CharSequence? = null,
  listener: (() -> Unit)? = null
): MaterialAlertDialogBuilder {
  val buildText = text ?: if (res != null) context.getString(res) else ""
  return setPositiveButton(buildText) { dialog, _ ->
    listener?.invoke()
    dialog.dismiss()
  }
}

fun MaterialAlertDialogBuilder.neutralButton(
  @StringRes res: Int? = null,
  text: CharSequence? = null,
  listener: (() -> Unit)? = null
): MaterialAlertDialogBuilder {
  val buildText = text ?: if (res != null) context.getString(res) else ""
  return setNeutralButton(buildText) { dialog, _ ->
    listener?.invoke()
    dialog.dismiss()
  }
}

fun MaterialAlertDialogBuilder.title(
  @StringRes res: Int? = null,
  text: CharSequence? = null
): MaterialAlertDialogBuilder {
  // Same precedence as the buttons: with neither text nor res, the title is set to an empty
  // string.
  val title = text ?: if (res != null) context.getString(res) else ""
  return setTitle(title)
}

fun MaterialAlertDialogBuilder.message(
  @StringRes res: Int? = null,
  text: CharSequence? = null
): MaterialAlertDialogBuilder {
  val message = text ?: if (res != null) context.getString(res) else ""
  return setMessage(message)
}
